package app.ui.semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** A control's state as a text for tests to read ("isLoading=true"). */
val TestState = SemanticsPropertyKey<String>("TestState")

var SemanticsPropertyReceiver.testState by TestState
