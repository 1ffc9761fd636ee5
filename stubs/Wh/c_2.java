// Obfuscated name of kotlin.coroutines.jvm.internal.ContinuationImpl: this IS that class (a subclass adding nothing).
package Wh;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
