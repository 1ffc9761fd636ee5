/*
 * View model whose args are rebuilt once at construction from a URL-encoded string saved under
 * argumentPlaceholder.
 */
package app.taxi.comment

import Cd.A_2
import Cd.D_2; import Cd.a; import Cd.b
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.net.URLDecoder
import tormevan.app.ui.screens.taxiaddcomment.TaxiAddCommentArgs

class TaxiAddCommentViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val args: TaxiAddCommentArgs? = run {
        val decoder = D_2(A_2(0))
        val encoded = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val json = URLDecoder.decode(encoded, "utf-8")
        decoder.a(TaxiAddCommentArgs::class.java).b(json) as TaxiAddCommentArgs?
    }
}
