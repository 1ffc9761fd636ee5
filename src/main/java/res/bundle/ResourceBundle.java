/*
 * Pairs a StyleableIds instance with an Android Resources object in one holder whose two public
 * final fields are set once by the constructor.
 */
package res.bundle;

import kotlinx.coroutines.Dispatchers;
import android.content.res.Resources;
import res.styleable.StyleableIds;

public final class ResourceBundle {
    public final StyleableIds styleables;
    public final Resources resources;

    public ResourceBundle(final StyleableIds ids, final Resources resources) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        this.styleables = ids;
        this.resources = resources;
    }
}
