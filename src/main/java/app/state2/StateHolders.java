package app.state2;

import ui.FlowAwaitKt;
import ui.FormFieldController;

/**
 * Four static holders, each built by its own createState(null) call when the class loads.
 */
public abstract class StateHolders {
    public static final FormFieldController primaryState = FlowAwaitKt.createState(null);
    public static final FormFieldController secondaryState = FlowAwaitKt.createState(null);
    public static final FormFieldController tertiaryState = FlowAwaitKt.createState(null);
    public static final FormFieldController quaternaryState = FlowAwaitKt.createState(null);
}
