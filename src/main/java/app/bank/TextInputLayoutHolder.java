/*
 * Wraps a single TextInputLayout as a LayoutCallback without adding behavior.
 */
package app.bank;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputLayoutHolder implements LayoutCallback {
    public final TextInputLayout layout;

    public TextInputLayoutHolder(TextInputLayout layout) {
        this.layout = layout;
    }
}
