/*
 * Exposes one static holder wrapping DefaultValueProvider kind 0, which yields
 * PainterDefaults.value.
 */
package app.ui.paint;

import E0.f1_2;

public abstract class DefaultProviderHolder {
    public static final f1_2 lazyDefault = new f1_2(new DefaultValueProvider(0));
}
