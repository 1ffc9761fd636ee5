// Stand-in for a library's callback interface that reports a true/false result (not rebuilt): only the called member.
package listeners;

public interface BooleanCallback {
    void onResult(boolean result);
}
