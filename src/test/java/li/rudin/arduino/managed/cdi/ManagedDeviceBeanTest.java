/*
 * Serves a Lamp from Weld through LampExtension and checks its board link, connection state,
 * sharing and lookup by Arduino.
 */
package li.rudin.arduino.managed.cdi;

import static org.junit.Assert.assertEquals;

import li.rudin.arduino.api.Arduino;
import li.rudin.arduino.api.state.ConnectionState;
import li.rudin.arduino.managed.example.LampExample.Lamp;
import li.rudin.arduino.managed.example.LampExample.LampExtension;
import li.rudin.arduino.stub.StandInBoard;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.Test;

public class ManagedDeviceBeanTest {

	@Test
	public void servesDeviceFromContainer() {
		final StandInBoard board = new StandInBoard();
		final WeldContainer container = new Weld().disableDiscovery().addBeanClass(ManagedDeviceBeanTest.class)
				.addExtension(new LampExtension(board)).initialize();
		final Lamp lamp = container.select(Lamp.class).get();
		lamp.setLevel(3);
		// Expects the board to be asked to connect once the bean is obtained and used.
		assertEquals(ConnectionState.CONNECTED, board.getTargetState());
		assertEquals(Integer.valueOf(3), lamp.getLevel());
		// Two lookups are expected to give the same toString.
		assertEquals(lamp.toString(), container.select(Lamp.class).get().toString());
		assertEquals("3", container.select(Arduino.class).get().get("level"));
		// Closing the container must tell the board to disconnect.
		container.close();
		assertEquals(ConnectionState.DISCONNECTED, board.getTargetState());
	}

}
