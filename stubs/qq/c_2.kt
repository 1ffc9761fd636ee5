// Obfuscated holder of the deep-link SDK's session builder (no library holds this name): a() hands the
// listener (a) and the opening link (c) on to the served Branch 5.2.0 Branch.sessionBuilder(...).init().
// The SDK is set up by Branch.getAutoInstance with the app's Branch key, which the first commit does not
// hold; until something sets it up, sessionBuilder would fail, so no session starts and the listener
// hears nothing.
package qq

import android.app.Activity
import android.net.Uri
import branch.BranchInitListener
import io.branch.referral.Branch

class c_2 {
    class b_2(val activity: Activity) {
        /** The listener told when the session starts. */
        var a: BranchInitListener? = null
        /** The link the activity was opened with, if any. */
        var c: Uri? = null

        /** Starts the session once the SDK is set up. */
        fun a() {
            if (Branch.getInstance() == null) return
            Branch.sessionBuilder(activity).withCallback(a).withData(c).init()
        }
    }
}
