/*
 * Serializable AbstractItems built with 0. Its constructor insists on an empty SelectPhotoBlock
 * and throws IllegalArgumentException otherwise.
 */
package app.payment2;

import java.io.Serializable;

public final class EmptyItems extends AbstractItems implements Serializable {
    /**
     * Marked transient, so Java serialization does not write it.
     */
    public final transient SelectPhotoBlock items;

    public EmptyItems() {
        super(0);
        SelectPhotoBlock items = new SelectPhotoBlock();
        if (!items.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.items = items;
    }
}
