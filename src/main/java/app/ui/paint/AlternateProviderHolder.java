/*
 * Exposes one static holder wrapping DefaultValueProvider kind 1, which yields
 * AlternatePainterDefaults.value.
 */
package app.ui.paint;

import E0.f1_2;

public abstract class AlternateProviderHolder {
    public static final f1_2 lazyAlternate = new f1_2(new DefaultValueProvider(1));
}
