/*
 * Base for events built with both name and timestamp null.
 */
package zm;

public abstract class UntimedEvent extends ChatEvent {
    protected UntimedEvent() {
        super(null, null);
    }
}
