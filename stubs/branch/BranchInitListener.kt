// Stand-in for the deep-link SDK's session listener (the SDK is not rebuilt): it receives the
// deep-link parameters of a session; with no SDK there are none, so nothing is routed.
package branch

import org.json.JSONObject

class BranchInitListener(val observer: Any) {
    var lastParams: JSONObject? = null

    fun onInitFinished(params: JSONObject?, error: Exception?) {
        lastParams = params
    }
}
