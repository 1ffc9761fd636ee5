/*
 * A load state holding page progress as a float; equality and hashing both go by the float's bit
 * pattern.
 */
package rider.webview;

public final class LoadingProgress extends WebLoadState {
    public final float progress;

    public LoadingProgress(float f) {
        this.progress = f;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingProgress)) {
            return false;
        }
        float f = this.progress;
        float f2 = ((LoadingProgress) obj).progress;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with hashCode.
        return Float.compare(f, f2) == 0;
    }

    @Override
    public int hashCode() {
        // Same bits as Float.compare, so equal states hash equally.
        return Float.floatToIntBits(this.progress);
    }

    @Override
    public String toString() {
        return "Loading(progress=" + this.progress + ')';
    }
}
