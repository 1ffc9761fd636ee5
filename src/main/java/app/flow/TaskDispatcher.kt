/*
 * Runs one of many unrelated bodies chosen by an integer `kind`, casting the single `payload` to
 * the type that body expects. Some branches read a field or a state value. Others perform an
 * action and return `Unit`, or build an object such as a size-bounded memory cache, a
 * serialization descriptor, a decoded image, card-metadata components or an SQLite helper. The
 * kind and payload must agree, since a payload of the wrong type fails with `ClassCastException`
 * at the cast. Every kind not listed falls into the final branch.
 */
package app.flow

import androidx.compose.runtime.MutableState as e0_2

import Ef.X1_2
import Ef.Y0_2
import Ef.s1_2

import Ff.d0_2

import Gi.a0_2

import J8.P0_2

import Lg.g0_2

import Li.F_2

import android.app.ActivityManager
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import app.analytics.U_2

import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.PaymentAuthWebViewActivity

import java.io.File
import java.util.Collections

import kotlin.math.max
import kotlin.math.min

import q1.N0_2
import q1.i0_2

import tormevan.rider.data.payment.InputField

import ui.M0_2
import ui.O0_2

import app.camera.internal.Z0_2

import app.payment2.H4_2
import app.payment2.N_2
import app.payment2.Y4_2
import app.payment2.p5_2

/**
 * `invoke` re-runs the chosen branch on every call, so branches that construct objects return a
 * new one each time.
 */
class TaskDispatcher(
    val kind: Int,
    val payload: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> (payload as Af.s_2).h
        1 -> (payload as Ag.d_2).b.value as Boolean
        2 -> {
            val holder = payload as dm.p_2
            val innerSer = H4_2.c(holder.a.b())
            Ae.t_2(1, innerSer, holder)
        }
        // `:memory:` is SQLite's name for a database held only in memory.
        3 -> (payload as Z0_2).open(":memory:")
        4 -> Collections.singletonList(payload as Ph.i_2)
        5 -> {
            val context = (payload as com.google.firebase.messaging.u_2).a as Context
            // The cache gets 20% of the app's memory class, or 15% on a low-RAM device. If the
            // `ActivityManager` query throws, the 20% figure is kept.
            var percentage = 0.2
            try {
                if ((e2.g_2.f(context, ActivityManager::class.java) as ActivityManager).isLowRamDevice) {
                    percentage = 0.15
                }
            } catch (e: Exception) {
            }
            require(0.0 <= percentage && percentage <= 1.0) {
                "percent must be in the range [0.0, 1.0]."
            }
            val weakCache = K5.f_2(0)
            // If reading the memory class throws, 256 MB is used.
            var memoryClassMegabytes = 256
            try {
                val manager = e2.g_2.f(context, ActivityManager::class.java) as ActivityManager
                // 0x100000 marks an app that requested a large heap
                memoryClassMegabytes = if ((context.applicationInfo.flags and 0x100000) != 0) {
                    manager.largeMemoryClass
                } else {
                    manager.memoryClass
                }
            } catch (e: Exception) {
            }
            // The `1048576L` literal makes the product `Long`, so a large memory class does not
            // overflow `Int`. For example, a memory class of 256 at 0.2 gives 0.2 × 268435456 =
            // 53687091 bytes after truncation.
            val maxSizeBytes = (percentage * (memoryClassMegabytes * 1048576L)).toLong()
            // A size of 0, for example from a memory class of 0, uses `Q7.j_2` instead of
            // `s0.s_2`. Both receive `weakCache`, which is also passed to `K5.c_2`.
            val strongCache: K5.g_2 = if (maxSizeBytes > 0L) {
                s0.s_2(maxSizeBytes, weakCache)
            } else {
                Q7.j_2(19, weakCache)
            }
            K5.c_2(strongCache, weakCache)
        }
        6 -> {
            val serializer = payload as Ci.e_2
            val descriptor = p5_2.f(
                "kotlinx.serialization.Polymorphic",
                Ei.c_2.b,
                emptyArray<Ei.g_2>(),
                Af.j_2(4, serializer),
            )
            Ei.b_2(descriptor, serializer.a)
        }
        7 -> ((payload as ArrayList<*>)[0] as mi.j_2).d()
        8 -> {
            // The image is decoded in several passes over one buffered source. The bounds pass and
            // the EXIF pass each read through `bufferedSource.peek()`, while the final decode
            // reads the source itself.
            val bitmapOptions = BitmapFactory.Options()
            val decoder = payload as E5.e_2
            val source = decoder.a.source()
            val shortLivedSource = E5.b_2(source, 0)
            val bufferedSource = F_2(shortLivedSource)

            // A bounds-only decode fills `outWidth`, `outHeight` and `outMimeType` without
            // allocating pixels. Any exception stored in `shortLivedSource.b` is rethrown after
            // each pass.
            bitmapOptions.inJustDecodeBounds = true
            BitmapFactory.decodeStream(Li.i_2(bufferedSource.peek(), 1), null, bitmapOptions)
            (shortLivedSource.b as Exception?)?.let { throw it }

            bitmapOptions.inJustDecodeBounds = false
            val imageType = bitmapOptions.outMimeType
            // When `decoder.d.a` is 0, EXIF is read only for JPEG, WebP, HEIC and HEIF. Any other
            // value reads it for every type.
            val shouldParseOrientation = when (decoder.d.a) {
                0 -> imageType != null && (
                    imageType == "image/jpeg" ||
                        imageType == "image/webp" ||
                        imageType == "image/heic" ||
                        imageType == "image/heif"
                    )
                else -> true
            }
            // The result's `b` is used below as the rotation in degrees and its `a` as the mirror
            // flag. When parsing is skipped, `E5.k_2.c` is used instead.
            val imageOrientation =
                if (shouldParseOrientation) {
                    R2.h_2.v
                    val exif = R2.h_2(E5.l(0, Li.i_2(bufferedSource.peek(), 1)))
                    val orientation = exif.e(1, "Orientation")
                    // These EXIF orientations mirror the image
                    val isFlipped = orientation == 2 || orientation == 7 ||
                        orientation == 4 || orientation == 5
                    E5.k_2(exif.n(), isFlipped)
                } else {
                    E5.k_2.c
                }
            (shortLivedSource.b as Exception?)?.let { throw it }
            bitmapOptions.inMutable = false

            val sdkInt = Build.VERSION.SDK_INT
            val accessor = decoder.b
            // The accessor's color space is applied only on API 26 and above, and only when one is
            // set.
            if (sdkInt >= 26) {
                val colorSpaceKey = P5.h_2.c
                if (B5.q_2.e(accessor, colorSpaceKey) as ColorSpace? != null) {
                    g3.a_2.t(bitmapOptions, B5.q_2.e(accessor, colorSpaceKey) as ColorSpace)
                }
            }
            bitmapOptions.inPremultiplied = B5.q_2.e(accessor, P5.h_2.d) as Boolean
            var inputConfig = B5.q_2.e(accessor, P5.h_2.b) as Bitmap.Config?
            val rotation = imageOrientation.b
            val flipped = imageOrientation.a
            // A rotated or mirrored image is redrawn onto a new canvas further down. For that
            // case, an unset config, or one that `N_2.c` accepts, is replaced by `ARGB_8888`.
            if ((flipped || rotation > 0) && (inputConfig == null || N_2.c(inputConfig))) {
                inputConfig = Bitmap.Config.ARGB_8888
            }
            // With the `P5.h_2.g` option set, a JPEG that would decode as `ARGB_8888` uses
            // `RGB_565` instead, because JPEG carries no alpha.
            if (B5.q_2.e(accessor, P5.h_2.g) as Boolean &&
                inputConfig == Bitmap.Config.ARGB_8888 &&
                bitmapOptions.outMimeType == "image/jpeg"
            ) {
                inputConfig = Bitmap.Config.RGB_565
            }
            // If the bounds pass reported `RGBA_F16` on API 26 and above, that config is kept
            // unless `HARDWARE` was requested.
            bitmapOptions.inPreferredConfig =
                if (sdkInt >= 26 &&
                    bitmapOptions.outConfig == Bitmap.Config.RGBA_F16 &&
                    inputConfig != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    inputConfig
                }

            val outWidth = bitmapOptions.outWidth
            val outHeight = bitmapOptions.outHeight
            // Scaling is planned only when the bounds pass produced a positive width and height.
            if (outWidth > 0 && outHeight > 0) {
                // At 90 or 270 degrees, width and height are swapped so the target is measured
                // against the upright image.
                val swapDimensions = rotation == 90 || rotation == 270
                val srcWidth = if (swapDimensions) outHeight else outWidth
                val srcHeight = if (swapDimensions) outWidth else outHeight
                val maxSize = B5.q_2.e(accessor, P5.g_2.b) as Q5.f_2?
                val dstSize = accessor.b
                val scaleMode = accessor.c
                // `Y4_2.c` packs the target size into one `Long`, with the width in the high 32
                // bits and the height in the low 32 bits.
                val packedSize = Y4_2.c(srcWidth, srcHeight, dstSize, scaleMode, maxSize)
                val dstWidth = (packedSize shr 32).toInt()
                val dstHeight = (packedSize and 0xffffffffL).toInt()
                // Each factor is the largest power of two not above the source-to-target ratio.
                // For example, 4000/1000 = 4 gives 4 and 3000/1000 = 3 gives 2. A ratio of 0
                // (target larger than source) gives 0, which is raised to 1 below.
                val widthInSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                val heightInSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                // Mode 0 takes the smaller sample factor here and the larger scale below; mode 1
                // does the reverse.
                var sampleSize = when (app.camera.internal.A_2.p(scaleMode)) {
                    0 -> min(widthInSampleSize, heightInSampleSize)
                    1 -> max(widthInSampleSize, heightInSampleSize)
                    else -> throw A8.b_2()
                }
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                bitmapOptions.inSampleSize = sampleSize
                // Sampling leaves a residual scale. For example, a source of 3000, a sample size
                // of 2 and a target of 1000 give 1000 / 1500 ≈ 0.667.
                val roughScale = sampleSize.toDouble()
                val widthScale = dstWidth / (srcWidth / roughScale)
                val heightScale = dstHeight / (srcHeight / roughScale)
                var scale = when (app.camera.internal.A_2.p(scaleMode)) {
                    0 -> max(widthScale, heightScale)
                    1 -> min(widthScale, heightScale)
                    else -> throw A8.b_2()
                }
                // When `accessor.d` is 2, the scale is capped at 1.0, so the image is never
                // enlarged.
                if (accessor.d == 2 && scale > 1.0) {
                    scale = 1.0
                }
                val isExact = scale == 1.0
                bitmapOptions.inScaled = !isExact
                // `BitmapFactory` scales by `inTargetDensity` / `inDensity`. Pinning one side at
                // `Int.MAX_VALUE` gives the other side the finest resolution an `Int` allows. For
                // example, a scale of 0.5 sets the target density to about 1073741824.
                if (!isExact) {
                    if (scale > 1.0) {
                        bitmapOptions.inDensity = hi.a_2.d(Int.MAX_VALUE / scale)
                        bitmapOptions.inTargetDensity = Int.MAX_VALUE
                    } else {
                        bitmapOptions.inDensity = Int.MAX_VALUE
                        bitmapOptions.inTargetDensity = hi.a_2.d(Int.MAX_VALUE * scale)
                    }
                }
            } else {
                // With no known size, the image is decoded at full resolution with no density
                // scaling.
                bitmapOptions.inSampleSize = 1
                bitmapOptions.inScaled = false
            }

            // The final decode consumes the buffered source, and `use` closes it afterwards.
            var outBitmap = bufferedSource.use {
                BitmapFactory.decodeStream(Li.i_2(it, 1), null, bitmapOptions)
            }
            (shortLivedSource.b as Exception?)?.let { throw it }
            if (outBitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            val context = accessor.a
            outBitmap.density = context.resources.displayMetrics.densityDpi
            // Mirroring is applied before rotation, both about the centre. `mapRect` then finds
            // where the bitmap landed, and the translation moves it back to the origin. For
            // example, a 100×50 bitmap rotated 90 degrees maps to a left of 25 and a top of −25,
            // so it is shifted by (−25, 25) into a 50×100 target.
            if (flipped || rotation > 0) {
                val matrix = Matrix()
                val cx = outBitmap.width / 2f
                val cy = outBitmap.height / 2f
                if (flipped) {
                    matrix.postScale(-1f, 1f, cx, cy)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), cx, cy)
                }
                val bounds = RectF(0f, 0f, outBitmap.width.toFloat(), outBitmap.height.toFloat())
                matrix.mapRect(bounds)
                if (bounds.left != 0f || bounds.top != 0f) {
                    matrix.postTranslate(-bounds.left, -bounds.top)
                }
                val result = if (rotation != 90 && rotation != 270) {
                    Bitmap.createBitmap(
                        outBitmap.width,
                        outBitmap.height,
                        outBitmap.config ?: Bitmap.Config.ARGB_8888,
                    )
                } else {
                    Bitmap.createBitmap(
                        outBitmap.height,
                        outBitmap.width,
                        outBitmap.config ?: Bitmap.Config.ARGB_8888,
                    )
                }
                Canvas(result).drawBitmap(outBitmap, matrix, E5.n_2.a)
                // Once drawn, the decoded bitmap is recycled and replaced by the transformed copy.
                outBitmap.recycle()
                outBitmap = result
            }
            val image = B5.q_2.c(BitmapDrawable(context.resources, outBitmap))
            // The flag is true when the image was subsampled or density-scaled.
            E5.h_2(
                image,
                bitmapOptions.inSampleSize > 1 || bitmapOptions.inScaled,
            )
        }
        9 -> (payload as Ef.l).a
            .getSharedPreferences(
                "DefaultPrefsRepository",
                Context.MODE_PRIVATE,
            )
        10 -> {
            (payload as s1_2).B1.d(Y0_2.a)
            Unit
        }
        // This is true only when the state's value is non-null and its `h` is a `pg.a_2`.
        11 -> (((payload as X1_2).a as M0_2).value as We.n_2?)?.h is pg.a_2
        12 -> (payload as Ei.h_2).run {
            a0_2.f(this, k)
        }
        13 -> {
            (payload as d0_2).W0.b?.invoke(Ff.t_2.a)
            Unit
        }
        14 -> {
            val owner = payload as G4.g_2
            owner.lifecycle.a(G4.b_2(0, owner))
            Unit
        }
        15 -> ((payload as P0_2).c as e0_2).value as Boolean
        // A null payload is accepted here and does nothing.
        16 -> {
            (payload as N0_2?)?.let { (it as i0_2).a() }
            Unit
        }
        17 -> (payload as Hj.c_2).Y0.value as String
        18 -> (payload as Hl.a_2).a
        19 -> ((payload as Ij.s_2).b1.a as O0_2).value as Boolean
        20 -> {
            // The one `tracker` instance is shared by the duration provider, the remote metadata
            // source and the returned `Jd.p_2`.
            val tracker = Jd.t_2(0)
            val entryDurationProvider = f5.e_2(tracker)
            val factory = payload as Jd.r_2
            val context = factory.c
            // The cached `Gd.p_2.c` is used if set. Otherwise a configuration is rebuilt from the
            // stored key and account id, then cached. With no stored key, `checkNotNull` throws,
            // and `runCatching` turns that into a failed `Result` instead of a crash.
            val publishableKey = runCatching {
                var config = Gd.p_2.c
                if (config == null) {
                    val prefs = Gd.o_2(context).a
                    val key = prefs.getString("key_publishable_key", null)
                    config =
                        if (key != null) {
                            Gd.p_2(key, prefs.getString("key_account_id", null))
                        } else {
                            null
                        }
                    checkNotNull(config) {
                        "PaymentConfiguration was not initialized. Call PaymentConfiguration.init()."
                    }
                    Gd.p_2.c = config
                }
                config.a
            }

            val analyticsRequestExecutor = factory.b
            val productUsage = factory.a
            // Exactly one of the two events is sent. The "available" event goes out when the key
            // resolved. The "unavailable" event goes out otherwise, with `pk_undefined` as its
            // key.
            if (publishableKey.isSuccess) {
                analyticsRequestExecutor.a(
                    cf.b_2.c(
                        cf.b_2(context, publishableKey.getOrThrow(), productUsage),
                        PaymentAnalyticsEvent.CardMetadataPublishableKeyAvailable,
                        null,
                        null,
                        null,
                        null,
                        62,
                    ),
                )
            }
            if (publishableKey.exceptionOrNull() != null) {
                analyticsRequestExecutor.a(
                    cf.b_2.c(
                        cf.b_2(context, "pk_undefined", productUsage),
                        PaymentAnalyticsEvent.CardMetadataPublishableKeyUnavailable,
                        null,
                        null,
                        null,
                        null,
                        62,
                    ),
                )
            }

            // Without a resolved key, `Va.c_2(17)` is used as the metadata source in place of
            // `Jd.x_2`.
            val metadataSource: Jd.g_2 =
                if (publishableKey.exceptionOrNull() == null) {
                    val key = publishableKey.getOrThrow()
                    Jd.x_2(
                        U_2(context, Jd.q_2(key, 0), null, null, null, null, null, 32764),
                        be.j_2(key, null, 6),
                        tracker,
                        be.p_2(),
                        cf.b_2(context, key, productUsage),
                    )
                } else {
                    Va.c_2(17)
                }

            Jd.p_2(entryDurationProvider, metadataSource, f5.l(7), tracker)
        }
        21 -> (payload as M0_2).value
        22 -> E0.c_2.z(F1.z_2(6, 0L, (payload as InputField).c))
        23 -> {
            (payload as Kk.u_2).c1.p(null, false)
            Unit
        }
        24 -> {
            val factory = payload as L4.f_2
            val helper: SQLiteOpenHelper =
                if (Build.VERSION.SDK_INT >= 23 && factory.b != null && factory.d) {
                    val absolutePath = File(factory.a.noBackupFilesDir, factory.b).absolutePath
                    L4.e_2(factory.a, absolutePath, za.c_2(22), factory.c, factory.e)
                } else {
                    L4.e_2(factory.a, factory.b, za.c_2(22), factory.c, factory.e)
                }
            // Write-ahead logging follows `factory.g` on both paths.
            helper.setWriteAheadLoggingEnabled(factory.g)
            helper
        }
        25 -> (payload as B5.y_2).a.d.value as F5.i_2
        26 -> ((payload as Bf.a_2).get() as Gd.p_2).a
        27 -> (payload as CardNumberEditText)
            .B
        // This repeats kind 20's key lookup without `runCatching`. An unset configuration with no
        // stored key therefore throws `IllegalStateException` out of `invoke`.
        28 -> {
            val context = (payload as Af.B_2).b as Context
            var config = Gd.p_2.c
            if (config == null) {
                val preferences = Gd.o_2(context).a
                val storedKey = preferences.getString("key_publishable_key", null)
                val stored =
                    if (storedKey != null) {
                        Gd.p_2(storedKey, preferences.getString("key_account_id", null))
                    } else {
                        null
                    }
                checkNotNull(stored) {
                    "PaymentConfiguration was not initialized. Call PaymentConfiguration.init()."
                }
                // Caching the configuration in `Gd.p_2.c` lets later calls skip reading the
                // preferences.
                Gd.p_2.c = stored
                config = stored
            }
            config.a
        }
        else -> {
            // Every kind other than 0–28 sets `g` on the payload to true.
            PaymentAuthWebViewActivity.n
            (payload as g0_2).g = true
            Unit
        }
    }
}
