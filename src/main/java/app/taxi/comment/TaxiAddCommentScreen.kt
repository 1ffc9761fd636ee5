package app.taxi.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.strings.LocalStringResolver
import components.PrimaryButton

/**
 * The taxi comment screen (taxiAddComment): the comment to the driver, begun with the one so far
 * (the cursor at its end); an edit longer than the limit or on a second line is refused whole.
 * Saving hands the comment to [onEvent]; the tab's back button leaves it unsaved.
 */
@Composable
fun TaxiAddCommentScreen(viewModel: TaxiAddCommentViewModel, onEvent: (CommentScreenEvent) -> Unit) {
    val args = viewModel.args ?: return
    val resolver = LocalStringResolver.current
    val field = remember { mutableStateOf(TextFieldValue(args.comment, TextRange(args.comment.length))) }
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding().padding(start = 24.dp, top = 72.dp, end = 24.dp)) {
        OutlinedTextField(
            value = field.value,
            onValueChange = { edit -> if (edit.text.length <= args.maxLength && !edit.text.contains("\n")) field.value = edit },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(resolver.getString("add.comment.placeholder")) },
            supportingText = { Text("${field.value.text.length}/${args.maxLength}") },
        )
        PrimaryButton({ onEvent(SaveComment(field.value.text)) }, Modifier.fillMaxWidth().padding(top = 16.dp), true,
            resolver.getString("save"), 50.dp, false)
    }
}
