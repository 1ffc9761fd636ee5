/*
 * Adapts the OneSignal debug-manager interface onto the SDK's static Logging settings, so every
 * instance reads and writes the same global levels. Constructing one sets logging to WARN and
 * turns visual alerts off (NONE).
 */
package app.logging;

import com.onesignal.debug.IDebugManager;
import com.onesignal.debug.LogLevel;

public final class LogSettings implements IDebugManager {

    public LogSettings() {
        setLogLevel(LogLevel.WARN);
        setAlertLevel(LogLevel.NONE);
    }

    @Override
    public LogLevel getAlertLevel() {
        // The alert level here is the SDK's visual log level.
        return com.onesignal.debug.internal.logging.Logging.getVisualLogLevel();
    }

    @Override
    public LogLevel getLogLevel() {
        return com.onesignal.debug.internal.logging.Logging.getLogLevel();
    }

    @Override
    public void setAlertLevel(LogLevel level) {
        com.onesignal.debug.internal.logging.Logging.setVisualLogLevel(level);
    }

    @Override
    public void setLogLevel(LogLevel level) {
        com.onesignal.debug.internal.logging.Logging.setLogLevel(level);
    }
}
