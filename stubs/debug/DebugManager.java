// Stand-in for the push SDK's debug settings interface (not rebuilt): the members its implementation overrides.
package debug;

public interface DebugManager {
    LogLevel getAlertLevel();

    LogLevel getLogLevel();

    void setAlertLevel(LogLevel level);

    void setLogLevel(LogLevel level);
}
