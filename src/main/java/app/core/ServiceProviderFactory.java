/*
 * Builds a new object from the three injected providers on every call to get(), reading them in
 * first, second, third order. The int passed last to the constructor picks the branch: 0 builds a
 * PhotoUiState, 1 a ProductUsageRequestFactory, and any other value an Interactor. Each provider's
 * result is cast to the type its branch expects. A provider wired to the wrong kind therefore
 * fails with a ClassCastException only when get() runs, not at construction.
 */
package app.core;

import ah.i_2;

import android.content.Context;

import api.RemoteDataSource;
import api.RemoteRepository;

import app.analytics.ProductUsageRequestFactory;
import app.state.StateCallback;

import coroutines.ActionRequest;

import data.Repository;

import domain.Interactor;

import java.util.Set;

import logging.Logger2;

import photo.PhotoContext;
import photo.PhotoUiState;

/** Builds one of three dependencies from its providers; {@code kind} selects which one. */
public final class ServiceProviderFactory implements ah.d_2 {
    public final int kind;
    public final i_2 firstProvider;
    public final i_2 secondProvider;
    public final i_2 thirdProvider;

    public ServiceProviderFactory(i_2 firstProvider, i_2 secondProvider, i_2 thirdProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Context context = (Context) firstProvider.get();
                ActionRequest actionRequest = (ActionRequest) secondProvider.get();
                Logger2 logger2 = (Logger2) thirdProvider.get();
                // Context and Logger2 are each read once and then shared: the Context goes to both
                // PhotoUiState and PhotoContext, and the Logger2 to both StateCallback and
                // PhotoUiState.
                return new PhotoUiState(context, new StateCallback(actionRequest, logger2, 14), logger2,
                        new PhotoContext(context));
            }
            case 1: {
                return new ProductUsageRequestFactory(
                        (Context) firstProvider.get(),
                        (fi.a_2) secondProvider.get(),
                        (Set) thirdProvider.get());
            }
            // Every kind other than 0 and 1, including negative values, lands here rather than
            // failing.
            default: {
                return new Interactor(
                        (Repository) firstProvider.get(),
                        (RemoteRepository) secondProvider.get(),
                        (RemoteDataSource) thirdProvider.get());
            }
        }
    }
}
