/*
 * Wraps a fragment's context so that layout inflater requests return an inflater cloned into this
 * wrapper, while every other system service comes from the base context. The cloned inflater is
 * built on the first such request and then cached. Each constructor registers a
 * ContextCleanupObserver on the fragment lifecycle and hands it this wrapper.
 */
package app.hilt.fragments;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.lifecycleobservers.ContextCleanupObserver;

public final class LayoutInflaterContextWrapper extends ContextWrapper {
    public LayoutInflater baseInflater;
    public LayoutInflater cachedInflater;

    public LayoutInflaterContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.baseInflater = baseInflater;
        ContextCleanupObserver observer = new ContextCleanupObserver(1, this);
        fragment.getLifecycle().addObserver(observer);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Object getSystemService(String str) {
        if (!"layout_inflater".equals(str)) {
            return getBaseContext().getSystemService(str);
        }
        if (this.cachedInflater == null) {
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            // Cloning with this wrapper as context means views inflated through it receive the
            // wrapper rather than the base context; only the first request pays for the clone.
            this.cachedInflater = this.baseInflater.cloneInContext(this);
        }
        return this.cachedInflater;
    }

    public LayoutInflaterContextWrapper(Context context, Fragment fragment) {
        super(context);
        ContextCleanupObserver observer = new ContextCleanupObserver(1, this);
        // No inflater is given to this constructor, so getSystemService fetches one from the base
        // context the first time it is asked.
        this.baseInflater = null;
        fragment.getLifecycle().addObserver(observer);
    }
}
