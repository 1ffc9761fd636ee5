/*
 * Declares a single accessor that returns an untyped list of items.
 */
package address;

import java.util.List;

public interface ItemSource {
    List getItems();
}
