// Stand-in for an encoder's field-number annotation value (no library served here holds it): the field's number.
package app.payment2;

public final class LevelEntry {
    public final int tag;

    public LevelEntry(int tag) {
        this.tag = tag;
    }
}
