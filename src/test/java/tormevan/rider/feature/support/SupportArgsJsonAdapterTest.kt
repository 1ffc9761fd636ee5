/*
 * Checks the Moshi adapter for SupportArgs. It ignores unknown keys, leaves vehicleName null when
 * absent, writes every field including nulls, and rejects JSON without controlFlow.
 */
package tormevan.rider.feature.support

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class SupportArgsJsonAdapterTest {

    private val adapter = Moshi.Builder().build().adapter(SupportArgs::class.java)

    @Test
    fun readsAndWritesSupportArgs() {
        val args = adapter.fromJson("""{"controlFlow":"ride","subAccountId":7,"extra":1}""")!!
        // The "extra" key is ignored and the missing vehicleName becomes null.
        assertEquals(SupportArgs("ride", null, 7), args)
        assertEquals(
            """{"controlFlow":"ride","vehicleName":"Car 12","subAccountId":null}""",
            adapter.serializeNulls().toJson(SupportArgs("ride", "Car 12")),
        )
    }

    @Test(expected = JsonDataException::class)
    fun missingControlFlowIsRejected() {
        adapter.fromJson("""{"vehicleName":"Car 12"}""")
    }
}
