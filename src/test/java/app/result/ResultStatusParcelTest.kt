/*
 * Checks that the parcelable statuses come back from a Parcel round trip as their shared INSTANCE
 * objects. This keeps identity comparisons on them valid after parcelling.
 */
package app.result

import android.os.Parcel
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultStatusParcelTest {

    private fun <T> roundTrip(value: android.os.Parcelable, creator: android.os.Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Rewinds to the start so the creator reads what writeToParcel just wrote; without
            // this, reading would begin past the data.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun statusesComeBackAsTheSharedInstances() {
        assertSame(CanceledStatus.INSTANCE, roundTrip(CanceledStatus.INSTANCE, CanceledStatus.CREATOR))
        assertSame(CompletedStatus.INSTANCE, roundTrip(CompletedStatus.INSTANCE, CompletedStatus.CREATOR))
    }
}
