/*
 * Holds one MixedHelper in a public final field set once by the constructor.
 */
package app.inject;

import app.sync.model.MixedHelper;

public final class ClientHolder {

    public final MixedHelper client;

    public ClientHolder(MixedHelper client) {
        super();
        this.client = client;
    }
}
