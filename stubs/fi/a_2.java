// Invented/obfuscated name of a library type: this IS kotlin.jvm.functions.Function0 (the project's own values only).
package fi;

public interface a_2 extends kotlin.jvm.functions.Function0 {}
