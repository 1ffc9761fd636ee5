package resources

import android.content.Context

/** The app's resources for the screens' models: texts by id. */
class ResourceProvider(private val context: Context) {
    fun getString(id: Int): String = context.getString(id)

    fun string(id: Int): String = context.getString(id)
}
