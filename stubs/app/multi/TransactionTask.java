// Stand-in for a class of the support-chat SDK (not served): only what the project's chat files use.
package app.multi;

/** A deferred chat task: what it acts on and its kind, kept as given (only the constructor is called). */
public final class TransactionTask {
    public final Object owner;
    public final Object host;
    public final Object callbacks;
    public final int kind;
    public final boolean done;

    public TransactionTask(Object owner, Object host, Object callbacks, int kind, boolean done) {
        this.owner = owner;
        this.host = host;
        this.callbacks = callbacks;
        this.kind = kind;
        this.done = done;
    }
}
