// Stand-in for a class of the support-chat SDK (not served): the chat's link to its service.
package zm;

public enum ConnectionState {
    DISCONNECTED,
    CONNECTED
}
