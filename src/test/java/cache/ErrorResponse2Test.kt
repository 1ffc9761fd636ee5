/*
 * Checks that ErrorResponse2 takes the error field from a server JSON body, and gives an empty
 * string without it.
 */
package cache

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorResponse2Test {

    @Test
    fun readsTheServerError() {
        assertEquals("card_declined", ErrorResponse2(JSONObject("""{"error":"card_declined","code":402}""")).error)
        assertEquals("", ErrorResponse2(JSONObject("""{"code":500}""")).error)
    }
}
