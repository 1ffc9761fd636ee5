/*
 * TestConversation gives AbstractConversation no-op members so that its observer registry can be
 * tested on its own. The test checks that duplicates are refused, that each update reaches every
 * observer once, and that an unregistered observer gets nothing more.
 */
package zm

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AbstractConversationTest {
    private class TestConversation : AbstractConversation() {
        override fun getId() = "c1"
        override fun isConversationOngoing(check: OngoingCheck) {}
        override fun onEvent(event: ChatEvent) {}
        override fun start(config: ConversationConfig) {}
        override fun stop() {}
    }

    @Test
    fun publishesEachUpdateOnceToEveryRegisteredObserver() {
        val conversation = TestConversation()
        val first = mutableListOf<UiUpdate>()
        val second = mutableListOf<UiUpdate>()
        val firstObserver = UpdateObserver { first.add(it) }
        assertTrue(conversation.registerObserver(firstObserver))
        // Registering the same instance again returns false and adds no duplicate, so first
        // receives the update only once.
        assertFalse(conversation.registerObserver(firstObserver))
        // The lambda becomes a new observer that is never kept, so it stays registered for the
        // rest of the test.
        conversation.registerObserver { second.add(it) }

        val typing = ShowTypingUpdate(TypingState("Ann"))
        conversation.notifyObservers(typing)
        assertEquals(listOf<UiUpdate>(typing), first)
        assertEquals(listOf<UiUpdate>(typing), second)

        assertTrue(conversation.unregisterObserver(firstObserver))
        conversation.notifyObservers(HideTypingUpdate())
        // first keeps its single update after being unregistered, while second now holds both
        // updates.
        assertEquals(1, first.size)
        assertEquals(2, second.size)
        assertEquals("hide_typing", second[1].type)
    }
}
