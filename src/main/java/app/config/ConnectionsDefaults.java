/*
 * Builds four shared defaults once, when the class loads: API options carrying one beta header
 * value, a request processor from LazyFactory, the I/O dispatcher and the default logger. The
 * static block assigns every field, so any reader of this class sees all four already set.
 */
package app.config;

import network.ApiOptions;

import processing.RequestProcessor;

import logging.BetaSet;
import logging.Logger2;
import logging.Loggers;

import java.util.Collections;

import initializers.Initializer;

import concurrent.ActivityResult;

import app.payment2.LazyFactory;

import scheduling.Dispatcher;
import scheduling.IoDispatcher;

public final class ConnectionsDefaults {
    public static final ApiOptions betaFlags;
    public static final RequestProcessor serviceLocator;
    public static final IoDispatcher defaultLogger;
    public static final Logger2 defaultSettings;

    static {
        BetaSet betaSet = new BetaSet(0, Collections.singleton("financial_connections_client_api_beta=v1"));
        betaFlags = new ApiOptions(betaSet.build(), 5, (byte) 0);
        serviceLocator = LazyFactory.create(new Initializer(27));
        Dispatcher dispatcher = ActivityResult.DEFAULT;
        defaultLogger = IoDispatcher.INSTANCE;
        defaultSettings = Loggers.DEFAULT;
    }
}
