/*
 * Ties a view's window attachment to lifecycle work, branching on kind. Kind 0, from the secondary
 * constructor, registers target on the view tree's lifecycle while attached and keeps that
 * lifecycle in holder for detach; kind 1 writes a value into target on the first attach only;
 * other kinds act only on detach, removing themselves from the view in holder.
 */
package app.rider.nav

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlin.jvm.internal.Ref

// Attach/detach handling selected by kind; holder and target depend on the kind.
class ViewAttachListener(view: View?, val kind: Int, val target: Any?) : View.OnAttachStateChangeListener {
    var holder: Any? = view

    constructor(target: ViewLifecycleObserver) : this(null, 0, target)

    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            1 -> {
                val host = holder as q1.a_2
                val owner = host.findViewTreeLifecycleOwner()
                if (owner == null) { m1.a_2.c("View tree for $host has no ViewTreeLifecycleOwner") }
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = q1.J_2.a(host, owner.lifecycle)
                // Removing itself means later attaches of the same view do nothing here.
                host.removeOnAttachStateChangeListener(this)
                Unit
            }
            0 -> {
                val lifecycle = v.findViewTreeLifecycleOwner()!!.lifecycle
                lifecycle.addObserver(target as ViewLifecycleObserver)
                holder = lifecycle
                Unit
            }
            else -> Unit
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            1 -> Unit
            0 -> run {
                val lifecycle = holder as Lifecycle?
                val registry = target as ViewLifecycleObserver
                lifecycle?.removeObserver(registry)
                holder = null
                // A detached observer above CREATED, such as RESUMED, drops to CREATED; one at
                // CREATED or lower keeps its state.
                if ((registry.state as Lifecycle.State) > Lifecycle.State.CREATED) {
                    registry.setState(Lifecycle.State.CREATED)
                }
                Unit
            }
            else -> run {
                (holder as View).removeOnAttachStateChangeListener(this)
                (target as E0.E0_2).x()
            }
        }
    }

    private fun onAttached(v: View?) = Unit

    private fun onDetached(v: View?) = Unit
}
