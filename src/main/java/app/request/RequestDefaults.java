/*
 * Shared RequestConfig built once at class load from five EmptyMap instances and a false flag.
 */
package app.request;

import collections.EmptyMap;

import config.RequestConfig;

public abstract class RequestDefaults {

    public static final RequestConfig defaults;

    static {
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        defaults = new RequestConfig(emptyMap, emptyMap, emptyMap, emptyMap, emptyMap, false);
    }
}
