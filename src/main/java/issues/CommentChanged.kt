package issues

/** The rider's comment on a vehicle issue changed to [text]. */
data class CommentChanged(val text: String)
