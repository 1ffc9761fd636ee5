// Stand-in for the chat SDK's messaging screen (SDK not served): a plain chat screen over zm.ChatViewModel and the in-memory chat service (zendesk.chat.ChatService).
package zendesk.classic.messaging

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ui.chat.ChatState
import zendesk.chat.ChatEngine
import zm.ChatMessage
import zm.ChatViewModel
import zm.ConversationController
import zm.MessageResentEvent
import zm.MessageSubmittedEvent
import java.util.Date

class MessagingActivity : ComponentActivity() {
    /**
     * This stub always builds its view model over ChatEngine.engine(), whereas the SDK's messaging
     * screen takes its engines from the configuration it is started with.
     */
    val viewModel: ChatViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatViewModel(ConversationController(ChatEngine.engine())) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shown = mutableStateOf(viewModel.state.value as ChatState)
        viewModel.state.observe(this, Observer<Any?> { shown.value = it as ChatState })
        val title = intent.getIntExtra(t[0], 0)
        setContent {
            val draft = remember { mutableStateOf("") }
            val state = shown.value
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                if (title != 0) Text(getString(title))
                for (message in state.messages) {
                    message as ChatMessage
                    val text = (message.agent?.let { "$it: " } ?: "") + (message.attachment?.name ?: message.text)
                    if (message.status == ChatMessage.Status.FAILED) {
                        Button(onClick = { viewModel.onEvent(MessageResentEvent(message, Date())) }) { Text("$text (not sent, tap to retry)") }
                    } else {
                        Text(text)
                    }
                }
                (state.selection.item as zm.TypingState?)?.takeIf { state.selection.selected }?.let { Text("${it.agent} is typing") }
                Row {
                    TextField(draft.value, { draft.value = it }, Modifier.weight(1f), enabled = state.enabled != false)
                    Button(onClick = {
                        viewModel.onEvent(MessageSubmittedEvent(draft.value, Date()))
                        draft.value = ""
                    }, enabled = state.enabled != false && draft.value.isNotBlank()) { Text("Send") }
                }
            }
        }
    }

    companion object {
        /** The extras the messaging screen reads from its intent: the title's string resource. */
        @JvmField
        val t = arrayOf("MESSAGING_TITLE")
    }
}
