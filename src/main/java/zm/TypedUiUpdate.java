/*
 * Base for UiUpdate subclasses that pass a fixed type string to UiUpdate.
 */
package zm;

public abstract class TypedUiUpdate extends UiUpdate {
    public TypedUiUpdate(String type) {
        super(type);
    }
}
