/*
 * Describes a type: its classifier, type arguments and whether it is nullable.
 */
package app.reflect;

import java.util.List;

public interface TypeDescriptor extends kotlin.reflect.KAnnotatedElement {
    boolean isMarkedNullable();
    List getArguments();
    kotlin.reflect.KClassifier getClassifier();
}
