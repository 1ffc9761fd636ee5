// Stand-in for an encoder's field-number annotation value (no library served here holds it): the field's number.
package app.payment2;

public final class StepTag {
    public final int tag;

    public StepTag(int tag) {
        this.tag = tag;
    }
}
