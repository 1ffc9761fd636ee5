/*
 * Checks that AudioPermissionHandler reads the current RECORD_AUDIO grant when it is built.
 */
package permission

import android.Manifest
import android.app.Activity
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalPermissionsApi::class)
@RunWith(RobolectricTestRunner::class)
class AudioPermissionHandlerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun startsGrantedOnlyWhenRecordAudioIsGranted() {
        // With no grant, the starting value equals PermissionDenied(false).
        assertEquals(PermissionDenied(false), AudioPermissionHandler(activity, activity).audioPermission.value)

        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A new handler is built after the grant, because the value checked is the one taken at
        // construction.
        assertSame(PermissionStatus.Granted, AudioPermissionHandler(activity, activity).audioPermission.value)
    }
}
