/*
 * Update of type "update_connection_state" carrying the new ConnectionState.
 */
package zm;

public final class UpdateConnectionStateUpdate extends TypedUiUpdate {
    public final ConnectionState connectionState;

    public UpdateConnectionStateUpdate(ConnectionState connectionState) {
        super("update_connection_state");
        this.connectionState = connectionState;
    }
}
