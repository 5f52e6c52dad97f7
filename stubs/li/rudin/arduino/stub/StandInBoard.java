// Stand-in for a real Arduino board, which these machines lack: it keeps each value sent under its key and records the target state.
package li.rudin.arduino.stub;

import java.util.HashMap;
import java.util.Map;

import li.rudin.arduino.api.Arduino;
import li.rudin.arduino.api.state.ConnectionState;

public class StandInBoard implements Arduino {

	private final Map<String, String> values = new HashMap<>();
	private ConnectionState targetState;

	@Override
	public String get(final String key) {
		return this.values.get(key);
	}

	@Override
	public void send(final String key, final String value) {
		this.values.put(key, value);
	}

	@Override
	public void setTargetState(final ConnectionState state) {
		this.targetState = state;
	}

	public ConnectionState getTargetState() {
		return this.targetState;
	}

}
