/*
 * A coroutine body that create copies with the same captured values and that invoke runs once
 * right away, returning Unit. The body writes offsetState and cursorState only when visibleState
 * holds false, layout and position are both non-null, lineIndex equals the paragraph line count
 * and the line before it is ellipsized. offsetState receives an Offset whose x is the left edge of
 * the chosen character and whose y is its bottom minus position's height.
 */
package app.intercom.compose;

// When the last allowed line is ellipsized, finds the last character of that line that
// still fits before the trailing content and stores its offset and the text up to it.
public final class TextSelectionScroll extends kotlin.coroutines.jvm.internal.SuspendLambda implements callbacks.EffectBlock {
    public final int lineIndex;
    public final app.media.TextLayout layout;
    /**
     * Packs a width in the upper 32 bits and a height in the lower 32; both are subtracted from
     * the layout's measures below.
     */
    public final unit.IntSize position;
    public final androidx.compose.runtime.MutableState offsetState;
    public final String text;
    public final androidx.compose.runtime.MutableState visibleState;
    public final androidx.compose.runtime.MutableState cursorState;

    public TextSelectionScroll(int lineIndex, app.media.TextLayout layout, unit.IntSize position, androidx.compose.runtime.MutableState offsetState, String text, androidx.compose.runtime.MutableState visibleState, androidx.compose.runtime.MutableState cursorState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.lineIndex = lineIndex;
        this.layout = layout;
        this.position = position;
        this.offsetState = offsetState;
        this.text = text;
        this.visibleState = visibleState;
        this.cursorState = cursorState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation completion) {
        androidx.compose.runtime.MutableState visibleState = this.visibleState;
        androidx.compose.runtime.MutableState offsetState = this.offsetState;
        String text = this.text;
        return new TextSelectionScroll(lineIndex, layout, position, offsetState, text, visibleState, cursorState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlin.coroutines.Continuation continuation = this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit done = kotlin.Unit.INSTANCE;

        TextSelectionScroll result = (TextSelectionScroll) continuation;
        // The body's own return value is discarded.
        result.invokeSuspend(done);
        return done;
    }

    @Override
    public final Object invokeSuspend(Object awaitedResult) {
        // Rethrows if awaitedResult is a failure, before any state is read.
        app.home.ResultUtils.throwOnFailure(awaitedResult);

        int fieldRowOffset = this.lineIndex;
        int prevLine = fieldRowOffset - 1;

        if (!(Boolean) this.visibleState.getValue()) {
            app.media.TextLayout layout = this.layout;
            if (layout != null) {
                unit.IntSize pos = this.position;
                if (pos != null) {
                    app.media.ParagraphSet colHeight = layout.paragraphs;
                    if (fieldRowOffset == colHeight.lineCount && layout.isLineEllipsized(prevLine)) {
                        // Starts one past getLineEnd's result, so the first iteration tests the
                        // character at that offset itself.
                        int h = colHeight.getLineEnd(prevLine, true) + 1;

                        geometry.Rect bounds;
                        int textWidth;
                        float num;
                        long framePos;
                        // Step back until the character starts before the space left for the trailing content
                        do {
                            h--;
                            bounds = layout.getBoundingBox(h);
                            textWidth = (int) (layout.size >> 32);
                            framePos = pos.packedValue;
                            // Example: layout width 300 and position width 40 leave 260;
                            // characters starting at 270 and 265 are stepped over, and one
                            // starting at 255 ends the loop.
                            num = bounds.left;
                        } while (num > textWidth - (int) (framePos >> 32));

                        float y0 = bounds.bottom - (int) (framePos & 0xFFFFFFFFL);
                        long nb1 = Float.floatToRawIntBits(num);
                        // The x bits go in the upper 32 and the y bits in the lower 32.
                        long bits = (Float.floatToRawIntBits(y0) & 0xFFFFFFFFL) | (nb1 << 32);
                        geometry.Offset a = new geometry.Offset(bits);
                        this.offsetState.setValue(a);
                        // The prefix excludes the character at h; h 57 keeps the first 57
                        // characters.
                        String substring = this.text.substring(0, h);
                        this.cursorState.setValue(substring);
                    }
                }
            }
        }

        Object result = kotlin.Unit.INSTANCE;
        return result;
    }
}
