/*
 * Runs the messaging screen's model over the chat engine the app configures, and acts on the chat
 * service as the agent side. The tests submit, resend and attach through the model's events and
 * read its LiveData state. They also pass sign-in and sign-out through the app's identity
 * coroutines and check what the service keeps.
 */
package support

import app.support.ZendeskChatConfig
import app.support.ZendeskIdentityResetCoroutine
import app.support.ZendeskVisitorCoroutine
import androidx.lifecycle.LiveData

import androidx.lifecycle.Observer
import location.LocationResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.rider.data.user.User
import ui.chat.ChatState
import zendesk.chat.Chat
import zendesk.chat.ChatEngine
import zm.ChatMessage
import zm.ChatViewModel
import zm.ConnectionState
import zm.ConversationController
import zm.FileSelectedEvent
import zm.MessageResentEvent
import zm.MessageSubmittedEvent
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * The service is shared across tests, so each test works on the same instance and inspects
     * what it received.
     */
    private val service = Chat.INSTANCE.service

    /**
     * Resetting the identity after each test clears the visitor and messages, so nothing leaks
     * into the next test.
     */
    @After
    fun forget() = Chat.INSTANCE.resetIdentity()

    /** The messaging screen's model over the engine the app configures (ZendeskChatConfig). */
    private fun chat(): ChatViewModel {
        // single() fails unless the configuration holds exactly one conversation.
        val engine = ZendeskChatConfig.createChatConfig().conversations.single() as ChatEngine
        val vm = ChatViewModel(ConversationController(engine))
        @Suppress("UNCHECKED_CAST")
        (vm.state as LiveData<Any?>).observeForever(Observer<Any?> { })
        return vm
    }

    private val ChatViewModel.shown get() = state.value as ChatState

    @Suppress("UNCHECKED_CAST")
    private val ChatViewModel.messages get() = shown.messages as List<ChatMessage>

    @Test
    fun aMessageIsSentTheAgentTypesAndAnswers() {
        val vm = chat()
        assertEquals(ConnectionState.CONNECTED, vm.shown.connectionState)
        vm.onEvent(MessageSubmittedEvent("My scooter won't start", Date()))
        assertEquals("My scooter won't start", service.messages().single().text)
        assertEquals(ChatMessage.Status.DELIVERED, vm.messages.single().status)

        service.agentTyping("Ann")
        // The selection flag follows agent typing: set while the agent types and cleared once a
        // message arrives.
        assertTrue(vm.shown.selection.selected)
        service.agentSays("Ann", "Try holding the button for 3 seconds")
        // The rider's own message carries no agent.
        assertEquals(listOf(null, "Ann"), vm.messages.map { it.agent })
        assertFalse(vm.shown.selection.selected)

        vm.onEvent(FileSelectedEvent(arrayListOf(File("scooter.jpg")), Date()))
        assertEquals("scooter.jpg", vm.messages.last().attachment.name)
    }

    @Test
    fun aFailedSendIsRetried() {
        val vm = chat()
        service.failSends = true
        vm.onEvent(MessageSubmittedEvent("Hello?", Date()))
        val failed = vm.messages.single()
        assertEquals(ChatMessage.Status.FAILED, failed.status)
        service.failSends = false
        vm.onEvent(MessageResentEvent(failed, Date()))
        assertEquals(ChatMessage.Status.DELIVERED, vm.messages.single().status)
    }

    @Test
    fun theRidersIdentityReachesTheChatAndSigningOutForgetsIt() {
        ZendeskVisitorCoroutine(2, null).invoke(User(name = "Rider", email = "rider@example.org", phone = "+100"), null)
        assertEquals("rider@example.org", service.visitor.email)
        chat().onEvent(MessageSubmittedEvent("Hi", Date()))

        ZendeskIdentityResetCoroutine(2, null).invoke(LocationResult("rider-1"), null)
        assertEquals(1, service.messages().size)
        // A non-empty result keeps the conversation, while an empty one clears both visitor and
        // messages.
        ZendeskIdentityResetCoroutine(2, null).invoke(LocationResult(""), null)
        assertNull(service.visitor)
        assertTrue(service.messages().isEmpty())
    }

    @Test
    fun closingTheChatDisconnectsIt() {
        val vm = chat()
        // Clearing the model is what closing the screen does, and it disconnects the conversation.
        vm.onCleared()
        assertEquals(ConnectionState.DISCONNECTED, vm.shown.connectionState)
        // a closed chat hears no more of the conversation
        service.agentSays("Ann", "Still there?")
        assertTrue(vm.messages.isEmpty())
    }
}
