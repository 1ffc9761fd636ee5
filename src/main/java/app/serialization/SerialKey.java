/*
 * Runtime-visible annotation carrying one string value, readable through reflection.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerialKey {
    String value();
}
