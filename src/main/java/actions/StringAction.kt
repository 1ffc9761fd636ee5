package actions

import android.content.Context
import android.content.Intent
import android.net.Uri

/** An action on a text value that needs the host's context; [kind] 14 opens [value] as a link outside the app. */
class StringAction(private val value: String, private val kind: Int) : (Context) -> Unit {
    override fun invoke(context: Context) {
        check(kind == 14) { "unknown action $kind" }
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
