// Does the Eclipse 4 host's part: the extension registry, the application and its context.
package brilato.domain.example;

import brilato.domain.definition.DomainRegistry;
import brilato.domain.definition.EElements;
import brilato.domain.provider.DomainServiceContextFunction;
import brilato.domain.service.IDomainService;

import java.io.FileInputStream;
import java.io.InputStream;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;

/**
 * Builds a standalone extension registry and application context in which the domain service can
 * be tested without a running workbench.
 */
public class DomainHost {

	public static IEclipseContext start(InputStream contribution) throws CoreException	{
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, null, null);
		// The bundled /plugin.xml is contributed as "brilato.domain" and the caller's stream as
		// "brilato.domain.example", each non-persistent, so both registrations exist before any
		// lookup.
		registry.addContribution(DomainHost.class.getResourceAsStream("/plugin.xml"), ContributorFactorySimple.createContributor("brilato.domain"), false, null, null, null);
		registry.addContribution(contribution, ContributorFactorySimple.createContributor("brilato.domain.example"), false, null, null, null);
		// Makes this registry the default, so code that asks RegistryFactory for the registry sees
		// these contributions; it must run before the service is first fetched.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		IEclipseContext context = EclipseContextFactory.create();
		MApplication application = MApplicationFactory.INSTANCE.createApplication();
		// The application shares the returned context and is stored in it, so callers can reach
		// the application and the application's context from the same object.
		application.setContext(context);
		context.set(MApplication.class, application);
		// A context function keyed by the interface name builds the service on the first
		// context.get(IDomainService.class) instead of at start-up.
		context.set(IDomainService.class.getName(), new DomainServiceContextFunction());
		return context;
	}

	public static void main(String[] args) throws Exception	{
		// A file path given as the first argument replaces the bundled example contribution.
		InputStream contribution = args.length > 0 ? new FileInputStream(args[0]) : DomainHost.class.getResourceAsStream("/example/plugin.xml");
		IDomainService service = start(contribution).get(IDomainService.class);

		for(String id : service.getIds())	{
			String name = service.getRegistryName(id);
			DomainRegistry registry = service.getRegistry(id);
			// For each id, prints its name, type and implementation elements, the id found again
			// from the name, and the created domain.
			System.out.println(id + " " + name + " " + registry.getElement(EElements.type) + " " + registry.getElement(EElements.implementation) + " " + service.getRegistryId(name) + " " + service.createDomain(id));
		}
	}
}
