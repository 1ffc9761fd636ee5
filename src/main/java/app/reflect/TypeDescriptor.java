package app.reflect;

import java.util.List;

/**
 * Describes a type by its classifier, its type arguments and its nullability marker.
 */
public interface TypeDescriptor extends Annotated {
    boolean isMarkedNullable();
    List getArguments();
    ClassifierDescriptor getClassifier();
}
