package tracking

/** The navigator that tracks which back-stack entries are in transition. */
typealias EntryTracker = androidx.navigation.compose.ComposeNavigator
