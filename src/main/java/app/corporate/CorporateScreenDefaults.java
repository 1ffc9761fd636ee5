/*
 * Holds one shared ComposableLambda that wraps the CorporateScreenLambda singleton, built once
 * when the class loads.
 */
package app.corporate;

import composables.ComposableLambda;

public abstract class CorporateScreenDefaults {

    public static final ComposableLambda defaults;

    static {
        CorporateScreenLambda block = CorporateScreenLambda.instance;
        defaults = new ComposableLambda(false, -335402792, block);
    }
}
