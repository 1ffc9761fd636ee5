// Stand-in for the crash reporter's description of how an exception was caught (not rebuilt): no member is called.
package androidx.lifecycle;

public final class ConfigValueProvider {
}
