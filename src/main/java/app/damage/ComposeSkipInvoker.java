package app.damage;

import E0.m_2;
import E0.q_2;

import Ph.z_2;

public final class ComposeSkipInvoker implements fi.e_2 {
    public static final ComposeSkipInvoker INSTANCE = new ComposeSkipInvoker();

    /**
     * Draws nothing. The test needs bit 16 set and bit 1 clear: 16 or 48 may skip, 17 never does.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        // nothing changed: let the composer skip this group if it can
        if ((((Number) changedArg).intValue() & 17) == 16) {
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.C()) {
                composerImpl.S();
            }
        }
        return z_2.a;
    }
}
