package resources

/** The app's resources (texts) as the screens' models read them. */
class ResourceProvider(private val context: android.content.Context) {
    fun getString(id: Int): String = context.getString(id)
}
