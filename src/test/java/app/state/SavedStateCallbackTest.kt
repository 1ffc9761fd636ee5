/*
 * Checks SavedStateCallback through a shared Ref holder. Built with 1, it answers whether a key is
 * missing. Built with 0, it stores a Bundle into the holder, which the first one then consults.
 */
package app.state

import android.os.Bundle
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedStateCallbackTest {

    @Test
    fun storedBundleDecidesWhetherAKeyIsMissing() {
        val holder = Ref.ObjectRef<Any?>()
        val isMissing = SavedStateCallback(1, holder)
        // Before any Bundle is stored, every key counts as missing.
        assertEquals(true, isMissing("route"))

        SavedStateCallback(0, holder)(Bundle().apply { putString("route", "home") })
        assertEquals(false, isMissing("route"))
        assertEquals(true, isMissing("other"))
    }
}
