/*
 * Supplies static helpers that turn one or more StateFlows into a single derived
 * FlowBackedStateFlow, plus a cached three-dot vector icon and a parser for comma-joined JSON
 * values. Each helper pairs two views of the same computation. One is a combine, map or
 * flatMapLatest flow that emits when its inputs change. The other is a lambda that rebuilds the
 * result from the inputs' current .value, so a reader gets a value without collecting first. The
 * transform passed in therefore runs on both paths with the same arguments.
 */
package app.payment2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.stripe.android.core.model.StripeJsonUtils
import com.stripe.android.uicore.utils.FlowToStateFlow as FlowBackedStateFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.json.JSONObject

abstract class FlowOperators {

    companion object {

        // Built on first access and reused afterwards.
        @JvmField
        var _moreVert: ImageVector? = null

        /**
         * Returns the cached icon when _moreVert is set; otherwise it builds the icon once and
         * stores it, so later reads return the same ImageVector.
         */
        @JvmStatic
        val MoreVert: ImageVector
            get() {
                if (_moreVert != null) return _moreVert!!
                _moreVert = ImageVector.Builder(
                    name = "Filled.MoreVert",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // Draws three filled circles of radius 2, centred at x 12 and y 6, 12 and 18
                    // in the 24 by 24 viewport; each group starts at one circle's edge, traces
                    // four quarter arcs and closes.
                    path(fill = SolidColor(Color.Black)) {
                        moveTo(12f, 8f); curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                        reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f); reflectiveCurveToRelative(-2f, 0.9f, -2f, 2f)
                        reflectiveCurveToRelative(0.9f, 2f, 2f, 2f); close()
                        moveTo(12f, 10f); curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                        reflectiveCurveToRelative(0.9f, 2f, 2f, 2f); reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                        reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f); close()
                        moveTo(12f, 16f); curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                        reflectiveCurveToRelative(0.9f, 2f, 2f, 2f); reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                        reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f); close()
                    }
                }.build()
                return _moreVert!!
            }

        /**
         * Combines three StateFlows; the value lambda applies block to each source's current
         * .value, so a result exists before any emission.
         */
        @JvmStatic
        fun <T1, T2, T3, R> combineThree(
            flow1: StateFlow<T1>, flow2: StateFlow<T2>, flow3: StateFlow<T3>,
            block: (T1, T2, T3) -> R,
        ): FlowBackedStateFlow<R> =
            FlowBackedStateFlow(combine(flow1, flow2, flow3, block)) {
                block(flow1.value, flow2.value, flow3.value)
            }

        /**
         * Uses the same pattern with four inputs, and block receives flow1 to flow4 in the same
         * order on both paths.
         */
        @JvmStatic
        fun <T1, T2, T3, T4, R> combineFour(
            flow1: StateFlow<T1>, flow2: StateFlow<T2>,
            flow3: StateFlow<T3>, flow4: StateFlow<T4>,
            block: (T1, T2, T3, T4) -> R,
        ): FlowBackedStateFlow<R> =
            FlowBackedStateFlow(combine(flow1, flow2, flow3, flow4, block)) {
                block(flow1.value, flow2.value, flow3.value, flow4.value)
            }

        /**
         * In this two-input version, transform receives flowA's value first on both the emitting
         * and the reading path.
         */
        @JvmStatic
        fun <T1, T2, R> combineTwo(
            flowA: StateFlow<T1>, flowB: StateFlow<T2>, transform: (T1, T2) -> R,
        ): FlowBackedStateFlow<R> =
            FlowBackedStateFlow(combine(flowA, flowB, transform)) {
                transform(flowA.value, flowB.value)
            }

        // Six flows go through the list form of combine, which hands the latest values over as an array.
        @JvmStatic
        fun <T1, T2, T3, T4, T5, T6, R> combineSix(
            flow1: FlowBackedStateFlow<T1>,
            flow2: StateFlow<T2>,
            flow3: StateFlow<T3>,
            flow4: StateFlow<T4>,
            flow5: StateFlow<T5>,
            flow6: StateFlow<T6>,
            transform: (T1, T2, T3, T4, T5, T6) -> R,
        ): FlowBackedStateFlow<R> {
            // The casts are unchecked because combine over a list loses the element types, so they
            // are correct only while values[i] lines up with the i-th flow in listOf.
            @Suppress("UNCHECKED_CAST")
            val combined = combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6)) { values ->
                transform(
                    values[0] as T1,
                    values[1] as T2,
                    values[2] as T3,
                    values[3] as T4,
                    values[4] as T5,
                    values[5] as T6,
                )
            }
            // The reading path passes the six typed .value reads straight to transform, so it
            // needs no casts.
            return FlowBackedStateFlow(combined) {
                transform(flow1.value, flow2.value, flow3.value, flow4.value, flow5.value, flow6.value)
            }
        }

        /**
         * Wraps a new MutableStateFlow in a read-only view; no reference to the mutable flow is
         * kept, so the returned flow holds initial for good.
         */
        @JvmStatic
        fun <T> toStateFlow(initial: T): StateFlow<T> =
            MutableStateFlow(initial).asStateFlow()

        /**
         * Maps each emission of source through mapper; the value lambda applies mapper to
         * source.value separately, so mapper runs on each path.
         */
        @JvmStatic
        fun <T, R> mapFlow(source: StateFlow<T>, mapper: (T) -> R): FlowBackedStateFlow<R> =
            FlowBackedStateFlow(source.map { t -> mapper(t) }) { mapper(source.value) }

        // Switches to the flow produced for the latest source value.
        @OptIn(ExperimentalCoroutinesApi::class)
        @JvmStatic
        fun <T, R> mapFlowWith(source: StateFlow<T>, mapper: (T) -> StateFlow<R>): FlowBackedStateFlow<R> =
            FlowBackedStateFlow(source.flatMapLatest { t -> mapper(t) }) { mapper(source.value).value }

        // Splits a comma-joined JSON value into a set; a missing value gives an empty set.
        @JvmStatic
        fun parseCsvSet(key: String, json: JSONObject): Set<String> =
            StripeJsonUtils.optString(json, key)
                ?.split(",")
                ?.toSet()
                ?: emptySet()
    }
}
