package rideoption

/** Names a ride option; [STANDARD] is the plain ride every vehicle offers. */
data class RideOptionIdentifier(val value: String) {
    companion object {
        @JvmField
        val STANDARD = RideOptionIdentifier("standard")
    }
}

/** A ride option as the list shows it: its name and what it tells about itself. */
data class RideOption(val identifier: RideOptionIdentifier, val title: String, val description: String? = null)
