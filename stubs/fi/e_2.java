// Invented/obfuscated name of a library type: this IS kotlin.jvm.functions.Function3 (the project's own values only).
package fi;

public interface e_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {}
