// Stand-in for a class of the support-chat SDK (not served): only what the project's zm files use.
package zm;

public abstract class UiUpdate {
    public final String type;

    public UiUpdate(String type) {
        this.type = type;
    }
}
