package graphics;

import colors.AppColors;

/** The subscriptions screen's colours as packed colour values: white background, the app's accent for the status bar. */
public final class ColorValue {
    private ColorValue() {}

    public static final long background = 0xFFFFFFFFL << 32;
    public static final long accent = AppColors.accentValue;
}
