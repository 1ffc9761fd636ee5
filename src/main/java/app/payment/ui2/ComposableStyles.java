/*
 * Three shared E0.f1_2 constants, each built once around a DefaultValueProvider given 8, 9 or 10.
 */
package app.payment.ui2;

import app.ui.compose2.DefaultValueProvider;

public abstract class ComposableStyles {
    public static final E0.f1_2 styleSmall = new E0.f1_2(new DefaultValueProvider(8));
    public static final E0.f1_2 styleMedium = new E0.f1_2(new DefaultValueProvider(9));
    public static final E0.f1_2 styleLarge = new E0.f1_2(new DefaultValueProvider(10));
}
