/*
 * Form action that reports the new checked state of the set-as-default checkbox. Equality and hash
 * depend only on isChecked, and the hash is 1231 when checked and 1237 when not.
 */
package app.payment.ui2;

import app.payment2.FormAction;

public final class SetAsDefaultCheckboxChanged extends FormAction {
    public final boolean isChecked;

    public SetAsDefaultCheckboxChanged(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetAsDefaultCheckboxChanged)) {
            return false;
        }
        return this.isChecked == ((SetAsDefaultCheckboxChanged) other).isChecked;
    }

    public final int hashCode() {
        return this.isChecked ? 1231 : 1237;
    }

    public final String toString() {
        return "SetAsDefaultCheckboxChanged(isChecked=" + this.isChecked + ")";
    }
}
