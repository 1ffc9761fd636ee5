// Stand-in for the deep-link SDK's session builder (not rebuilt): init reports an empty session.
package qq

import android.app.Activity
import android.net.Uri
import branch.BranchInitListener

class c_2 {
    class b_2(val activity: Activity) {
        /** The listener told when the session starts. */
        var a: BranchInitListener? = null
        /** The link the activity was opened with, if any. */
        var c: Uri? = null

        /** Starts the session: with no SDK, the listener gets no parameters. */
        fun a() {
            a?.onInitFinished(null, null)
        }
    }
}
