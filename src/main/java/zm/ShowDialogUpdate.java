/*
 * Update of type "show_dialog" carrying a DialogState.
 */
package zm;

public final class ShowDialogUpdate extends TypedUiUpdate {
    public final DialogState dialog;

    public ShowDialogUpdate(DialogState dialogState) {
        super("show_dialog");
        this.dialog = dialogState;
    }
}
