package app.extensions

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable

/** A property kept in the saved state as snapshot state, so snapshotFlow sees its changes. */
@OptIn(SavedStateHandleSaveableApi::class)
fun <T> SavedStateHandle.saved(init: () -> T) = saveable(init = { mutableStateOf(init()) })
