/*
 * Sends the test id and the press's reaction time to the repository and passes the reply to C_2.t.
 */
package app.reaction

import ui.C_2

internal suspend fun ReactionTestViewModel.submitReactionTime(
    bigButtonClickResult: OnBigButtonClick,
) = C_2.t(
    repository.testReaction(
        args.reactionTest.id,
        bigButtonClickResult.reactionTime,
    )
)
