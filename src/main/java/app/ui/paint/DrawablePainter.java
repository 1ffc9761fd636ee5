/*
 * Paints a drawable stretched to fill the current draw area. The intrinsic size comes from the
 * drawable's width and height, with NaN for any dimension that is not positive. Drawing scales the
 * canvas by the ratio of area to intrinsic size per axis, draws the drawable onto the underlying
 * canvas, then passes the saved size to W7.n_2.H.
 */
package app.ui.paint;

import android.graphics.Canvas;

import p1.H_2;

import app.payment2.N4_2;

public final class DrawablePainter extends c1.b_2 {
    public final B5.m_2 drawable;

    public DrawablePainter(B5.m_2 drawable) {
        this.drawable = drawable;
    }

    @Override
    public final long h() {
        B5.m_2 drawable = this.drawable;
        int width = drawable.getWidth();
        // A zero or negative width becomes NaN, so the reported size does not claim a real
        // dimension.
        float intrinsicWidth = width > 0 ? width : Float.NaN;
        int height = drawable.getHeight();
        return N4_2.a(intrinsicWidth, height > 0 ? height : Float.NaN);
    }

    @Override
    public final void i(Z0.c_2 drawScope) {
        B5.m_2 drawable = this.drawable;
        int width = drawable.getWidth();
        // For example, an area 300 wide with a drawable 100 wide gives scaleX 3. A non-positive
        // width leaves the scale at 1.
        float scaleX = width > 0 ? W0.d_2.d(((H_2) drawScope).e()) / width : 1.0f;
        int height = drawable.getHeight();
        float scaleY = height > 0 ? W0.d_2.b(((H_2) drawScope).e()) / height : 1.0f;
        V9.c_2 drawContext = ((H_2) drawScope).a.b;
        long previousSize = drawContext.y();
        drawContext.q().f();
        try {
            ((P9.c_2) drawContext.b).D(scaleX, scaleY, 0L);
            X0.o_2 canvasHolder = ((H_2) drawScope).a.b.q();
            Canvas emptyCanvas = X0.c_2.a;
            drawable.b(((X0.b_2) canvasHolder).a);
        } finally {
            W7.n_2.H(drawContext, previousSize);
        }
    }
}
