/*
 * A continuation frame for FileStore.build. On resume it records the result, sets label's sign
 * bit, and passes itself back to build for its owner.
 */
package cache;

public final class CacheBuildContinuation extends Wh.c_2 {
    public FileStore cache;
    public Ai.a_2 lock;
    public Object result;
    public int label;
    public final FileStore owner;

    public CacheBuildContinuation(FileStore owner, Wh.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FileStore.build(this.owner, this);
    }
}
