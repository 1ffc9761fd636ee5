// Stand-in for an obfuscated payment-sheet state class of a later payment SDK: stripe-android 20.47.3 (tried) has no class l in this package. Only the fields read (a, and its a).
package com.stripe.android.paymentsheet.model;

public class l {
    public final Part a;

    public l(Part a) {
        this.a = a;
    }

    /** The part of the state that is read on. */
    public static class Part {
        public final Object a;

        public Part(Object a) {
            this.a = a;
        }
    }
}
