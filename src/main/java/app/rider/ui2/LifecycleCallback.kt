/*
 * Runs one of three lifecycle reactions, chosen by a fixed tag. Tag 0 re-checks a permission
 * whenever the lifecycle emits the event stored in slot1. It refreshes the granted and rationale
 * states and calls slot3 if a rationale is now due. Tag 1 stores a value built by slot3 in slot2's
 * holder on one event and clears it on another. Any other tag keeps an entry in slot1's registry
 * in step with the state in slot2.
 */
package app.rider.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import helpers.PermissionChecker
import app.customerinfo.ContinuationHolder

// Lifecycle observer whose behaviour is selected by [tag]; the slots hold the captured values.
class LifecycleCallback(
    @JvmField val slot1: Any?,
    @JvmField val slot2: Any?,
    @JvmField val slot3: Any?,
    @JvmField val tag: Int,
) : LifecycleEventObserver {

    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (tag) {
            0 -> {
                // All other events are ignored, and a permission that is already granted is not
                // checked again.
                if (event != this.slot1 as Lifecycle.Event) return
                val permissionState = this.slot2 as PermissionState
                if (permissionState.isGranted()) return
                val context = permissionState.context
                val permission = permissionState.permission
                val isGranted = PermissionChecker.isGranted(context, permission)
                permissionState.grantedState.setValue(isGranted)
                val showRationale = d2.e_2.k(permissionState.activity, permission)
                permissionState.rationaleState.setValue(showRationale)
                // slot3 runs every time a matching event finds that a rationale should be shown,
                // so it can fire repeatedly until the permission is granted.
                if (permissionState.shouldShowRationale()) {
                    val onRationale = this.slot3 as Function0<*>
                    onRationale.invoke()
                }
                return
            }
            1 -> {
                val ordinal = event.ordinal
                val holder = this.slot2 as kotlin.jvm.internal.v_2
                // Reacts to the lifecycle events with ordinals 1 and 4 only.
                when (ordinal) {
                    1 -> {
                        val createSession = this.slot3 as Function1<Any?, Any?>
                        // The value slot3 builds from slot1 replaces whatever the holder held
                        // before.
                        holder.a = createSession.invoke(this.slot1 as X2.e_2)
                    }
                    4 -> {
                        val previous = holder.a as ContinuationHolder?
                        holder.a = null
                    }
                    else -> {}
                }
                return
            }
            else -> {
                val registry = this.slot1 as q2.m_2
                val state = this.slot2 as Lifecycle.State
                val stateAfterEvent = androidx.lifecycle.u_2.c(state)
                val completeTransition = registry.a
                val mutations = registry.b
                val entry = this.slot3 as q2.n_2
                // On the event derived from the state, the entry is added and the transition is
                // run. On ON_DESTROY, the entry goes to the registry's d. On the second derived
                // event, it is removed and the transition is run. Any other event does nothing.
                if (event == stateAfterEvent) {
                    mutations.add(entry)
                    completeTransition.run()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    registry.d(entry)
                } else if (event == androidx.lifecycle.u_2.a(state)) {
                    mutations.remove(entry)
                    completeTransition.run()
                }
                return
            }
        }
    }
}
