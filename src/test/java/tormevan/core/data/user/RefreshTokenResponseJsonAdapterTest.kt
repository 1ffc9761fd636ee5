/*
 * Checks the Moshi adapter for RefreshTokenResponse. Reading ignores unknown keys such as expires,
 * writing emits only the token, and a missing or null token fails with JsonDataException.
 */
package tormevan.core.data.user

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class RefreshTokenResponseJsonAdapterTest {

    private val adapter = Moshi.Builder().build().adapter(RefreshTokenResponse::class.java)

    @Test
    fun readsAndWritesTheToken() {
        assertEquals(RefreshTokenResponse("abc"), adapter.fromJson("""{"expires":3600,"token":"abc"}"""))
        assertEquals("""{"token":"abc"}""", adapter.toJson(RefreshTokenResponse("abc")))
    }

    @Test(expected = JsonDataException::class)
    fun missingTokenIsRejected() {
        adapter.fromJson("""{"expires":3600}""")
    }

    @Test(expected = JsonDataException::class)
    fun nullTokenIsRejected() {
        adapter.fromJson("""{"token":null}""")
    }
}
