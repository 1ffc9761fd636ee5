/*
 * Bundles many unrelated zero-argument actions behind one function object: the integer a picks a
 * case in invoke, and b is cast to whatever type that case needs. Because of this, each selector
 * must be paired with an object of the matching type, or the first cast throws ClassCastException.
 * Cases either return a value derived from b or perform one side effect and return Unit. The two
 * largest cases decode images. One reads a buffered byte source in separate passes for bounds,
 * orientation and pixels; the other decodes an animated movie. Another case builds a navigation
 * controller and ties it to the host fragment's saved state.
 */
package androidx.lifecycle

import analytics.AnalyticsDependency
import analytics.AnalyticsRequestStorage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.r0_2
import androidx.navigation.fragment.NavHostFragment

import animated.AnimatedMovieDrawable
import argdecoding.ArgumentDecoder
import argdecoding.DecoderConfig
import bitmapconfigs.BitmapConfigs
import branches.UnmatchedBranchException
import bytestreams.BufferedByteSource
import bytestreams.SourceInputStream
import cardparams.CardParamsViewModel
import cardscanbinding.CardScanLayoutBinding
import customersheet.CustomerSheetTask
import customersheet.CustomerSheetViewModel
import decoding.BitmapDecoder
import decoding.CancellableSource
import decoding.DecodePaint
import decoding.DecodeResult
import decoding.DensityMetadata
import decoding.ExifData
import decoding.ExifMimeTypes
import decoding.MovieDecoder
import dialogvisibility.DialogVisibilityModel
import app.camera.internal.EnumOrdinal
import exifreading.ExifReader
import flows.StateHolder
import formevents.DefaultFormEventReporter
import fragmentnavigators.DialogScreenNavigator
import fragmentnavigators.FragmentScreenNavigator
import imageloading.ImageLoaderImpl
import imagerequests.LoaderDefaults
import imagesizes.TargetSize
import imageutils.AnimationCallbacks
import imageutils.Dimensions
import launching.ScopeLaunch
import manage.ManageAction
import manage.ManageActionHandler
import manage.ManageScreenHolder
import navhost.GraphInflater
import navhost.HostController
import navhost.NavArguments
import navviewmodels.EntryHandleViewModel
import app.paymentform.FormParams
import pendingwork.PendingWorkModel
import progressbinding.ProgressLayoutBinding
import progressui.ProgressHost
import routes.NavRoute
import scheduledrides.ScheduledRidesEntryViewModel
import selectionitems.CustomMethodItem
import selectionitems.ExternalMethodItem
import selectionitems.NewMethodItem
import selectionmapping.SelectionMapper
import sheetvisibility.SheetVisibilityModel
import sourcewrappers.ErrorCapturingSource
import sourcewrappers.ExifStreamAdapter
import stateproviders.NavStateProvider
import states.States
import app.taxi.comment.TaxiAddCommentViewModel
import textranges.TextRanges
import textvalues.FieldText
import transforms.PixelOpacity
import viewlookup.ViewLookup
import viewmodels.ViewModelLookup
import visibility.VisibilityModel
import webviewentry.WebViewEntryViewModel

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.ui.core.cardscan.CardScanActivity

import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.inbox.InboxViewModel
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.tickets.create.data.TicketRepository
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenViewModel
import io.intercom.android.sdk.utilities.coil.RoundedCornersAnimatedTransformation

import java.net.URLDecoder

import kotlin.math.roundToInt

import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs

// Runs one of several small actions, chosen by [a], on the object held in [b].
class w0_2(@JvmField val a: Int, @JvmField val b: Any?) : () -> Any? {

    /**
     * Any selector outside 0 to 28 reaches the last case, which treats b as a nullable WebView.
     */
    override fun invoke(): Any? {
        when (a) {
            0 -> {
                // Case 0 passes b and the factory r0_2(1) to F0_2.g. It then asks the returned
                // object's lookup for the y0 view model stored under the fixed key string.
                val factory = r0_2(1)
                val provider = F0_2.g(b as L0_2, factory, 4)
                return (provider.a as ViewModelLookup).getViewModel(y0::class, "androidx.lifecycle.internal.SavedStateHandlesVM") as y0
            }
            // Mode 0 is Context.MODE_PRIVATE, so the preferences file is opened for this app only.
            1 -> return (b as AnalyticsRequestStorage).context.getSharedPreferences("StripeAnalyticsRequestV2Storage", 0)
            // Case 2 returns b itself, only narrowed to its type. The cast throws if b holds
            // anything else.
            2 -> return b as AnalyticsDependency
            3 -> {
                val comment = (b as TaxiAddCommentViewModel).args.comment
                // The length is the index just past the last character, so a 12-character comment
                // yields the collapsed range 12..12.
                val length = comment.length
                // Cursor placed at the end of the existing text.
                val selection = TextRanges.of(length, length)
                return States.create(FieldText(4, selection, comment))
            }
            4 -> {
                val viewModel = b as ScheduledRidesEntryViewModel
                // Case 4 only posts a navigation event carrying the scheduled-rides route and
                // returns Unit. Any screen change happens in whatever consumes navigationEvents.
                val route = NavRoute("taxiScheduledRidesRoute", true, null, 12)
                viewModel.navigationEvents.post(route)
                return Unit
            }
            // Cases 5, 6 and 8 do the same thing on three different model types: each sets its
            // isVisible state to false.
            5 -> {
                (b as VisibilityModel).isVisible.updateState(null, false)
                return Unit
            }
            6 -> {
                (b as SheetVisibilityModel).isVisible.updateState(null, false)
                return Unit
            }
            7 -> {
                val viewModel = b as CustomerSheetViewModel
                // Case 7 launches a CustomerSheetTask for this view model through ScopeLaunch. It
                // returns Unit without waiting for the task to finish.
                ScopeLaunch.launch(v0_2.i(viewModel), null, 0, CustomerSheetTask(viewModel, null), 3)
                return Unit
            }
            8 -> {
                (b as DialogVisibilityModel).isVisible.updateState(null, false)
                return Unit
            }
            // Cases 9 to 12 and 22 only forward b to a static helper on the named class and return
            // its result.
            9 -> return HelpCenterViewModel.a(b as HelpCenterViewModel)
            10 -> return InboxViewModel.a(b as InboxViewModel)
            11 -> return QuestionState.a(b as QuestionState)
            12 -> return TicketsScreenViewModel.a(b as TicketRepository)
            13 -> {
                // Case 13 hands out a back-stack entry's saved-state handle, but only after two
                // guards. The entry must be attached, and its lifecycle must not be DESTROYED;
                // each guard throws with a message naming the rule.
                val entryState = (b as NavArguments).state
                if (!entryState.isAttached) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if ((entryState.lifecycle as M_2).d == x_2.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                // The default factory is held lazily, so reading value creates it on first access.
                // The handle view model is then obtained for the entry's owner with that factory.
                val factory = (entryState.defaultFactory as Lazy<*>).value as G0_2
                val provider = F0_2.g(entryState.owner as NavArguments, factory, 4)
                return (provider.a(EntryHandleViewModel::class) as EntryHandleViewModel).handle
            }
            // Reading value creates the defaults on first use; every later call reuses that same
            // instance.
            14 -> return (b as ImageLoaderImpl).lazyDefaults.value as LoaderDefaults
            // Case 15 cancels the pending work with no cause and returns Unit.
            15 -> {
                (b as PendingWorkModel).pendingWork.cancel(null)
                return Unit
            }
            // Case 16 decodes a still image from one buffered source and rotates or mirrors it if
            // its orientation data asks for that. It returns a drawable plus a flag telling
            // whether the bitmap was subsampled or scaled.
            16 -> {
                val options = BitmapFactory.Options()
                val decoder = b as BitmapDecoder
                val source = decoder.source
                // The wrapper exposes an error field that is checked after every pass and
                // rethrown. A failing read therefore surfaces as its own exception, not only as a
                // null or empty decode.
                val errorSource = ErrorCapturingSource(source.source(), 1)
                val bufferedSource = BufferedByteSource(errorSource)

                // First pass reads only the image bounds and mime type.
                options.inJustDecodeBounds = true
                // Both this pass and the orientation read go through peek(). Only the final pixel
                // decode reads bufferedSource directly and closes it with use.
                BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek(), 1), null, options)
                val boundsError = errorSource.error as Exception?
                if (boundsError != null) {
                    throw boundsError
                }
                // Bounds-only mode is switched off so the same options object can drive the real
                // decode. outWidth, outHeight, outMimeType and outConfig keep the values from the
                // first pass.
                options.inJustDecodeBounds = false

                val mimeType = options.outMimeType
                // policy decides how orientation is read. With 0 it is skipped. With 1 it is read
                // only when the mime type is in ExifMimeTypes.SUPPORTED. With 2 it is read for any
                // type, and any other value throws.
                val policy = EnumOrdinal.ordinal(2)
                val exifData = if (policy == 0) {
                    ExifData.NONE
                } else if (policy == 1 && (mimeType == null || !ExifMimeTypes.SUPPORTED.contains(mimeType))) {
                    ExifData.NONE
                } else if (policy == 1 || policy == 2) {
                    val exif = ExifReader(ExifStreamAdapter(1, SourceInputStream(bufferedSource.peek(), 1)))
                    val orientation = exif.attributeInt(1, "Orientation")
                    // Orientation values 2, 4, 5 and 7 are the mirrored ones. The rotation angle
                    // is taken separately from rotationDegrees.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    ExifData(exif.rotationDegrees(), flipped)
                } else {
                    throw UnmatchedBranchException()
                }
                val exifError = errorSource.error as Exception?
                if (exifError != null) {
                    throw exifError
                }

                // The decoded bitmap is immutable, so any transform is drawn onto a new bitmap
                // below rather than applied in place.
                options.inMutable = false
                val sdk = Build.VERSION.SDK_INT
                val decodeOptions = decoder.options
                // inPreferredColorSpace exists only from API 26, hence the version check. A null
                // colour space leaves the platform default.
                if (sdk >= 26) {
                    val colorSpace = decodeOptions.colorSpace
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                }
                options.inPremultiplied = decodeOptions.premultipliedAlpha

                val rotation = exifData.rotationDegrees
                val flipped = exifData.isFlipped
                var config = decodeOptions.config
                // When a flip or rotation will follow, a missing or hardware config becomes
                // ARGB_8888 before decoding. This gives the Canvas redraw below a software bitmap.
                if ((flipped || rotation > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha and uses half the memory per pixel of ARGB_8888. It is
                // chosen only for JPEG, which carries no alpha, and only when the caller allows
                // it.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // outConfig comes from the bounds pass. A half-float (RGBA_F16) source keeps that
                // config unless HARDWARE was requested.
                options.inPreferredConfig = if (sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                        && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config

                val metadata = source.metadata()
                val context = decodeOptions.context
                val size = decodeOptions.size
                // With density metadata and an original-size request, the image is scaled only by
                // the density ratio. For example, a density of 160 on a 480 dpi screen triples
                // each side.
                if (metadata is DensityMetadata && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                    val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                    val scale = decodeOptions.scale
                    val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else Dimensions.toPx(size.width, scale)
                    val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else Dimensions.toPx(size.height, scale)
                    // highestOneBit rounds each integer ratio down to a power of two. For example,
                    // 4000x3000 to 1000x1000 gives 4 and 3 rounded down to 2; ordinal 0 then picks
                    // 2 and ordinal 1 picks 4. A target larger than the source gives 0, which the
                    // clamp below raises to 1.
                    val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthRatio, heightRatio)
                        1 -> Math.max(widthRatio, heightRatio)
                        else -> throw UnmatchedBranchException()
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // Continuing with a sample of 2, the decoded size is 2000x1500, giving factors
                    // 0.5 and about 0.667. Max (0.667) makes both sides at least reach the target,
                    // while min (0.5) keeps both sides within it.
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    var multiplier = when (scale.ordinal) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw UnmatchedBranchException()
                    }
                    // With allowInexactSize the image is never enlarged past its sampled size,
                    // even if it then stays smaller than the target.
                    if (decodeOptions.allowInexactSize && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    val unscaled = multiplier == 1.0
                    options.inScaled = !unscaled
                    // The remaining scale is expressed as a density ratio.
                    if (!unscaled) {
                        if (multiplier > 1.0) {
                            // Int.MAX_VALUE serves as the large side of the ratio to keep
                            // precision. For example, multiplier 0.5 gives inDensity MAX_VALUE and
                            // inTargetDensity 1073741824, halving each side.
                            options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                        }
                    }
                } else {
                    // Without valid bounds, no sampling or scaling is requested and the image
                    // decodes at its own size.
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // use closes the buffered source after the pixel pass, even when decoding throws.
                var bitmap: Bitmap? = bufferedSource.use {
                    BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
                }
                val decodeError = errorSource.error as Exception?
                if (decodeError != null) {
                    throw decodeError
                }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // Setting the bitmap density to the screen density means drawing it on that screen
                // applies no further density rescale.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // The mirror is applied before the rotation, both around the centre. mapRect then
                // finds where the bitmap lands, and the translate moves that box back to the
                // origin. For example, 200x100 rotated 90 degrees lands at left 50, top -50, so it
                // shifts by (-50, 50).
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (flipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    // For 90 and 270 degrees the new bitmap swaps width and height. A null config
                    // falls back to ARGB_8888.
                    val transformed = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, DecodePaint.PAINT)
                    // The source bitmap is recycled once it has been drawn, so only the
                    // transformed bitmap is used afterwards.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The flag is also true on the density-metadata path, because that path always
                // sets inScaled.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                return DecodeResult(drawable, isSampled)
            }
            // Case 17 decodes an animated image with the platform Movie class and wraps it in a
            // drawable configured from request parameters. A null movie or a non-positive width or
            // height counts as failure.
            17 -> {
                val decoder = b as MovieDecoder
                val source = decoder.source
                val bufferedSource = BufferedByteSource(CancellableSource(source.source()))
                val movie: Movie? = bufferedSource.use { Movie.decodeStream(it.inputStream()) }
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                val isOpaque = movie.isOpaque
                val decodeOptions = decoder.options
                // An opaque movie uses RGB_565 when allowed. Otherwise a HARDWARE config on API 26
                // and above becomes ARGB_8888, and any other requested config passes through.
                val bitmapConfig = if (isOpaque && decodeOptions.allowRgb565) {
                    Bitmap.Config.RGB_565
                } else {
                    val requested = decodeOptions.config
                    if (Build.VERSION.SDK_INT >= 26 && requested == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else decodeOptions.config
                }
                val drawable = AnimatedMovieDrawable(movie, bitmapConfig, decodeOptions.scale)
                val parameters = decodeOptions.parameters
                // A missing repeat count defaults to -1. Values below -1 are rejected, so -1 and
                // everything from 0 upward are accepted.
                val repeatCount = parameters.value("coil#repeat_count") as Int? ?: -1
                if (repeatCount < -1) {
                    throw IllegalArgumentException("Invalid repeatCount: $repeatCount")
                }
                drawable.repeatCount = repeatCount
                // Both callbacks are optional, and one AnimationCallbacks entry is added only when
                // at least one of them is present.
                val onStart = parameters.value("coil#animation_start_callback") as (() -> Any?)?
                val onEnd = parameters.value("coil#animation_end_callback") as (() -> Any?)?
                if (onStart != null || onEnd != null) {
                    drawable.callbacks.add(AnimationCallbacks(onStart, onEnd))
                }
                val transformation = parameters.value("coil#animated_transformation") as RoundedCornersAnimatedTransformation?
                val drawableMovie = drawable.movie
                // With a transformation and a positive movie size, the transformation draws into a
                // Picture recorded at the movie's size, and its returned opacity is stored.
                // Otherwise the picture is cleared and opacity is reset to UNCHANGED.
                if (transformation != null && drawableMovie.width() > 0 && drawableMovie.height() > 0) {
                    val picture = Picture()
                    drawable.pixelOpacity = transformation.transform(picture.beginRecording(drawableMovie.width(), drawableMovie.height()))
                    picture.endRecording()
                    drawable.picture = picture
                    drawable.isPictureTransformed = true
                } else {
                    drawable.picture = null
                    drawable.pixelOpacity = PixelOpacity.UNCHANGED
                    drawable.isPictureTransformed = false
                }
                // invalidateSelf asks for a redraw so the new picture state takes effect.
                drawable.invalidateSelf()
                // Animated results are always reported as not sampled.
                return DecodeResult(drawable, false)
            }
            18 -> {
                // Case 18 inflates the layout without a parent and requires the progress indicator
                // child. A missing child throws with its resource name, and the root must be a
                // FrameLayout.
                val view = (b as ProgressHost).layoutInflater.inflate(2131558701, null, false)
                val indicator = ViewLookup.findById<CircularProgressIndicator>(view, 2131362531)
                if (indicator == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362531))
                }
                return ProgressLayoutBinding(view as FrameLayout, indicator)
            }
            // Case 19 returns b with no cast, so any value, including null, passes straight
            // through.
            19 -> return b
            20 -> {
                val viewModel = b as WebViewEntryViewModel
                // Case 20 posts the web view route, whose path still holds the literal placeholder
                // segment, and returns Unit.
                val route = NavRoute("webViewRoute/{argumentPlaceholder}", true, null, 12)
                viewModel.navigationEvents.post(route)
                return Unit
            }
            21 -> {
                // Case 21 looks up the fragment container only to fail early when it is missing.
                // The binding keeps just the root ConstraintLayout.
                val view = (b as CardScanActivity).layoutInflater.inflate(2131558681, null, false)
                if (ViewLookup.findById<FragmentContainerView>(view, 2131362208) == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362208))
                }
                return CardScanLayoutBinding(view as ConstraintLayout)
            }
            22 -> return Answer.MediaAnswer.MediaItem.a(b as Answer.MediaAnswer.MediaItem)
            // Case 23 builds the navigation controller for a host fragment. The fragment must
            // already be attached; otherwise its context is null and this throws.
            23 -> {
                val fragment = b as NavHostFragment
                val context = fragment.context
                if (context == null) {
                    throw IllegalStateException("NavController cannot be created before the fragment is attached")
                }
                val navController = HostController(context)
                navController.setLifecycleOwner(fragment)
                navController.setViewModelStore(fragment.viewModelStore)
                val core = navController.core
                val navigatorProvider = core.navigatorProvider
                // The dialog navigator and the fragment navigator both use the child fragment
                // manager, so their destinations live inside this fragment.
                navigatorProvider.addNavigator(DialogScreenNavigator(fragment.requireContext(), fragment.childFragmentManager))
                val id = fragment.id
                // Fall back to the default container id when the fragment has none.
                val containerId = if (id == 0 || id == -1) 2131362435 else id
                val fragmentNavigator = FragmentScreenNavigator(fragment.requireContext(), fragment.childFragmentManager, containerId)
                core.navigatorProvider.addNavigator(fragmentNavigator)

                // Any state found under the controller-state key is restored into the new
                // controller first. Only then is NavStateProvider registered under that same key.
                val savedState = fragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    navController.restoreState(savedState)
                }
                fragment.savedStateRegistry.c("android-support-nav:fragment:navControllerState", NavStateProvider(2, navController))
                // A graph id read back from saved state replaces r0, so after recreation the saved
                // id wins over the fragment arguments.
                val graphState = fragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.r0 = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.c("android-support-nav:fragment:graphId", NavStateProvider(3, fragment))

                // A non-zero r0 is inflated with no start arguments. Otherwise the graph id and
                // start-destination arguments come from the fragment arguments, and if neither
                // gives an id, no graph is set.
                val graphId = fragment.r0
                val navInflater = navController.navInflater
                if (graphId != 0) {
                    core.setGraph((navInflater.value as GraphInflater).inflate(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    var argumentGraphId = 0
                    var startDestinationArgs: Bundle? = null
                    if (arguments != null) {
                        argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                        startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (argumentGraphId != 0) {
                        core.setGraph((navInflater.value as GraphInflater).inflate(argumentGraphId), startDestinationArgs)
                    }
                }
                return navController
            }
            24 -> {
                // Case 24 maps the current payment selection to a list item. External, custom and
                // new selections each get their own item type, while null or any other kind yields
                // null.
                val value = ((b as SelectionMapper).interactor.stateContainer.selection as StateHolder).value as PaymentSelection?
                return when (value) {
                    is PaymentSelection.ExternalPaymentMethod -> ExternalMethodItem(value)
                    is PaymentSelection.CustomPaymentMethod -> CustomMethodItem(value)
                    is PaymentSelection.New -> NewMethodItem(value)
                    else -> null
                }
            }
            25 -> {
                // Case 25 reads the placeholder argument, URL-decodes it as UTF-8 (so %20 and +
                // both become spaces) and decodes the text into ZoneInfoArgs. A missing argument
                // throws a plain Throwable, not an Exception.
                val decoderConfig = DecoderConfig(0)
                val decoder = ArgumentDecoder(decoderConfig)
                val argument = (b as q0_2).a("argumentPlaceholder") as String?
                if (argument == null) {
                    throw Throwable("argumentPlaceholder not set")
                }
                val decoded = URLDecoder.decode(argument, "utf-8")
                return decoder.forType(ZoneInfoArgs::class.java).decode(decoded) as ZoneInfoArgs
            }
            // Case 26 reports a form event with the fixed us_bank_account type and returns Unit.
            26 -> {
                ((b as FormParams).eventReporter as DefaultFormEventReporter).report("us_bank_account")
                return Unit
            }
            // Case 27 fetches the handler from its provider on every call and passes it the
            // default manage action.
            27 -> {
                ((b as ManageScreenHolder).handlerProvider.get() as ManageActionHandler).handle(ManageAction.DEFAULT_ACTION)
                return Unit
            }
            // Case 28 returns the paramsState property as it is.
            28 -> return (b as CardParamsViewModel).paramsState
            else -> {
                // A null b makes this case do nothing; otherwise the WebView goes back one step in
                // its history.
                val view = b as WebView?
                view?.goBack()
                return Unit
            }
        }
    }
}
