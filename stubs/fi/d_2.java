// Invented/obfuscated name of a library type: this IS kotlin.jvm.functions.Function2 (the project's own values only).
package fi;

public interface d_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
