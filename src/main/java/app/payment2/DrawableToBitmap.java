/*
 * Renders a Drawable into a Bitmap scaled through SizeCalculator. A BitmapDrawable's own bitmap is
 * reused when its config already matches and no rescale is needed. Subclasses also implement
 * measurement, progress and start callbacks.
 */
package app.payment2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import drawables.DrawableSize;
import math.MathUtils;
import size.ScaleMode;

public abstract class DrawableToBitmap {
    public static final int ZERO = 0;

    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, ScaleMode scaleMode, int i, boolean z) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap2 = ((BitmapDrawable) drawable).getBitmap();
            // Hardware configs are replaced by ARGB_8888
            if (bitmap2.getConfig() == (config != null && !BitmapConfigs.isHardwareConfig(config) ? config : Bitmap.Config.ARGB_8888)) {
                // With z set, a bitmap with a matching config is returned as is, without checking
                // its size.
                if (z) {
                    return bitmap2;
                }
                // The destination size comes back packed, with width in the high 32 bits and
                // height in the low 32. Only a multiplier of exactly 1.0 allows reuse.
                long dstSize = SizeCalculator.computeDstSize(bitmap2.getWidth(), bitmap2.getHeight(), scaleMode, i, ScaleMode.FIT);
                if (SizeCalculator.computeSizeMultiplier(bitmap2.getWidth(), bitmap2.getHeight(), (int) (dstSize >> 32), (int) (dstSize & 4294967295L), i) == 1.0) {
                    return bitmap2;
                }
            }
        }
        Drawable mutate = drawable.mutate();
        int width3 = DrawableSize.width(mutate);
        // A non-positive size, as from a drawable with no intrinsic dimensions, falls back to 512.
        if (width3 <= 0) {
            width3 = 512;
        }
        int height3 = DrawableSize.height(mutate);
        if (height3 <= 0) {
            height3 = 512;
        }
        long dstSize2 = SizeCalculator.computeDstSize(width3, height3, scaleMode, i, ScaleMode.FIT);
        double multiplier = SizeCalculator.computeSizeMultiplier(width3, height3, (int) (dstSize2 >> 32), (int) (dstSize2 & 4294967295L), i);
        // Both sides are scaled by the same multiplier and rounded, for example 200 at 0.5 gives
        // 100.
        int bitmapWidth = MathUtils.round(width3 * multiplier);
        int bitmapHeight = MathUtils.round(multiplier * height3);
        // A null or hardware config falls back to ARGB_8888, the same effective config the reuse
        // path compares against.
        Bitmap bitmap3 = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config == null || BitmapConfigs.isHardwareConfig(config) ? Bitmap.Config.ARGB_8888 : config);
        Rect bounds = mutate.getBounds();
        int i12 = bounds.left;
        int i13 = bounds.top;
        int i14 = bounds.right;
        int i15 = bounds.bottom;
        // The bounds are saved, set to the bitmap size for drawing, and then restored, so the
        // drawable's layout outside this call is unchanged.
        mutate.setBounds(0, 0, bitmapWidth, bitmapHeight);
        mutate.draw(new Canvas(bitmap3));
        mutate.setBounds(i12, i13, i14, i15);
        return bitmap3;
    }

    public abstract void onMeasured(int i);

    public abstract void onProgress(int i);

    public abstract void onStart();

    /**
     * Optional behavior defaults to no fade and no animation, and the two setters below ignore
     * their arguments.
     */
    public boolean supportsFade() {
        return false;
    }

    public boolean isAnimating() {
        return false;
    }

    public void setHasFadeIn(boolean z) {
    }

    public void setKeepOpen(boolean z) {
    }
}
