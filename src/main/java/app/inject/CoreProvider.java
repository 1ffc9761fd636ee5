/*
 * Produces one of three objects on demand, chosen by kind. Kind 0 gives a LinkStateHolder tied to
 * saved state, kind 1 a session built through SessionInitializer, and any other kind an
 * ActionCallbackProvider pairing two callbacks. Both inputs are read straight from the
 * InstanceProviders' value fields, and their expected types change with kind. ApplicationComponent
 * uses kind 0, and the Bootstrap constructor fixes kind 1. Any Throwable raised while building
 * escapes unwrapped.
 */
package app.inject;

import account.ContextScope;
import account.LinkStateHolder;

import app.address.AddressResult;
import app.address.SelectPhotoBlock;

import android.content.Context;

import androidx.lifecycle.q0_2;

import base.ActionCallbackProvider;
import base.Clock;

import bootstrap.Bootstrap;

import callbacks.ActionCallback;

import chat.ChatMessage;

import common.EmptySet;

import concurrency.Schedulers;

import di.InstanceProvider;
import javax.inject.Provider;

import dispatch.IoDispatcher;
import dispatch.Scheduler;

import location.LocationManager;

import logging.Logger2;
import logging.Loggers;

import network.ContextRequestFactory;

import prefs.Preferences;

import prep.PreparationRequest;

import startup.SessionInitializer;

public final class CoreProvider implements Provider {
    public final int kind;
    public final InstanceProvider first;
    public final InstanceProvider second;

    public CoreProvider(InstanceProvider first, InstanceProvider second, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        try {
            switch (this.kind) {
                case 0: {
                    // The holder is constructed before savedState.c is called with the message and
                    // key, and is returned afterwards.
                    q0_2 savedState = (q0_2) this.first.value;
                    ChatMessage chatMessage = (ChatMessage) this.second.value;
                    LinkStateHolder holder = new LinkStateHolder(savedState);
                    savedState.c(chatMessage, "LINK_ACCOUNT_HOLDER_STATE");
                    return holder;
                }
                case 1: {
                    Context context = (Context) this.first.value;
                    SelectPhotoBlock photoBlock = ((AddressResult) this.second.value).photoBlock;
                    // Kind 1 returns null unless the AddressResult carries a photo block with a
                    // non-null label, so callers must accept a null product.
                    if (photoBlock != null) {
                        String label = photoBlock.label;
                        if (label != null) {
                            EmptySet emptySet = EmptySet.INSTANCE;
                            // The request factory and its ContextScope get the application
                            // context, while SessionInitializer, LocationManager and c_2 get the
                            // original context.
                            Context applicationContext = context.getApplicationContext();
                            Logger2 logger = Loggers.DEFAULT;
                            Scheduler scheduler = Schedulers.DEFAULT;
                            IoDispatcher ioDispatcher = IoDispatcher.DEFAULT;
                            Clock clock = new Clock(logger, ioDispatcher);
                            ContextRequestFactory requestFactory = new ContextRequestFactory(applicationContext, new ContextScope(applicationContext, 14), emptySet);
                            Preferences preferences = new Preferences(clock, requestFactory);
                            return SessionInitializer.create(context, new PreparationRequest(0), new LocationManager(context, 1),
                                    new io.intercom.android.sdk.m5.home.ui.c_2(context, label), preferences);
                        }
                    }
                    return null;
                }
                // Any kind other than 0 or 1 lands here, and both providers must then hold
                // ActionCallback values.
                default: {
                    return new ActionCallbackProvider((ActionCallback) this.first.value, (ActionCallback) this.second.value);
                }
            }
        }
        catch (Throwable error) {
            // The type parameter of rethrow is inferred as RuntimeException, so checked exceptions
            // pass through get without a throws clause. The throw keyword here only tells the
            // compiler that this branch ends.
            throw CoreProvider.rethrow(error);
        }
    }

    /**
     * The Bootstrap argument is not stored; this constructor only fixes kind to 1.
     */
    public CoreProvider(Bootstrap bootstrap, InstanceProvider first, InstanceProvider second) {
        super();
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so it cannot fail, and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
