/*
 * Turns the backend reply to a reaction-time submission into exactly one result on the view
 * model's channel, logging an event on success and on the NotSafe outcome.
 */
package app.reaction

import tormevan.rider.data.vehicle.TestReactionResponse

internal suspend fun ReactionTestViewModel.handleReactionResponse(
    testReactionResponse: TestReactionResponse,
    bigButtonClickResult: OnBigButtonClick,
) {
    // Null remaining means success; a positive value such as 2 yields Failed carrying 2; zero or
    // below yields NotSafe.
    when (val remaining = testReactionResponse.remaining) {
        null -> { // Success
            resultChannel.send(Success(bigButtonClickResult.reactionTime))
            eventLogger.logEvent("REACTION_TEST_SUCCESSFUL")
        }
        else -> {
            resultChannel.send(
                if (remaining > 0) {
                    Failed(bigButtonClickResult.reactionTime, remaining)
                } else {
                    eventLogger.logEvent("REACTION_TEST_FAILED")
                    NotSafe(bigButtonClickResult.reactionTime)
                }
            )
        }
    }
}
