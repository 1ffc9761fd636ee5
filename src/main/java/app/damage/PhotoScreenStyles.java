package app.damage;

import M0.d_2;

public abstract class PhotoScreenStyles {

    /**
     * One shared instance around PhotoScreenInvoker.INSTANCE, built when the class loads.
     */
    public static final d_2 STYLE = new d_2(false, 149205029, PhotoScreenInvoker.INSTANCE);
}
