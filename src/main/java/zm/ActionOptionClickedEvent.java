/*
 * Event raised when an ActionOption is clicked, named "action_option_clicked" and stamped with the
 * given date.
 */
package zm;

import java.util.Date;

public final class ActionOptionClickedEvent extends ChatEvent {
    public final ActionOption option;

    public ActionOptionClickedEvent(ActionOption actionOption, Date date) {
        super("action_option_clicked", date);
        this.option = actionOption;
    }
}
