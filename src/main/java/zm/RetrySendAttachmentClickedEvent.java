/*
 * Event asking to retry sending a given Attachment, named "retry_send_attachment_clicked".
 */
package zm;

import java.util.Date;

public final class RetrySendAttachmentClickedEvent extends ChatEvent {
    public final Attachment attachment;

    public RetrySendAttachmentClickedEvent(Attachment attachment, Date date) {
        super("retry_send_attachment_clicked", date);
        this.attachment = attachment;
    }
}
