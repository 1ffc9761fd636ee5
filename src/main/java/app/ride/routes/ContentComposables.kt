/*
 * Compose pieces for a chat input screen. ErrorBanner reads the view model's error, turns it into
 * a message string and wraps ChatScreen in a FieldFrame with that message. ChatScreen collects the
 * view model's input, hint, prefix, suffix, error and focus-trigger flows. It passes their current
 * values, along with shared focus and interaction state, to ChatInputField. Both composables use
 * SwitchRow as their default slot content, and IconLabel draws an icon followed by text styled by
 * an IconSpec.
 */
package app.ride.routes

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.icons.DefaultIconSpec
import app.otp.ChatAlertState
import app.otp.ChatViewModelState
import app.otp.ToggleComponent
import app.theme.LocalAppColors
import app.widgets.TextComposable

/**
 * Default slot content for ErrorBanner and ChatScreen, which pass their isError flag in as
 * checked.
 */
@Composable
fun SwitchRow(viewModel: ChatViewModelState, checked: Boolean) {
    ToggleComponent(
        viewModel.toggleState,
        checked,
        Modifier.padding(start = 16.dp, end = 8.dp)
    )
}

@Composable
fun IconLabel(text: String, modifier: Modifier = Modifier, icon: IconSpec = DefaultIconSpec) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null content description the icon has no accessibility label, and its tint comes
        // from the current app colour scheme.
        Icon(
            painterResource(2131232059),
            null,
            icon.iconModifier(),
            LocalAppColors.current.iconTint
        )
        // The text modifier and style come from the same IconSpec as the icon, so one spec styles
        // both parts of the label.
        TextComposable(
            text,
            icon.textModifier(),
            LocalAppColors.current.textPrimary,
            icon.textStyle()
        )
    }
}

@Composable
fun ErrorBanner(
    isError: Boolean,
    viewModel: ChatViewModelState,
    modifier: Modifier,
    content: @Composable () -> Unit = { SwitchRow(viewModel, isError) },
    enabled: Boolean,
    autoFocus: Boolean,
    focusRequester: FocusRequester = remember { FocusRequester() },
    topPadding: Int
) {
    val error = viewModel.error.collectAsState().value
    // Resolve the error text, with format arguments when the error carries any.
    val message = error?.let { current ->
        current.formatArgs?.let { args -> stringResource(current.messageRes, *args) }
            ?: stringResource(current.messageRes)
    }
    // ChatScreen receives autoFocus as requestFocus and keeps its default clearFocusOnTrigger of
    // false, so the focus trigger never clears focus when the screen is entered this way.
    FieldFrame(null, message, Modifier.padding(vertical = 8.dp), enabled) {
        ChatScreen(
            isError,
            viewModel,
            modifier,
            content,
            requestFocus = autoFocus,
            focusRequester = focusRequester,
            topPadding = topPadding
        )
    }
}

@Composable
fun ChatScreen(
    isError: Boolean,
    viewModel: ChatViewModelState,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = { SwitchRow(viewModel, isError) },
    requestFocus: Boolean = false,
    clearFocusOnTrigger: Boolean = false,
    focusRequester: FocusRequester = remember { FocusRequester() },
    trailingContent: (@Composable () -> Unit)? = null,
    topPadding: Int
) {
    val scope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    val input = viewModel.input.collectAsState()
    val focusTrigger = viewModel.focusTrigger.collectAsState()
    val error = viewModel.error.collectAsState()
    val hint = viewModel.hint.collectAsState()
    val prefix = viewModel.prefix.collectAsState()
    val suffix = viewModel.suffix.collectAsState()
    // Alert visibility depends only on whether an error is currently set.
    val alertState = ChatAlertState.visibilityState(error.value != null)
    // rememberSaveable keeps the focused flag across configuration changes, and the trigger effect
    // below resets it whenever it clears focus.
    val focused = rememberSaveable { mutableStateOf(false) }
    if (clearFocusOnTrigger) {
        val trigger = focusTrigger.value
        // Because the effect is keyed on the trigger value, it restarts on every change. It clears
        // focus only when the new value is true, so a change back to false does nothing.
        LaunchedEffect(trigger) {
            if (focusTrigger.value) {
                focusManager.clearFocus()
                focused.value = false
            }
        }
    }
    // The input field is always laid out left to right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        ChatInputField(
            viewModel,
            modifier,
            interactionSource,
            focusRequester,
            scope,
            focused,
            isError,
            content,
            trailingContent,
            topPadding,
            focusManager,
            alertState,
            input.value,
            hint.value,
            prefix.value,
            suffix.value
        )
    }
    // LaunchedEffect(Unit) runs once for as long as requestFocus stays true. It starts after this
    // composition is applied, once ChatInputField has been composed with the same focusRequester.
    if (requestFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}
