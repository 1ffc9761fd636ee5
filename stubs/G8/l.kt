// Obfuscated name of Play services' map marker (play-services-maps 19.2.0): l IS com.google.android.gms.maps.model.Marker.
package G8

typealias l = com.google.android.gms.maps.model.Marker
