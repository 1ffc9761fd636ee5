package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.request.ImageRequest
import coil.request.SuccessResult

/** Loads the pictures that texts name (by URL) as bitmaps, through the image library (coil). */
class ImageLoader(private val context: Context) {
    private val images by lazy { coil.ImageLoader(context) }

    suspend fun loadBitmap(url: String): Result<Bitmap> = runCatching {
        val result = images.execute(ImageRequest.Builder(context).data(url).allowHardware(false).build())
        ((result as? SuccessResult)?.drawable as? BitmapDrawable)?.bitmap ?: throw java.io.IOException("no picture at $url")
    }
}
