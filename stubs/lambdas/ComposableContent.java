// Invented/obfuscated name of a library type: this IS kotlin.jvm.functions.Function3 (the project's own values only).
package lambdas;

public interface ComposableContent extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {}
