/*
 * Supplies the transient table that AbstractMapView's lazily created views are built over.
 */
package app.home;

import java.io.Serializable;

public final class HashBackedMap extends AbstractMapView implements Serializable {
   public transient BackingMap table;
   public transient int modCount;

   public HashBackedMap() {
      super(0);
   }
}
