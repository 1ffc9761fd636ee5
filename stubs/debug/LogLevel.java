// Stand-in for the push SDK's log level (not rebuilt): its levels, least to most verbose.
package debug;

public enum LogLevel {
    NONE,
    FATAL,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE
}
