/*
 * Base for events built with both name and timestamp null.
 */
package zm;

public abstract class BlankEvent extends ChatEvent {
    protected BlankEvent() {
        super(null, null);
    }
}
