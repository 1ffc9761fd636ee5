// Stand-in for an obfuscated holder that an R8-merged lambda reads only to start its class: its default style.
package rideui;

import style.UiStyle;

public final class RideUiState {
    private RideUiState() {}

    public static final UiStyle defaultStyle = new UiStyle();
}
