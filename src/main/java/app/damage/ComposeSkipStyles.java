package app.damage;

import M0.d_2;

public abstract class ComposeSkipStyles {

    /**
     * One shared instance around ComposeSkipInvoker.INSTANCE, built when the class loads.
     */
    public static final d_2 STYLE = new d_2(false, 6128510, ComposeSkipInvoker.INSTANCE);
}
