/*
 * Describes a callable member: invocation by positional or named arguments, its signature parts,
 * visibility and modality flags.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public interface CallableMember extends kotlin.reflect.KAnnotatedElement {
    Object call(Object... args);
    Object callBy(Map map);
    List getParameters();
    TypeDescriptor getReturnType();
    List getTypeParameters();
    Visibility getVisibility();
    boolean isAbstract();
    boolean isFinal();
    boolean isOpen();
}
