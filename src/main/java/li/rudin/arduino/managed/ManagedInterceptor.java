/*
 * Handles every call made on a proxy built by Managed.create. Concrete methods run the proxied
 * class's own code, and abstract methods declared by Arduino are forwarded to the wrapped arduino.
 * Other abstract methods are mapped by name prefix: get reads a device property, while set and do
 * send one. The key is the name minus its prefix with the next letter lowercased, so
 * getTemperature reads "temperature" and doReset sends "reset".
 */
package li.rudin.arduino.managed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import li.rudin.arduino.api.Arduino;
import li.rudin.arduino.api.converter.TypeConverter;

import net.sf.cglib.proxy.MethodInterceptor;
import net.sf.cglib.proxy.MethodProxy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ManagedInterceptor implements MethodInterceptor {

	private static final Logger logger = LoggerFactory.getLogger(ManagedInterceptor.class);
	public final Arduino arduino;
	public final Class<?> type;

	public ManagedInterceptor(final Class<?> type, final Arduino arduino) {
		this.arduino = arduino;
		this.type = type;
	}

	@Override
	public Object intercept(final Object obj, final Method method, final Object[] args, final MethodProxy proxy)
			throws Throwable {

		final String methodName = method.getName();
		final Class<?> methodOwner = method.getDeclaringClass();

		logger.debug("Intercepted method {}.{}", methodOwner.getSimpleName(), methodName);

		// Tested first, so inherited concrete methods such as toString never reach the device.
		if (!Modifier.isAbstract(method.getModifiers())) {

			// Method is not abstract, call super method
			return proxy.invokeSuper(obj, args);

		} else if (methodOwner == Arduino.class) {

			// Attempt to call an arduino method
			return proxy.invoke(arduino, args);

		} else if (methodName.startsWith("get")) {

			// Attempt to get a property
			String key = methodName.substring(3, 4).toLowerCase() + methodName.substring(4);
			// The raw device value is converted to whatever type the getter declares.
			final String value = arduino.get(key);

			return TypeConverter.convertIncoming(value, method.getReturnType());

		} else if (methodName.startsWith("set")) {

			// Attempt to set a property
			String key = methodName.substring(3, 4).toLowerCase() + methodName.substring(4);
			// One argument is converted and sent. No argument sends an empty value. Two or more
			// send nothing, and the call still returns null.
			if (args.length == 1) {
				arduino.send(key, TypeConverter.convertOutgoing(args[0]));
			} else if (args.length == 0) {
				arduino.send(key, "");
			}
			return null;

		} else if (methodName.startsWith("do")) {

			// Perform the requested action
			String key = methodName.substring(2, 3).toLowerCase() + methodName.substring(3);
			// Same argument handling as set, but the key drops the two-letter "do" prefix.
			if (args.length == 1) {
				arduino.send(key, TypeConverter.convertOutgoing(args[0]));
			} else if (args.length == 0) {
				arduino.send(key, "");
			}
			return null;

		}

		// Abstract methods matching no prefix return null without contacting the device.
		return null;
	}

}
