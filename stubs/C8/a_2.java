// Obfuscated name of Play services' base of binder proxies (no library exposes it): this IS binder.ProxyBase.
package C8;

import android.os.IBinder;

public abstract class a_2 extends binder.ProxyBase {
    protected a_2(IBinder remote, String descriptor, int transactionCode) {
        super(remote, descriptor, transactionCode);
    }
}
