// Invented/obfuscated name of a library type: this IS kotlin.jvm.functions.Function0 (the project's own values only).
package functions;

public interface NoArgLambda extends kotlin.jvm.functions.Function0 {}
