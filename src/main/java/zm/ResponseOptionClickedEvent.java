/*
 * Event raised when a ResponseOption is clicked, named "response_option_clicked".
 */
package zm;

import java.util.Date;

public final class ResponseOptionClickedEvent extends ChatEvent {
    public final ResponseOption option;

    public ResponseOptionClickedEvent(ResponseOption responseOption, Date date) {
        super("response_option_clicked", date);
        this.option = responseOption;
    }
}
