/*
 * On a failed submission, reports the error, then emits SelectPhotoBlock to results.
 */
package app.reaction

internal suspend fun ReactionTestViewModel.handleReactionError(throwable: Throwable) {
    errorReporter.handleError(throwable)
    resultChannel.send(SelectPhotoBlock)
}
