/*
 * Reloads the view model's zone state and returns whatever load yields.
 */
package app.sharing.map

public class ReloadSuspendLambda(private val viewModel: SharingViewModel) {
    public suspend fun invoke(): Any? = viewModel.zoneState.load()
}
