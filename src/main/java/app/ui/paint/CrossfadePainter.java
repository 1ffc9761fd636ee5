/*
 * Cross-fades from a start painter to an end painter over a fixed duration, using the time elapsed
 * since the first draw. Each frame draws both painters with alphas derived from that progress, and
 * writes to frameCounter while the fade is still running. Once progress reaches 1, the start
 * painter is dropped and later frames draw only the end painter. Both painters are centred and
 * scaled inside the canvas. The intrinsic size is the per-axis larger of the two painters' sizes.
 */
package app.ui.paint;

import androidx.compose.runtime.MutableIntState;

import n1.a0_2;

import p1.H_2;

import app.payment2.N4_2;

import app.home.I3_2;

public final class CrossfadePainter extends c1.b_2 {
    public pi.e_2 startMark;
    public boolean finished;
    public X0.r_2 colorFilter;
    public final c1.b_2 endPainter;
    public final n1.j_2 scaler;
    public final long duration;
    public final pi.g_2 timeSource;
    public final boolean isReversed;
    public final MutableIntState frameCounter;
    public float alpha;
    public c1.b_2 startPainter;

    public CrossfadePainter(c1.b_2 startPainter, c1.b_2 endPainter, n1.j_2 scaler, long duration, boolean isReversed) {
        super();
        this.endPainter = endPainter;
        this.scaler = scaler;
        this.duration = duration;
        this.timeSource = pi.f_2.a;
        this.isReversed = isReversed;
        this.frameCounter = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        this.alpha = 1.0f;
        this.startPainter = startPainter;
    }

    /**
     * The stored alpha is the ceiling for both painters' alphas in every later frame.
     */
    @Override
    public final boolean a(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override
    public final boolean e(X0.r_2 colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    /**
     * If either painter reports the sentinel value, that sentinel is returned unchanged. Otherwise
     * each axis takes the larger size, e.g. 100x40 and 60x80 give 100x80. A null painter counts as
     * 0, not the sentinel, so it adds no size.
     */
    @Override
    public final long h() {
        c1.b_2 startPainter = this.startPainter;
        long intrinsicSize = 0;
        long intrinsicSize2 = startPainter != null ? startPainter.h() : 0L;
        c1.b_2 endPainter = this.endPainter;
        if (endPainter != null) {
            intrinsicSize = endPainter.h();
        }
        if (intrinsicSize2 == 9205357640488583168L || intrinsicSize == 9205357640488583168L) {
            return 9205357640488583168L;
        }
        return N4_2.a(Math.max(W0.d_2.d(intrinsicSize2), W0.d_2.d(intrinsicSize)), Math.max(W0.d_2.b(intrinsicSize2), W0.d_2.b(intrinsicSize)));
    }

    @Override
    public final void i(Z0.c_2 drawScope) {
        float startAlpha;
        boolean finished = this.finished;
        c1.b_2 endPainter = this.endPainter;
        if (finished) {
            drawPainter(drawScope, endPainter, this.alpha);
            return;
        }
        // The start mark is taken lazily on the first draw, so the fade begins when drawing
        // begins, not when the painter is built.
        pi.e_2 markNow = this.startMark;
        if (markNow == null) {
            markNow = this.timeSource.a();
            this.startMark = markNow;
        }
        long now = pi.d_2.b();
        pi.c_2 unit = pi.c_2.NANOSECONDS;
        long mark = markNow.a;
        // An infinite mark is measured on its own; otherwise the elapsed time is taken against now.
        float progress = (float) pi.a_2.d((1L | mark - 1L) == Long.MAX_VALUE ? pi.a_2.l(f8.a_2.e(mark)) : f8.a_2.g(now, mark, unit)) / pi.a_2.d(this.duration);
        // Progress is clamped to 0..1 for alpha, but the unclamped value still decides finished
        // below.
        float fraction = I3_2.d(progress, 0.0f, 1.0f);
        float maxAlpha = this.alpha;
        float endAlpha = fraction * maxAlpha;
        // With duration 1000 and 250 elapsed, fraction is 0.25, so end alpha is 0.25 at alpha 1.
        // Reversed, the start painter fades to 0.75; otherwise it stays at full alpha under the
        // incoming end painter.
        if (this.isReversed) {
            startAlpha = maxAlpha - endAlpha;
        } else {
            startAlpha = maxAlpha;
        }
        this.finished = progress >= 1.0f;
        drawPainter(drawScope, this.startPainter, startAlpha);
        drawPainter(drawScope, endPainter, endAlpha);
        // Clearing startPainter lets it be released; from here on, the finished branch at the top
        // of this method draws only the end painter.
        if (this.finished) {
            this.startPainter = null;
        } else {
            // This runs only while the fade is unfinished, so the counter stops changing once the
            // end painter is fully shown.
            MutableIntState frameCounter = this.frameCounter;
            frameCounter.setIntValue(frameCounter.getIntValue() + 1);
        }
    }

    public final void drawPainter(Z0.c_2 drawScope, c1.b_2 painter, float alpha) {
        // A null painter or a non-positive alpha draws nothing, which skips the start painter once
        // it has been cleared.
        if (painter == null || Float.compare(alpha, 0.0f) <= 0) {
            return;
        }
        H_2 drawNode = (H_2) drawScope;
        long canvasSize = drawNode.e();
        long intrinsicSize = painter.h();
        long drawSize;
        // If either size is the sentinel or fails the W0.d_2.e check, the painter is drawn at the
        // canvas size. Otherwise its intrinsic size is scaled by the factor the scaler gives for
        // that canvas.
        if (intrinsicSize == 9205357640488583168L || W0.d_2.e(intrinsicSize) || canvasSize == 9205357640488583168L || W0.d_2.e(canvasSize)) {
            drawSize = canvasSize;
        } else {
            drawSize = a0_2.h(intrinsicSize, this.scaler.a(intrinsicSize, canvasSize));
        }
        // Without a usable canvas size there is nothing to centre in, so the painter is drawn
        // without translation.
        if (canvasSize == 9205357640488583168L || W0.d_2.e(canvasSize)) {
            painter.g(drawScope, drawSize, alpha, this.colorFilter);
            return;
        }
        // Center the scaled painter inside the canvas while it draws.
        float dx = (W0.d_2.d(canvasSize) - W0.d_2.d(drawSize)) / 2;
        // For example, a canvas 200 wide with a draw size of 120 gives dx = 40 on each side.
        float dy = (W0.d_2.b(canvasSize) - W0.d_2.b(drawSize)) / 2;
        Z0.b_2 drawContext = drawNode.a;
        ((P9.c_2) drawContext.b.b).y(dx, dy, dx, dy);
        // The finally block applies the opposite offsets, so the translation is undone even if the
        // painter throws. Without it, later draws on the shared context would be shifted.
        try {
            painter.g(drawScope, drawSize, alpha, this.colorFilter);
        } finally {
            P9.c_2 transform = (P9.c_2) drawContext.b.b;
            float negX = -dx;
            float negY = -dy;
            transform.y(negX, negY, negX, negY);
        }
    }
}
