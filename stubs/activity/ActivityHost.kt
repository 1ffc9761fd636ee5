// Invented name of activity-compose's current activity (no library holds this name): the host is the real
// androidx.activity.compose.LocalActivity's activity.
package activity

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable

@Composable
fun rememberActivityHost(): Activity? = LocalActivity.current
