// Invented name of Kotlin's property reference (kotlin.jvm.internal.PropertyReference0Impl): this IS that class.
package app.reflect;

public class PropertyReference extends kotlin.jvm.internal.PropertyReference0Impl {
    public PropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
