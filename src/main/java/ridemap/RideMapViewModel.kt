package ridemap

/** The sharing map's ViewModel under the name the map's overlays give it. */
typealias RideMapViewModel = app.map.HomeViewModel
