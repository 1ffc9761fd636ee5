/*
 * Holds six shared CaseFactory instances, each built once when the class is initialized with its
 * own code; AppComponent wraps each one with SingleProvider.of.
 */
package app.di;

import app.core.CaseFactory;

public abstract class Factories {
    public static final CaseFactory factoryOne = new CaseFactory(11);
    public static final CaseFactory factoryTwo = new CaseFactory(12);
    public static final CaseFactory factoryThree = new CaseFactory(13);
    public static final CaseFactory factoryFour = new CaseFactory(14);
    public static final CaseFactory factoryFive = new CaseFactory(15);
    public static final CaseFactory factorySix = new CaseFactory(16);
}
