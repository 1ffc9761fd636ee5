/*
 * Asks the controller to collect state in open gate mode, bridged through one fixed channel
 * configuration.
 */
package app.map

import app.channel.ChannelConfig
import app.intercom.compose.GateState
import app.intercom.compose.StateController

/** Switches the controller to [GateState.Open]. */
internal suspend fun openChannelCollector(stateController: StateController) {
    stateController.collectState(
        mode = GateState.Open,
        bridge = ChannelConfig(256, null, 4),
    )
}
