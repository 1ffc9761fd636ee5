package tormevan.rider.data.notice

/** A notice for the rider; read turns true once marked. */
data class Notice(val id: Int, val title: String, val text: String, val createdAt: Long, val read: Boolean = false)

data class NoticesResponse(val notices: List<Notice> = emptyList(), val unread: Int = 0)
