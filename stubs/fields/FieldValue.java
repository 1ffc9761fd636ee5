// Stand-in for the payment provider's SDK (not served here): a form field's entry (its text and whether it counts as complete).
package fields;

public final class FieldValue {
    public final String value;
    public final boolean userRequested;

    public FieldValue(String value, boolean userRequested) {
        this.value = value;
        this.userRequested = userRequested;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldValue && java.util.Objects.equals(value, ((FieldValue) other).value)
                && userRequested == ((FieldValue) other).userRequested;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value) * 31 + (userRequested ? 1 : 0);
    }
}
