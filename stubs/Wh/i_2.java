// Obfuscated name of kotlin.coroutines.jvm.internal.SuspendLambda: this IS that class (a subclass adding nothing).
package Wh;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public i_2(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }
}
