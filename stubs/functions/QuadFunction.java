// Invented/obfuscated name of a library type: this IS kotlin.jvm.functions.Function4 (the project's own values only).
package functions;

public interface QuadFunction extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {}
