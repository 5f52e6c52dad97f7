/*
 * The two target states a board can be asked to reach via setTargetState.
 */
package li.rudin.arduino.api.state;

public enum ConnectionState {
	CONNECTED, DISCONNECTED
}
