package li.rudin.arduino.managed.example;

import li.rudin.arduino.api.Arduino;
import li.rudin.arduino.managed.Managed;
import li.rudin.arduino.stub.StandInBoard;

public class LampExample {

	public interface Lamp extends Arduino {

		Integer getLevel();

		void setLevel(int level);

		void doBlink();

	}

	public static void main(final String[] args) {
		final StandInBoard board = new StandInBoard();
		final Lamp lamp = Managed.create(Lamp.class, board);
		lamp.setLevel(Integer.parseInt(args[0]));
		lamp.doBlink();
		System.out.println("board holds level " + board.get("level") + ", getLevel() reads " + lamp.getLevel());
	}

}
