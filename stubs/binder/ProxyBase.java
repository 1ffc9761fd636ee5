// Stand-in for Play services' base of binder proxies (an internal class no served library exposes): the constructor its subclass calls.
package binder;

import android.os.IBinder;

public abstract class ProxyBase {
    public final IBinder remote;
    public final String descriptor;
    public final int transactionCode;

    protected ProxyBase(IBinder remote, String descriptor, int transactionCode) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.transactionCode = transactionCode;
    }
}
