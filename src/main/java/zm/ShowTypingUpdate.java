/*
 * Update of type "show_typing" carrying a TypingState.
 */
package zm;

public final class ShowTypingUpdate extends TypedUiUpdate {
    public final TypingState typing;

    public ShowTypingUpdate(TypingState typingState) {
        super("show_typing");
        this.typing = typingState;
    }
}
