/*
 * Makes LiveData run synchronously by installing a task executor that treats the test thread as
 * the main thread. The test then checks that ChatViewModel builds one ChatState from the
 * controller's separate sources, with each source changing only its own field. Banners go to the
 * events stream instead of the state.
 */
package zm

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import ui.chat.ChatState

class ChatViewModelTest {
    @Before
    fun runLiveDataHere() {
        // isMainThread returning true lets setValue run from the test thread. postToMainThread
        // runs each task at once, so values are visible as soon as they are set.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun reset() = ArchTaskExecutor.getInstance().setDelegate(null)

    @Test
    fun eachControllerSourceChangesOnlyItsFieldOfTheChatState() {
        val controller = ConversationController(null)
        val viewModel = ChatViewModel(controller)
        @Suppress("UNCHECKED_CAST")
        (viewModel.state as LiveData<Any?>).observeForever(Observer<Any?> { })
        val banners = mutableListOf<Any?>()
        @Suppress("UNCHECKED_CAST")
        (viewModel.events as LiveData<Any?>).observeForever(Observer<Any?> { banners.add(it) })
        val initial = viewModel.state.value as ChatState
        assertEquals(ConnectionState.DISCONNECTED, initial.connectionState)
        assertTrue(initial.messages.isEmpty())

        val messages = listOf(ChatMessage("1", java.util.Date(), null, "hi", null, ChatMessage.Status.DELIVERED))
        controller.messages.value = messages
        controller.inputEnabled.value = false
        controller.inputText.value = "draft"
        val typing = TypingState("Ann")
        // The ChoiceResult's flag and item become selection.selected and selection.item in the
        // state.
        controller.typingChoice.value = ChoiceResult(true, typing)
        val state = viewModel.state.value as ChatState
        assertSame(messages, state.messages)
        assertEquals(false, state.enabled)
        assertEquals("draft", state.text)
        assertEquals(true, state.selection.selected)
        assertSame(typing, state.selection.item)
        // connectionState has no new source value, so it keeps its initial DISCONNECTED.
        assertEquals(ConnectionState.DISCONNECTED, state.connectionState)

        // A banner goes to the events stream and leaves the state as it was.
        val banner = BannerData()
        controller.banner.value = banner
        assertEquals(listOf<Any?>(banner), banners)
        // assertSame shows the banner produced no new ChatState object.
        assertSame(state, viewModel.state.value)
        assertNull(state.maxLength)
    }
}
