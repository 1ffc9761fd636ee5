// The app's deep-link session listener that BranchObserver names (an R8-renamed class of the app, no
// library holds it): the served Branch SDK (5.2.0) hands it each session's parameters, which it keeps;
// with the SDK's server out of reach none come, so nothing is routed.
package branch

import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

class BranchInitListener(val observer: Any) : Branch.BranchReferralInitListener {
    var lastParams: JSONObject? = null

    override fun onInitFinished(params: JSONObject?, error: BranchError?) {
        lastParams = params
    }
}
