/*
 * Bridges lifecycle events to permission re-checks in Compose. observePermissionOnResume remembers
 * one observer per PermissionState, registers it on the current lifecycle inside a
 * DisposableEffect, and removes it when the effect leaves composition or its keys change. On each
 * matching event, if the state is not yet granted, the observer asks isPermissionGranted, stores
 * the answer, then calls the callback when the state says it should.
 */
package tormevan.core.ui.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import compat.PermissionCompat

/**
 * Re-checks [permissionState] whenever the current lifecycle emits [requiredEvent]
 * and calls [onGranted] when the updated state asks for it.
 */
@Composable
fun observePermissionOnResume(
    permissionState: PermissionState,
    onGranted: () -> Unit,
    requiredEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME
) {
    // Keyed only on permissionState, so the onGranted and requiredEvent seen in the first
    // composition stay captured until a different state object arrives.
    val observer = remember(permissionState) {
        object : LifecycleEventObserver {
            override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                // Once the state reports granted, no further check runs here.
                if (event == requiredEvent && !permissionState.isGranted()) {
                    permissionState.setGranted(
                        isPermissionGranted(permissionState.context, permissionState.permission)
                    )
                    if (permissionState.shouldNotify()) {
                        onGranted()
                    }
                }
            }
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on both values, so a new lifecycle owner or a new observer unregisters the old pairing
    // before the new one is added.
    DisposableEffect(lifecycle, observer) {
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

fun isPermissionGranted(context: Context, permission: String) =
    PermissionCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
