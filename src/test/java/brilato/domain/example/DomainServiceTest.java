/*
 * Checks the domain service against the example plugin.xml, started once through DomainHost and
 * shared by every test through the static fields. The tests cover publication of the service and
 * its context, the contributed ids, element lookup, lookup of ids and names in both directions,
 * and domain creation.
 */
package brilato.domain.example;

import static org.junit.Assert.*;

import brilato.domain.definition.DomainRegistry;
import brilato.domain.definition.EElements;
import brilato.domain.provider.DomainServiceProvider;
import brilato.domain.service.IDomainService;

import java.util.Set;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.junit.BeforeClass;
import org.junit.Test;

public class DomainServiceTest {

	private static IEclipseContext context;
	private static IDomainService service;

	@BeforeClass
	public static void start() throws Exception	{
		context = DomainHost.start(DomainServiceTest.class.getResourceAsStream("/example/plugin.xml"));
		service = context.get(IDomainService.class);
	}

	@Test
	public void publishesTheServiceAndItsContext()	{
		IEclipseContext applicationContext = context.get(MApplication.class).getContext();
		assertTrue(service instanceof DomainServiceProvider);
		// The application's context is the same one, holding the provider instance itself and the
		// host context under IDomainService.CONTEXT.
		assertSame(service, applicationContext.get(IDomainService.class));
		assertSame(context, applicationContext.get(IDomainService.CONTEXT));
	}

	@Test
	public void listsTheContributedIds()	{
		assertEquals(Set.of("example.sales", "example.stock"), Set.of(service.getIds()));
	}

	@Test
	public void readsARegistration()	{
		DomainRegistry registry = service.getRegistry("example.stock");
		assertEquals("logistics", registry.getElement(EElements.type));
		assertEquals("brilato.domain.example.StockDomain", registry.getElement(EElements.implementation));
		// A registry wrapped around null answers null for the id element instead of failing.
		assertNull(new DomainRegistry(null).getElement(EElements.id));
	}

	@Test
	public void findsTheIdByNameAndTheNameById()	{
		assertEquals("example.sales", service.getRegistryId("Sales"));
		// Names that no registration carries give null, not an exception.
		assertNull(service.getRegistryId("Unknown"));
		assertEquals("Stock", service.getRegistryName("example.stock"));
	}

	@Test
	public void createsADomain()	{
		assertTrue(service.createDomain("example.sales") instanceof SalesDomain);
		// Creation gives null for example.stock, although its implementation element names
		// StockDomain.
		assertNull(service.createDomain("example.stock"));
	}
}
