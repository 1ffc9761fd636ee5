package res.bundle;

import dispatch.IoDispatcher;
import model.Resources;
import res.styleable.StyleableIds;

public final class ResourceBundle {
    public final StyleableIds styleables;
    public final Resources resources;

    public ResourceBundle(final StyleableIds ids, final Resources resources) {
        IoDispatcher dispatcher = IoDispatcher.INSTANCE;
        this.styleables = ids;
        this.resources = resources;
    }
}
