/*
 * Update of type "hide_typing" with no payload.
 */
package zm;

public final class HideTypingUpdate extends TypedUiUpdate {
    public HideTypingUpdate() {
        super("hide_typing");
    }
}
