// Invented/obfuscated name of a library type: this IS kotlin.jvm.functions.Function2 (the project's own values only).
package functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
