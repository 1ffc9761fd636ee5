package app.survey

import android.graphics.Bitmap
import androidx.compose.ui.text.AnnotatedString
import app.image.ImageLoader
import kotlinx.coroutines.CoroutineScope

/** Loads the bitmap named by [source] and pairs it with that name; the bitmap is null on failure. */
class BitmapLoader(val source: AnnotatedString.Range<String>, val loader: ImageLoader) : suspend (CoroutineScope) -> Pair<String, Bitmap?> {

    override suspend fun invoke(param1: CoroutineScope): Pair<String, Bitmap?> {
        val key = source.item
        val p = loader.loadBitmap(key)
        // A failed load still returns the key, with a null bitmap, so results stay matched to
        // items.
        return Pair(key, p.getOrNull())
    }
}
