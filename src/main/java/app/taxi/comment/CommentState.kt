package app.taxi.comment

/** What the taxi comment screen hands back: the comment to save ([Save]) or nothing ([CloseComment]). */
sealed interface CommentState

/** The screen was closed without saving. */
object CloseComment : CommentState

/** The comment screen's events under the name the navigation table uses. */
typealias CommentScreenEvent = CommentState

internal typealias SaveComment = Save
