/*
 * Builds a cglib subclass proxy of the type whose calls all go through ManagedInterceptor.
 */
package li.rudin.arduino.managed;

import li.rudin.arduino.api.Arduino;

import net.sf.cglib.proxy.Enhancer;

public class Managed {

	public static <T> T create(final Class<T> type, final Arduino arduino) {
		return (T) Enhancer.create(type, new ManagedInterceptor(type, arduino));
	}

}
