/*
 * Contract for looking up domain registrations by id or name and creating domain instances from
 * them.
 */
package brilato.domain.service;

import brilato.domain.Domain;
import brilato.domain.definition.DomainRegistry;

public interface IDomainService {
	public String CONTEXT = "domain.service.context";

	public String[] getIds();
	public DomainRegistry getRegistry(String id);
	public String getRegistryId(String name);
	public String getRegistryName(String id);
	
	public Domain createDomain(String id);
	
}
