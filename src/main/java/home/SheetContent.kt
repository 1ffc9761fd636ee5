package home

/** A notice the rental home shows over its map (a refused booking, a search without cars), with its one action. */
data class SheetContent(val title: String?, val message: String, val actionLabel: String)
