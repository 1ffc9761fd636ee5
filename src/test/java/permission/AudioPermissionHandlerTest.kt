package permission

import android.Manifest
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioPermissionHandlerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun startsGrantedOnlyWhenRecordAudioIsGranted() {
        assertEquals(PermissionDenied(false), AudioPermissionHandler(activity, activity).audioPermission.value)

        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertSame(PermissionGranted.INSTANCE, AudioPermissionHandler(activity, activity).audioPermission.value)
    }
}
