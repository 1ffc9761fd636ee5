// Stand-in for a class of the support-chat SDK (not served): only what the project's chat files use.
package zm;

public interface ChatHost {
    void onEvent(ChatEvent event);
}
