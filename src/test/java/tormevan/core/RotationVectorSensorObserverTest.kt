/*
 * Checks that RotationVectorSensorObserver turns rotation vector events into rotationDegrees only
 * between onStart and onStop. It also checks that the value stays 0 when the device has no such
 * sensor. Robolectric's shadow SensorManager registers the sensor and pushes events straight to
 * the registered listeners.
 */
package tormevan.core

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.lifecycle.LifecycleOwner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class RotationVectorSensorObserverTest {

    /**
     * Any access to lifecycle throws, so the test also proves that the observer's callbacks never
     * read the owner's lifecycle.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle get() = throw UnsupportedOperationException()
    }

    /** A rotation vector for a device lying flat, turned by [degrees] about the Z axis. */
    private fun flatTurnedBy(degrees: Double): FloatArray {
        // A rotation of θ about Z is the unit quaternion with vector part (0, 0, sin θ/2) and
        // scalar cos θ/2. For 90°, half is π/4 and the values are (0, 0, 0.7071, 0.7071).
        val half = Math.toRadians(degrees) / 2
        return floatArrayOf(0f, 0f, sin(half).toFloat(), cos(half).toFloat())
    }

    @Test
    fun rotationVectorEventBecomesHeadingWhileStarted() {
        val context = RuntimeEnvironment.getApplication()
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        shadowOf(sensorManager).addSensor(sensor)
        val observer = RotationVectorSensorObserver(context)

        observer.onCreate(owner)
        observer.onStart(owner)
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(flatTurnedBy(90.0)).build()
        )
        // A 90° turn about Z reads back as a heading of -90, within 0.5°.
        assertEquals(-90f, observer.rotationDegrees.value, 0.5f)

        observer.onStop(owner)
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(flatTurnedBy(30.0)).build()
        )
        // After onStop, the 30° event must leave the heading at -90.
        assertEquals(-90f, observer.rotationDegrees.value, 0.5f)
    }

    @Test
    fun withoutRotationSensorHeadingStaysZero() {
        val context = RuntimeEnvironment.getApplication()
        // No sensor is added here, so starting and stopping find no rotation vector sensor.
        val observer = RotationVectorSensorObserver(context)
        observer.onCreate(owner)
        observer.onStart(owner)
        observer.onStop(owner)
        assertEquals(0f, observer.rotationDegrees.value, 0f)
    }
}
