/*
 * Describes an input field change through four values, each boxed so it can be null.
 */
package zm;

public final class UpdateInputFieldStateUpdate extends TypedUiUpdate {
    public final Boolean enabled;
    public final Integer maxLength;
    public final InputStyle style;
    public final String text;

    public static UpdateInputFieldStateUpdate enabledOnly(boolean enabled) {
        // Only enabled is filled; text, style and maxLength stay null.
        return new UpdateInputFieldStateUpdate(null, enabled, null, null);
    }

    /**
     * The parameter order (text, enabled, style, maxLength) differs from the order of the fields.
     */
    public UpdateInputFieldStateUpdate(String text, Boolean enabled, InputStyle inputStyle, Integer maxLength) {
        super("update_input_field_state");
        this.text = text;
        this.enabled = enabled;
        this.style = inputStyle;
        this.maxLength = maxLength;
    }
}
