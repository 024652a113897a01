/*
 * Implements the domain service by indexing every contribution to the brilato.domain.domain
 * extension point under its id attribute. After injection, initialize binds this object into the
 * injected context, builds the id-to-registry map, and publishes that context in the application
 * context under IDomainService.CONTEXT. Queries then read the map, and createDomain instantiates
 * the class an entry names.
 */
package brilato.domain.provider;

import brilato.domain.Domain;
import brilato.domain.definition.DomainRegistry;
import brilato.domain.definition.EElements;
import brilato.domain.service.IDomainService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;

public class DomainServiceProvider implements IDomainService {

	/**
	 * Keyed by each element's id attribute and filled once during initialize.
	 */
	private Map<String, DomainRegistry> registers = new HashMap<>();

	@Inject
	private IEclipseContext context;

	@Inject
	public DomainServiceProvider()	{	}
	
	/**
	 * Runs after field injection, so context is set before any step uses it.
	 */
	@PostConstruct
	private void initialize()	{
		loadProviders();
		loadRegisters();
		setEclipseContext();
	}

	private void loadProviders()	{
		context.set(IDomainService.class, this);
	}

	private void loadRegisters()	{
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IConfigurationElement [] extensionElements = extensionRegistry.getConfigurationElementsFor( "brilato.domain.domain" ) ;
		Arrays.stream(extensionElements).forEach(this::loadRegistry);
	}

	private void loadRegistry( IConfigurationElement extensionElement)	{
		DomainRegistry registry = new DomainRegistry(extensionElement);
		// A later element with the same id replaces the earlier one.
		registers.put(registry.getElement(EElements.id), registry);
	}

	private void setEclipseContext()	{
		getApplicationContext().set(IDomainService.CONTEXT, context);
	}

	@Override
	public String[] getIds() {
		// Order follows the HashMap and is not fixed.
		return registers.keySet().toArray(new String[0]);
	}

	@Override
	public DomainRegistry getRegistry(String id) {
		return registers.get(id);
	}

	@Override
	public String getRegistryId(String name) {
		// Linear scan returning the id of the first registry whose name attribute equals name, or
		// null if none matches.
		for(String key : registers.keySet())	{
			DomainRegistry registry = registers.get(key);

			if(registry.getElement(EElements.name).equals(name))	{
				return key;
			}
		}

		return null;
	}

	@Override
	public String getRegistryName(String id) {
		return registers.get(id).getElement(EElements.name);
	}

	private IEclipseContext getApplicationContext()	{
		MApplication application = context.get(MApplication.class);
		return application.getContext();
	}

	@Override
	public Domain createDomain(String id) {
		DomainRegistry domainRegistry = getRegistry(id);
		
		IConfigurationElement conf = domainRegistry.getConfiguration();
		try {
			// Instantiates the class named by the implementation attribute; on CoreException
			// prints the trace and returns null.
			return (Domain) conf.createExecutableExtension(EElements.implementation.toString());
		} catch (CoreException e) {
			e.printStackTrace();
			return null;
		}
	}
}
