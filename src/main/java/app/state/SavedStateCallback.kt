package app.state

import android.os.Bundle
import androidx.savedstate.SavedState as SavedStateSnapshot
import kotlin.jvm.internal.Ref

/**
 * Callback sharing [holder]: kind 0 stores the passed snapshot, any other kind tells whether the
 * passed key is missing from the stored bundle.
 */
class SavedStateCallback(
    val kind: kotlin.Int,
    val holder: Ref.ObjectRef<Any?>,
) : Function1<kotlin.Any?, kotlin.Any?> {

    /** Operates on a value, producing a value. */
    override fun invoke(param1: kotlin.Any?): kotlin.Any? {
        val mode = this.kind
        return if (mode != 0 as Int) {
            // Reports the key as missing when nothing is stored yet or the stored bundle lacks it.
            // The result is a Boolean, while kind 0 returns Unit.
            holder.element == null || (holder.element as Bundle?)?.containsKey(param1 as kotlin.String?) == false
        } else {
            holder.element = ((param1 as SavedStateSnapshot))
            Unit
        }
    }
}
