/*
 * A CommentState variant carrying a single comment string.
 */
package app.taxi.comment

internal data class Save(val comment: String) : CommentState
