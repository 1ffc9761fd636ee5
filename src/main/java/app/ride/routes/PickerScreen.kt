package app.ride.routes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import `j$`.time.LocalDateTime
import java.util.UUID
import picker.FlowCallbacks
import picker.LoyaltyViewModel
import picker.PickerMode
import timing.TimeSource
import timing.TimeStep

/**
 * モード別コンテンツ（LoyaltyViewModel のモードに応じて TimeModeCompact/Full を表示）
 */
@Composable
fun ModeContent(
    mode: PickerMode,
    time: TimeSource,
    minuteStep: TimeStep,
    callbacks: FlowCallbacks,
    content24Hour: Boolean,
    onChange: (LocalDateTime) -> Unit
) {
    // トランジション用モデル作成
    val model = remember(time, minuteStep) {
        time.createModel(minuteStep)
    }

    // 入力ごとに保存される ViewModel のキー
    val key = rememberSaveableValue(time, minuteStep) { UUID.randomUUID().toString() }

    // LoyaltyViewModel を使用
    val viewModel = viewModel<LoyaltyViewModel>(
        key = key,
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LoyaltyViewModel(callbacks, mode, model) as T
        }
    )

    // コンテンツ
    when (viewModel.mode) {
        PickerMode.TIME_COMPACT -> {
            TimeModeCompactContent(
                viewModel = viewModel,
                content24Hour = content24Hour,
                onChange = onChange,
                modifier = Modifier.padding(vertical = 6.dp).fillMaxWidth()
            )
        }
        PickerMode.TIME_FULL -> {
            TimeModeFullContent(
                viewModel = viewModel,
                content24Hour = content24Hour,
                onChange = onChange,
                modifier = Modifier.padding(vertical = 6.dp).fillMaxWidth()
            )
        }
    }
}

/**
 * 状態を remember し、source の変化を監視する
 */
@Composable
fun rememberToggleState(source: e0.k_2): MutableState<Boolean> {
    val state = remember { mutableStateOf(false) }
    LaunchedEffect(source) {
        source.interactions.collect { state.value = !state.value }
    }
    return state
}
