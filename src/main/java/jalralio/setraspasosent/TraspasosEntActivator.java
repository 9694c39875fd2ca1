/*
 * When the bundle starts, hands its BundleContext and the PTraspasosEnt class to
 * LazyElement.registerService, and does nothing when it stops.
 */
package jalralio.setraspasosent;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

import jalralio.selemento.LazyElement;

public class TraspasosEntActivator implements BundleActivator {

	public void start(BundleContext context) throws Exception {
	
		LazyElement.registerService(context, PTraspasosEnt.class);
	}

	public void stop(BundleContext context) throws Exception {
	}

}
