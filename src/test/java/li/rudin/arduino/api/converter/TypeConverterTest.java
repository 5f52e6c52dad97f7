/*
 * Checks TypeConverter's parsing per type, null passing, float output formatting and rejection of
 * unsupported types.
 */
package li.rudin.arduino.api.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TypeConverterTest {

	@Test
	public void convertsByType() {
		assertEquals("on", TypeConverter.convertIncoming("on", String.class));
		// Expected values box to Integer, Long and Boolean, matching what convertIncoming returns
		// for both primitive and wrapper classes.
		assertEquals(42, TypeConverter.convertIncoming("42", int.class));
		assertEquals(7L, TypeConverter.convertIncoming("7", Long.class));
		assertEquals(true, TypeConverter.convertIncoming("true", boolean.class));
		assertNull(TypeConverter.convertIncoming(null, int.class));
		assertEquals("2.5", TypeConverter.convertOutgoing(2.5f));
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesOtherTypes() {
		TypeConverter.convertIncoming("1", Object.class);
	}

}
