/*
 * Static helpers for three jobs: building a FontSpec whose weight may be swapped for the default,
 * testing whether a class loads by name while logging why not, and putting a space after every
 * digit in a string.
 */
package app.payment2;

import java.util.regex.Pattern;

import logging.Logger;
import typography.FontSettings;
import typography.FontSpec;
import typography.FontWeight;

public abstract class ReflectionUtils {
/**
 * Creates a font spec; when bit 2 of {@code mode} is set, the default weight replaces the given one.
 */
public static FontSpec createWithDefaultPolicy(
        int mVerticalScrollbarLength,
        FontWeight fontFamily1,
        int mode) {
    if ((mode & 2) != 0) {
        fontFamily1 = FontWeight.defaultWeight;
    }
    return new FontSpec(mVerticalScrollbarLength, fontFamily1, new FontSettings());
}

public static boolean isClassAvailable(String className, Logger logger) {
    Class<?> cls;
    Class<?> clsForName = null;
    try {
        // Class.forName also initializes the class. A failing static initializer therefore ends in
        // the Throwable branch and counts as unavailable.
        cls = Class.forName(className);
    } catch (ClassNotFoundException e1) {
        // A null logger only turns off logging; a class that fails to load still returns false.
        // Missing classes log at info level, while link and initialization failures log as errors.
        if (logger != null) {
            logger.info("Class not available:" + className + ": " + e1);
        }
        cls = null;
    } catch (UnsatisfiedLinkError e2) {
        if (logger != null) {
            logger.error("Failed to load (UnsatisfiedLinkError) " + className + ": " + e2);
        }
        cls = null;
    } catch (Throwable th) {
        if (logger != null) {
            logger.error("Failed to initialize " + className + ": " + th);
        }
        cls = null;
    }
    if (cls != null) {
        clsForName = cls;
    }
    return clsForName != null;
}

public static final String spaceDigits(String text) {
    // $0 is the whole match, so each digit is kept and a space follows it: "a12b" becomes "a1 2
    // b".
    return Pattern.compile("\\d").matcher(text).replaceAll("$0 ");
}
}
