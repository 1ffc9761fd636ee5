// Stand-in for the push SDK's shared logging state (not rebuilt): the two levels, held for the process.
package com.onesignal.debug.internal.logging;

import debug.LogLevel;

public final class Logging {
    private static volatile LogLevel logLevel = LogLevel.WARN;
    private static volatile LogLevel visualLogLevel = LogLevel.NONE;

    private Logging() {
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static LogLevel getVisualLogLevel() {
        return visualLogLevel;
    }

    public static void setVisualLogLevel(LogLevel level) {
        visualLogLevel = level;
    }
}
