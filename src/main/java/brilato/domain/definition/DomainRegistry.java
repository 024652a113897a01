/*
 * Wraps one extension configuration element and reads its attributes by the keys named in
 * EElements.
 */
package brilato.domain.definition;

import org.eclipse.core.runtime.IConfigurationElement;

public class DomainRegistry {
	private IConfigurationElement configuration = null;
	
	@SuppressWarnings("unused")
	private DomainRegistry()	{}
	
	public DomainRegistry(IConfigurationElement element)	{
		this();
		configuration = element;
	}

	public IConfigurationElement getConfiguration() {
		return configuration;
	}

	/**
	 * Returns null when no element was given or the element lacks the attribute.
	 */
	public String getElement(EElements element)	{
		String result = null;
		
		if(configuration != null)	{
			result = configuration.getAttribute(element.toString());
		}
		
		return result;
	}
	
}
