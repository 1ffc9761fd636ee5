/*
 * Ties a lifecycle to a setup call. onCreate stores the owner's lifecycle scope. Each onStart
 * passes the listener and the activity's intent data, which may be null, to the object returned by
 * c_2.b_2 and then calls its a(). The other callbacks do nothing.
 */
package tormevan.app.features

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import branch.BranchInitListener

import qq.c_2

import zone.ZoneRepository

class BranchObserver(val activity: SecondActivity, val branchSession: ZoneRepository): DefaultLifecycleObserver {
    val branchListener = BranchInitListener(this)
    /**
     * Reading this before onCreate has run throws.
     */
    lateinit var lifecycleScope: LifecycleCoroutineScope

    override fun onCreate(owner: LifecycleOwner) {
        lifecycleScope = owner.lifecycleScope
    }

    override fun onStart(owner: LifecycleOwner) {
        c_2.b_2(activity).apply {
            a = branchListener
            c = activity.intent?.data
            a()
        }
    }

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}
}
