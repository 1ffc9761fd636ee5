/*
 * Holds three independent helpers: one builds a payment method's row state, one runs an image
 * request's transformations, and one searches a Compose semantics tree for vertically scrollable
 * nodes to report as scroll capture candidates. The image step returns the result unchanged
 * whenever it cannot or need not transform. Otherwise it emits start and end events around a chain
 * in which each transformation feeds the next. The tree walk keeps siblings on an explicit stack
 * and recurses only into scrollable containers, which is how nesting depth is counted.
 */
package app.payment2

import android.graphics.Bitmap
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.isHidden
import androidx.compose.ui.scrollcapture.ScrollCaptureCandidate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.roundToIntRect
import app.items.ItemState
import app.items.ItemStateFactory
import app.items.TypeLinkResolver
import app.links.LinkTarget
import app.paymentmethods.PaymentMethod
import app.selection.SelectionState
import app.status.ActiveStatus
import coil3.BitmapImage
import coil3.EventListener
import coil3.asDrawable
import coil3.asImage
import coil3.intercept.EngineInterceptor.ExecuteResult
import coil3.request.ImageRequest
import coil3.request.Options
import coil3.request.allowConversionToBitmap
import coil3.request.bitmapConfig
import coil3.request.transformations
import coil3.size.Precision
import coil3.util.VALID_TRANSFORMATION_CONFIGS
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

object ItemHelpers {

    // Builds the row state for a payment method; the row counts as selected when its id matches selectedId.
    @JvmStatic
    fun buildItemState(
        paymentMethod: PaymentMethod,
        typeToLink: TypeLinkResolver,
        selection: SelectionState?,
        selectedId: String?,
    ): ItemState {
        // The type's value, which may be null, is resolved by typeToLink and cast to LinkTarget; a
        // resolver that returns any other type makes the cast throw ClassCastException.
        val link = typeToLink.invoke(paymentMethod.type?.value) as LinkTarget
        // A null selection, or any status other than ActiveStatus, gives false.
        val isActive = selection?.status is ActiveStatus
        val id = paymentMethod.id
        // Because of the null check, a method with no id is never selected, even when selectedId
        // is also null.
        return ItemStateFactory.create(link, paymentMethod, isActive, id != null && id == selectedId)
    }

    // Applies the request's transformations to the decoded image, converting it to a bitmap first when needed.
    @JvmStatic
    internal suspend fun transformImage(
        result: ExecuteResult,
        request: ImageRequest,
        options: Options,
        eventListener: EventListener,
    ): ExecuteResult {
        val transformations = request.transformations
        if (transformations.isEmpty()) return result

        val image = result.image
        // A non-bitmap image is returned untransformed unless the request allows converting it.
        if (image !is BitmapImage && !request.allowConversionToBitmap) return result

        // A bitmap is used as is only when its config is one that transformations accept, and a
        // null config is checked as ARGB_8888. Any other image is drawn into a new bitmap using
        // the options' config, size and scale, and whether the precision is inexact.
        val input = if (image is BitmapImage &&
            (image.bitmap.config ?: Bitmap.Config.ARGB_8888) in VALID_TRANSFORMATION_CONFIGS
        ) {
            image.bitmap
        } else {
            DrawableConversions.convertToBitmap(
                image.asDrawable(options.context.resources),
                options.bitmapConfig,
                options.size,
                options.scale,
                options.precision == Precision.INEXACT,
            )
        }
        eventListener.transformStart(request, input)
        var output = input
        // Each transformation receives the previous output, so they are applied in the order the
        // request lists them.
        for (transformation in transformations) {
            output = transformation.transform(output, options.size)
            // Checking for cancellation after each step stops the chain between transformations
            // with a CancellationException, so it does not run all of them.
            coroutineContext.ensureActive()
        }
        eventListener.transformEnd(request, output)
        // Only the image is replaced; the other fields of the result are copied unchanged.
        return result.copy(image = output.asImage())
    }

    // Walks the semantics tree depth first and reports every visible, enabled node that can scroll vertically.
    // Such a node is reported and searched on its own with a deeper depth; other nodes only have their children visited.
    @JvmStatic
    internal fun SemanticsNode.forEachSemanticsNode(
        depth: Int,
        onEach: (ScrollCaptureCandidate) -> Unit,
    ) {
        // The stack holds pending siblings, and because nodes are removed from its end, the last
        // child pushed is visited first.
        val stack = mutableVectorOf<SemanticsNode>()
        // The receiver itself is never reported; the search starts from its children.
        var children = getChildren(includeReplacedSemantics = false, includeFakeNodes = false)
        while (true) {
            stack.addAll(stack.size, children)
            while (true) {
                if (stack.size == 0) return
                val node = stack.removeAt(stack.size - 1)
                // Hidden and disabled nodes are skipped together with everything below them,
                // because their children are never pushed.
                if (node.isHidden) continue
                val config = node.unmergedConfig
                if (SemanticsProperties.Disabled in config) continue
                // Every visited node must have a coordinator for its bounds; otherwise the walk
                // stops with IllegalStateException.
                val coordinator = node.findCoordinatorToGetBounds()
                    ?: throw IllegalStateException("Expected semantics node to have a coordinator.")
                val bounds = coordinator.boundsInWindow().roundToIntRect()
                // A node with zero width or height in window coordinates is dropped together with
                // its subtree.
                if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                    val scrollByOffset = config.getOrNull(SemanticsActions.ScrollByOffset)
                    val verticalRange = config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                    // A candidate needs a ScrollByOffset action and a vertical range whose maximum
                    // is above zero, meaning content that can actually scroll.
                    if (scrollByOffset != null && verticalRange != null && verticalRange.maxValue() > 0f) {
                        // Depth counts only scrollable ancestors. If the walk starts at depth 0, a
                        // scrollable node below the receiver is reported at 1 and a scrollable
                        // node inside it at 2, while plain nodes in between add nothing.
                        val childDepth = depth + 1
                        onEach(ScrollCaptureCandidate(node, childDepth, bounds, coordinator))
                        // The recursive call searches the candidate's descendants, and continue
                        // skips pushing its children here, so they are not visited twice.
                        node.forEachSemanticsNode(childDepth, onEach)
                        continue
                    }
                    // For an ordinary visible node, its children become the next batch; break
                    // returns to the outer loop, which pushes them on top of the stack.
                    children = node.getChildren(includeReplacedSemantics = false, includeFakeNodes = false)
                    break
                }
            }
        }
    }
}
