/*
 * Loads the bitmap for every item at once, waits for all of them, and drops the ones that failed.
 * Each bitmap that loaded becomes a placeholder sized from its pixel dimensions and drawn by a
 * BitmapEntry composable. The resulting map is published to target, and onDone runs after that.
 */
package app.survey

import android.graphics.Bitmap
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import app.image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads the bitmap of every item concurrently, publishes the loaded ones to [target] as inline
 * text content keyed by the item, then calls [onDone].
 */
class LoadBitmapsAction(
    val items: ArrayList<AnnotatedString.Range<String>>,
    val target: MutableStateFlow<Map<String, InlineTextContent>>,
    val onDone: () -> Unit,
    val loader: ImageLoader,
    val density: Density,
    val resourceId: PlaceholderVerticalAlign,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Start one loader per item.
        val list1: ArrayList<Deferred<Pair<String, Bitmap?>>> = ArrayList(items.size)

        for (item in items) {
            // Each async call starts its load right away in p1, so the loads run in parallel, and
            // list1 keeps the same order as items.
            val i = p1.async(block = BitmapLoader(item, loader))

            list1.add(i)
        }

        // Keep only the items whose bitmap could be loaded.
        val friends = list1.awaitAll().mapNotNull { (url, bmp) ->
            bmp?.let { url to it }
        }

        // If two items share the same string, toMap keeps only the last pair.
        val dispatched = friends.toMap()

        val map1: MutableMap<String, InlineTextContent> = LinkedHashMap()

        for (entry in dispatched) {
            // Bitmap size converted from pixels to density-independent units.
            val size = Size(entry.value.width.toFloat(), entry.value.height.toFloat()) * (1 / density.density)

            map1.put(
                entry.key,
                InlineTextContent(
                    Placeholder(
                        size.width.sp,
                        size.height.sp,
                        resourceId,
                    ),
                    composableLambdaInstance(
                        858918421,
                        true,
                        BitmapEntry(
                            entry,
                            loader,
                            size,
                        )
                    )
                )
            )
        }

        // The map is published in one step, only after every load has finished, so observers never
        // see a partly filled map.
        target.value = map1

        // onDone runs only after target holds the new map.
        onDone.invoke()
    }
}
