/*
 * A continuation frame for FileStore.readEntry that carries the cache, key and lock between
 * suspensions. On resume it re-enters readEntry with a null first argument and this frame, so the
 * state it needs comes from these fields.
 */
package cache;

import java.io.IOException;

public final class CacheEntryCallContinuation extends Wh.c_2 {
    public FileStore cache;
    public String key;
    public Ai.a_2 lock;
    public Object result;
    public int label;
    public final FileStore owner;

    public CacheEntryCallContinuation(FileStore owner, Wh.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readEntry(null, this);
    }
}
