package app.rider.nav

// Forwards map clicks to the nodes held by owner.
class MapItemDispatcher(val owner: PhotoSession) : E8.f_2, E8.e_2 {
    override fun a(marker: G8.l): Boolean {
        // The first MarkerItem for this marker whose predicate returns true consumes the click. A
        // null or false predicate moves on, and false means no item handled it.
        for (item in owner.phones) { if (item is MarkerItem && item.marker == marker) { val pred = item.predicate; if (pred != null && pred.invoke(marker) == true) { return true } } }
        return false
    }

    override fun c(overlay: G8.p_2) {
        // Walks the nodes without handling the event.
        for (item in owner.phones) { }
    }
}
