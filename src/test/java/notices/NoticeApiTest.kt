/*
 * Checks NoticeApi against the backend replacement: two notices start unread, marking notice 1
 * read leaves one, and an unknown id is refused with 404.
 */
package notices

import backend.Backends
import backend.refusal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class NoticeApiTest {
    private val backends = Backends()
    private val api = backends.api(NoticeApi::class.java)

    @After
    fun stop() = backends.close()

    @Test
    fun markingANoticeReadLowersTheUnreadCount() = runBlocking {
        assertEquals(2, api.notices().unread)
        assertEquals(1, api.markRead(1).unread)
        assertEquals(listOf(true, false), api.notices().notices.map { it.read })
        assertEquals(404, refusal { api.markRead(9) })
    }
}
