/*
 * A continuation frame for FileStore.updateEntry that holds the cache, key and lock. On resume it
 * re-enters updateEntry with a null first argument and this frame.
 */
package cache;

public final class CacheKeyContinuation extends Wh.c_2 {
    public FileStore cache;
    public String key;
    public Ai.a_2 lock;
    public Object result;
    public int label;
    public final FileStore owner;

    public CacheKeyContinuation(FileStore owner, Wh.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateEntry(null, this);
    }
}
