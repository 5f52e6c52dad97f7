/*
 * Converts between the strings a board exchanges and Java values, parsing by target type on the
 * way in and using String.valueOf on the way out.
 */
package li.rudin.arduino.api.converter;

public class TypeConverter {

	public static Object convertIncoming(final String value, final Class<?> type) {
		// Null passes through before the type check, so it is returned even for unsupported types.
		if (value == null || type == String.class) {
			return value;
		} else if (type == int.class || type == Integer.class) {
			return Integer.valueOf(value);
		} else if (type == long.class || type == Long.class) {
			return Long.valueOf(value);
		} else if (type == float.class || type == Float.class) {
			return Float.valueOf(value);
		} else if (type == double.class || type == Double.class) {
			return Double.valueOf(value);
		} else if (type == boolean.class || type == Boolean.class) {
			return Boolean.valueOf(value);
		}
		throw new IllegalArgumentException("Unsupported type: " + type.getName());
	}

	public static String convertOutgoing(final Object value) {
		return String.valueOf(value);
	}

}
