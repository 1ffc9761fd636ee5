// Stand-in for a class of the support-chat SDK (not served): the answer to whether a conversation is under way.
package zm;

public interface OngoingCheck {
    void onResult(boolean ongoing);
}
