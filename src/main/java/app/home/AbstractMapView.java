/*
 * Base for a map type that lazily creates and caches a map view and a key-set view, each built
 * from the HashBackedMap subclass and its table. equals compares the two map views, while hashCode
 * and toString delegate to the map view's backing object.
 */
package app.home;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMapView {
   public transient AsMapView mapView;
   public transient KeySetView keySetView;

   public AbstractMapView() {
   }

   public final Map getMapView() {
      AsMapView mapView = this.mapView;
      if (mapView == null) {
         // The cast requires the runtime type to be HashBackedMap; any other subclass throws
         // ClassCastException on first access.
         HashBackedMap self = (HashBackedMap) this;
         return this.mapView = new AsMapView(self, self.table);
      }
      return mapView;
   }

   public final Set getKeySetView() {
      KeySetView keySetView = this.keySetView;
      if (keySetView == null) {
         HashBackedMap self = (HashBackedMap) this;
         return this.keySetView = new KeySetView(self, self.table);
      }
      return keySetView;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof AbstractMapView)) {
         return false;
      }
      AbstractMapView other = (AbstractMapView) o;
      return this.getMapView().equals(other.getMapView());
   }

   @Override
   public final int hashCode() {
      return ((AsMapView) this.getMapView()).backing.hashCode();
   }

   @Override
   public final String toString() {
      return ((AsMapView) this.getMapView()).backing.toString();
   }

   public AbstractMapView(int marker) {
   }
}
