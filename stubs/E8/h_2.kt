// Obfuscated name of Play services' map view (play-services-maps 19.2.0): h_2 IS com.google.android.gms.maps.MapView.
package E8

typealias h_2 = com.google.android.gms.maps.MapView
