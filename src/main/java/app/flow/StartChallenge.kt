/*
 * Flow state carrying the arguments needed to start a challenge.
 */
package app.flow

import com.stripe.android.stripe3ds2.transaction.InitChallengeArgs as ChallengeTask

data class StartChallenge(
    val args: ChallengeTask,
) : FlowState()
