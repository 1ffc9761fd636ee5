package app.flow

import challenge.ChallengeTask

/**
 * Flow state carrying ChallengeTask arguments; public, unlike the internal sibling states.
 */
data class StartChallenge(
    val args: ChallengeTask,
) : FlowState()
