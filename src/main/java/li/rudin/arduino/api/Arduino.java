/*
 * Board contract: read a value by key, send one, set the target connection state.
 */
package li.rudin.arduino.api;

import li.rudin.arduino.api.state.ConnectionState;

public interface Arduino {

	String get(String key);

	void send(String key, String value);

	void setTargetState(ConnectionState state);

}
