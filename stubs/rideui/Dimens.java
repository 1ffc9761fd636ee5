// Stand-in for an obfuscated dimensions holder that R8-merged lambdas read only to start its class: the base spacing in dp.
package rideui;

public final class Dimens {
    private Dimens() {}

    public static final float spacing = 8f;
}
