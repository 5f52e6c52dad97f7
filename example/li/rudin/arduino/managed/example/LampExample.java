/*
 * Drives one Lamp device against a single StandInBoard in two ways: first through the object
 * Managed.create returns, then as a bean Weld serves via LampExtension. Both share the board, so
 * the level set from args[0] is read back, raised by one through the bean, and printed with the
 * board's target state.
 */
package li.rudin.arduino.managed.example;

import javax.enterprise.event.Observes;
import javax.enterprise.inject.spi.AfterBeanDiscovery;
import javax.enterprise.inject.spi.Extension;

import li.rudin.arduino.api.Arduino;
import li.rudin.arduino.managed.Managed;
import li.rudin.arduino.managed.cdi.ManagedDeviceBean;
import li.rudin.arduino.stub.StandInBoard;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;

public class LampExample {

	public interface Lamp extends Arduino {

		Integer getLevel();

		void setLevel(int level);

		void doBlink();

	}

	public static class LampExtension implements Extension {

		private final Arduino arduino;

		public LampExtension(final Arduino arduino) {
			this.arduino = arduino;
		}

		/**
		 * Called by Weld once bean discovery ends; with discovery disabled in main, this is where
		 * the Lamp bean comes from.
		 */
		public void register(@Observes final AfterBeanDiscovery afterBeanDiscovery) {
			afterBeanDiscovery.addBean(new ManagedDeviceBean(Lamp.class, this.arduino));
		}

	}

	public static void main(final String[] args) {
		final StandInBoard board = new StandInBoard();
		final Lamp lamp = Managed.create(Lamp.class, board);
		// args[0] must be an integer string; otherwise parsing throws before anything reaches the
		// board.
		lamp.setLevel(Integer.parseInt(args[0]));
		lamp.doBlink();
		System.out.println("board holds level " + board.get("level") + ", getLevel() reads " + lamp.getLevel());

		final WeldContainer container = new Weld().disableDiscovery().addBeanClass(LampExample.class)
				.addExtension(new LampExtension(board)).initialize();
		final Lamp bean = container.select(Lamp.class).get();
		bean.setLevel(lamp.getLevel() + 1);
		System.out.println("through CDI: getLevel() reads " + bean.getLevel() + ", board " + board.getTargetState());
		container.shutdown();
		System.out.println("after shutdown: board " + board.getTargetState());
	}

}
