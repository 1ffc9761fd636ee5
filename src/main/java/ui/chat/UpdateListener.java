/*
 * Callback that receives a new state object to update from.
 */
package ui.chat;

public interface UpdateListener {
    public void update(Object state);
}
