// Stand-in for a class of the support-chat SDK (not served): a file the rider sends in the chat.
package zm;

import java.io.File;

public class Attachment {
    public final File file;
    public final String name;

    public Attachment(File file) {
        this.file = file;
        this.name = file.getName();
    }
}
