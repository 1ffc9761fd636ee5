package app.survey

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult
import app.otp.OtpResult
import app.payment.ui2.CardBrandChoice
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.f
import io.intercom.android.sdk.survey.ui.questiontype.l

/**
 * One-argument callback shared by several screens; [kind] selects the handler that runs for the
 * passed value.
 */
class DatePickerCallback(val callback: (Any?) -> Unit, val state: MutableState<Any?>, val kind: kotlin.Int) : kotlin.Function1<kotlin.Any?, kotlin.Any?> {

    /** Operates on a value, producing a value. */
    override fun invoke(param1: kotlin.Any?): kotlin.Any? {
        // Kind 0 stores the layout, 1 maps a tap to an offset, 2 converts the hour, 3 reports a
        // card brand, 4 and 5 delegate, and any other kind reports an OTP result.
        if (kind != 0 as Int) {
            if (kind != 1 as Int) {
                if (kind != 2 as Int) {
                    if (kind != 3 as Int) {
                        if (kind != 4 as Int) {
                            if (kind != 5 as Int) {
                                callback((param1 as OtpResult))
                                state.value = false
                            } else {
                                return f(callback, state, (param1 as Answer))
                            }
                        } else {
                            return l(callback, state, (param1 as Answer))
                        }
                    } else {
                        state.value = false
                        callback((param1 as CardBrandChoice))
                    }
                } else {
                    // Convert a 12-hour clock value to the 24-hour clock.
                    val hour = if (state.value as kotlin.String? == "am")
                        // Any state other than "am", including null, counts as pm. For example, am
                        // 12 gives 0, pm 12 stays 12, and pm 3 gives 15.
                        if (param1 as kotlin.Int == 12)
                            0
                        else
                            param1
                    else
                        if (param1 as kotlin.Int == 12)
                            12
                        else
                            param1 + 12

                    callback(hour)
                }
            } else {
                val tapOffset = (param1 as Offset)

                // A tap inside an inline placeholder is moved just past its right edge.
                val rect: Rect? = (state.value as TextLayoutResult?)?.placeholderRects?.let { rects ->
                    rects.filterNotNull().firstOrNull {
                        // Only x is tested, with strict bounds, so a tap exactly on an edge
                        // misses. The first matching placeholder wins.
                        tapOffset.x > it.centerLeft.x && tapOffset.x < it.centerRight.x
                    }
                }

                val offset = if (rect != null)
                    // The 0.1 nudge makes the position resolve after the placeholder rather than
                    // onto it.
                    rect.centerRight.copy(x = rect.centerRight.x + 0.1F)
                else
                    tapOffset

                // Report the character offset that was tapped.
                (state.value as TextLayoutResult?)?.let {
                    // Nothing is reported until kind 0 has stored a layout.
                    callback(it.multiParagraph.getOffsetForPosition(offset))
                }
            }
        } else {
            // Remember the latest text layout for tap handling.
            state.value = (param1 as TextLayoutResult)
            callback(param1)
        }

        // Every kind except 4 and 5 returns Unit.
        return Unit
    }

    constructor(state: MutableState<Any?>, callback: (Any?) -> Unit, kind: kotlin.Int) : this(callback, state, kind)
}
