/*
 * Checks that RethrowSuspendLambda, once given an error, throws that same error when resumed.
 */
package app.fetch

import org.junit.Assert.assertSame
import org.junit.Test

class RethrowSuspendLambdaTest {

    @Test
    fun storedErrorIsThrownUnchanged() {
        val error = java.io.IOException("offline")
        val lambda = RethrowSuspendLambda(2, null)
        lambda.error = error
        val thrown = runCatching { lambda.invokeSuspend(Unit) }.exceptionOrNull()
        // assertSame checks identity, so the error must come out unwrapped, not as a new exception
        // of the same type.
        assertSame(error, thrown)
    }
}
