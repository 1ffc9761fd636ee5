/*
 * Supplies, for a given kind, a new array sized to the number of sources. The element type is
 * List, Object, ErrorElement, Pair2 or String depending on kind, and the array starts filled with
 * nulls.
 */
package app.address;

import java.util.List;

import core.Pair2;

import functions.ActionCallback;

import app.otp.ErrorElement;

import streams.DeferredValue;

public final class ArrayFactory implements ActionCallback {
    public final DeferredValue[] sources;
    public final int kind;

    /**
     * Only the length of sources is read here, to size the arrays.
     */
    public ArrayFactory(DeferredValue[] sources, int kind) {
        this.kind = kind;
        this.sources = sources;
    }

    @Override
    public final Object invoke() {
        // Example: with three sources, kind 13 returns a String[3] and kind 8 a Pair2[3]. Any kind
        // not listed falls back to a List array. A new array is allocated on every call.
        switch (this.kind) {
            case 0:
                return new List[this.sources.length];
            case 1:
                return new List[this.sources.length];
            case 2:
                return new List[this.sources.length];
            case 3:
                return new Object[this.sources.length];
            case 4:
                return new Object[this.sources.length];
            case 5:
                return new List[this.sources.length];
            case 6:
                return new List[this.sources.length];
            case 7:
                return new ErrorElement[this.sources.length];
            case 8:
                return new Pair2[this.sources.length];
            case 9:
                return new ErrorElement[this.sources.length];
            case 10:
                return new List[this.sources.length];
            case 11:
                return new List[this.sources.length];
            case 12:
                return new List[this.sources.length];
            case 13:
                return new String[this.sources.length];
            case 14:
                return new ErrorElement[this.sources.length];
            case 15:
                return new List[this.sources.length];
            case 16:
                return new ErrorElement[this.sources.length];
            case 17:
                return new List[this.sources.length];
            default:
                return new List[this.sources.length];
        }
    }
}
