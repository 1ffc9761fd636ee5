/*
 * Callback through which a conversation delivers each UiUpdate.
 */
package zm;

public interface UpdateObserver {
    void update(UiUpdate update);
}
