// Invented/obfuscated name of a library type: this IS kotlin.jvm.functions.Function5 (the project's own values only).
package functions;

public interface Function5 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {}
