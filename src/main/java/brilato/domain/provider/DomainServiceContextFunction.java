/*
 * Creates the domain service on demand by injecting a DomainServiceProvider from the requesting
 * context, then stores it in the application context and returns it.
 */
package brilato.domain.provider;

import brilato.domain.service.IDomainService;

import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;

public class DomainServiceContextFunction extends ContextFunction {
	
	public DomainServiceContextFunction( )	{}
	
	@Override
	public Object compute(IEclipseContext context, String contextKey) {
		IDomainService domainService = ContextInjectionFactory.make(DomainServiceProvider.class, context);
		
		MApplication application = context.get(MApplication.class);
		IEclipseContext applicationContext = application.getContext();
		// Lookups through the application context then find this instance directly.
		applicationContext.set(IDomainService.class, domainService);
		
		return domainService;
	}

}
