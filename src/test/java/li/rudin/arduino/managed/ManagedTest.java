/*
 * Checks, through a Managed Motor on a StandInBoard, how abstract method names map onto board
 * keys.
 */
package li.rudin.arduino.managed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import li.rudin.arduino.api.Arduino;
import li.rudin.arduino.stub.StandInBoard;

import org.junit.Test;

public class ManagedTest {

	public abstract static class Motor implements Arduino {

		public abstract Double getSpeed();

		public abstract void setSpeed(double speed);

		public abstract void setStop();

		public abstract void doTurn(int degrees);

		public abstract void doBeep();

		public abstract String status();

		public String describe() {
			return "speed " + getSpeed();
		}

	}

	@Test
	public void deviceTalksToBoard() {
		final StandInBoard board = new StandInBoard();
		final Motor motor = Managed.create(Motor.class, board);
		motor.setSpeed(1.5);
		motor.setStop();
		motor.doTurn(90);
		motor.doBeep();
		// Expects set and do methods to send under the name minus its prefix: the argument's text,
		// or an empty string when there is none.
		assertEquals("1.5", board.get("speed"));
		assertEquals("", board.get("stop"));
		assertEquals("90", board.get("turn"));
		assertEquals("", board.get("beep"));
		assertEquals(Double.valueOf(1.5), motor.getSpeed());
		assertEquals("90", motor.get("turn"));
		// describe, being concrete, runs and reads the board via getSpeed; unprefixed status is
		// expected to yield null.
		assertEquals("speed 1.5", motor.describe());
		assertNull(motor.status());
	}

}
