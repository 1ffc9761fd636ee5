/*
 * Seven shared ConstantProvider instances, built with arguments 3 through 9. ApplicationComponent
 * memoizes them as its clock, options, time, UI, serializer, logger and dispatcher sources.
 */
package app.inject;

import app.core.ConstantProvider;

public abstract class Factories {

    public static final ConstantProvider constantA = new ConstantProvider(3);
    public static final ConstantProvider constantB = new ConstantProvider(4);
    public static final ConstantProvider constantC = new ConstantProvider(5);
    public static final ConstantProvider constantD = new ConstantProvider(6);
    public static final ConstantProvider constantE = new ConstantProvider(7);
    public static final ConstantProvider constantF = new ConstantProvider(8);
    public static final ConstantProvider constantG = new ConstantProvider(9);
}
