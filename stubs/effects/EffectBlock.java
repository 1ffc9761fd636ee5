// Invented/obfuscated name of a library type: this IS kotlin.jvm.functions.Function2 (the project's own values only).
package effects;

public interface EffectBlock extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
