/*
 * Turns rotation vector sensor events into a heading in degrees, published through a state flow
 * that starts at 0. onCreate looks up the sensor manager and the sensor. onStart registers the
 * listener and onStop unregisters it, so readings arrive only while the owner is started. Each
 * event is converted to a rotation matrix and remapped once for the display rotation, which gives
 * a pitch and roll. The matrix is then remapped again with axes chosen from that tilt, and the
 * azimuth of the second result becomes the published value.
 */
package tormevan.core

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Display
import android.view.Surface
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.abs

class RotationVectorSensorObserver(private val context: Context) : DefaultLifecycleObserver{

    /**
     * Assigned only in onCreate. onStart and onStop read it, so calling either before onCreate
     * throws because the lateinit property is still unset.
     */
    private lateinit var sensorManager: SensorManager
    /**
     * Stays null when the device has no default rotation vector sensor. In that case onStart
     * registers nothing and the heading stays at 0.
     */
    private var rotationSensor: Sensor? = null

    private val rotationDegreesState = MutableStateFlow(0f)

    /**
     * Read-only view for collectors. Values come from the getOrientation azimuth, so they fall
     * between -180 and 180 degrees.
     */
    val rotationDegrees = rotationDegreesState.asStateFlow()

    /**
     * Resolved once at construction, and the !! throws if the window manager service is missing.
     * Its rotation is read again on every event, so later screen rotations are picked up.
     */
    private val display: Display = @Suppress("DEPRECATION") ContextCompat
        .getSystemService(context, WindowManager::class.java)!!
        .defaultDisplay

    private val sensorListener =
        object : SensorEventListener {

            override fun onSensorChanged(event: SensorEvent) {
                // Events from any other sensor type are ignored.
                if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
                    val rotationMatrix = FloatArray(9)
                    // Fills the 9-element array as a 3x3 rotation matrix built from the rotation
                    // vector values.
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                    var axisX = SensorManager.AXIS_X
                    var axisY = SensorManager.AXIS_Y

                    // The first remap aligns device axes with the screen orientation; for example,
                    // ROTATION_90 maps X to Y and Y to minus X. Any other value keeps the defaults
                    // set above, which match ROTATION_0.
                    @Suppress("DEPRECATION")
                    when (display.rotation) {
                        Surface.ROTATION_0 -> {
                            axisX = SensorManager.AXIS_X
                            axisY = SensorManager.AXIS_Y
                        }
                        Surface.ROTATION_90 -> {
                            axisX = SensorManager.AXIS_Y
                            axisY = SensorManager.AXIS_MINUS_X
                        }
                        Surface.ROTATION_180 -> {
                            axisX = SensorManager.AXIS_MINUS_X
                            axisY = SensorManager.AXIS_MINUS_Y
                        }
                        Surface.ROTATION_270 -> {
                            axisX = SensorManager.AXIS_MINUS_Y
                            axisY = SensorManager.AXIS_X
                        }
                    }

                    // This matrix and the orientation read from it only classify the tilt below.
                    // Both arrays are overwritten by the second remap.
                    val adjustedRotationMatrix = FloatArray(9)
                    SensorManager.remapCoordinateSystem(
                        rotationMatrix,
                        axisX,
                        axisY,
                        adjustedRotationMatrix,
                    )

                    val values = FloatArray(3)
                    // Fills values with azimuth, pitch and roll in radians. Pitch (values[1]) and
                    // roll (values[2]) choose the second remapping.
                    SensorManager.getOrientation(adjustedRotationMatrix, values)

                    // Calculate the new axis remapping based on tilt
                    when {
                        // Tilted forward
                        values[1] < -Math.PI / 4 -> {
                            // Pitch below -π/4 (about -45°) puts Z in place of the Y-derived axis,
                            // with signs set per display rotation. For example, pitch -1.0 rad
                            // with ROTATION_0 selects AXIS_X and AXIS_Z, and the else branch
                            // repeats that pair.
                            @Suppress("DEPRECATION")
                            when (display.rotation) {
                                Surface.ROTATION_0 -> {
                                    axisX = SensorManager.AXIS_X
                                    axisY = SensorManager.AXIS_Z
                                }
                                Surface.ROTATION_90 -> {
                                    axisX = SensorManager.AXIS_Z
                                    axisY = SensorManager.AXIS_MINUS_X
                                }
                                Surface.ROTATION_180 -> {
                                    axisX = SensorManager.AXIS_MINUS_X
                                    axisY = SensorManager.AXIS_MINUS_Z
                                }
                                Surface.ROTATION_270 -> {
                                    axisX = SensorManager.AXIS_MINUS_Z
                                    axisY = SensorManager.AXIS_X
                                }
                                else -> {
                                    axisX = SensorManager.AXIS_X
                                    axisY = SensorManager.AXIS_Z
                                }
                            }
                        }
                        // Tilted backward
                        values[1] > Math.PI / 4 -> {
                            // Pitch above π/4 uses the same pairs as the forward case, with the
                            // sign of Z flipped in every branch; for ROTATION_0 that gives AXIS_X
                            // and AXIS_MINUS_Z.
                            @Suppress("DEPRECATION")
                            when (display.rotation) {
                                Surface.ROTATION_0 -> {
                                    axisX = SensorManager.AXIS_X
                                    axisY = SensorManager.AXIS_MINUS_Z
                                }
                                Surface.ROTATION_90 -> {
                                    axisX = SensorManager.AXIS_MINUS_Z
                                    axisY = SensorManager.AXIS_MINUS_X
                                }
                                Surface.ROTATION_180 -> {
                                    axisX = SensorManager.AXIS_MINUS_X
                                    axisY = SensorManager.AXIS_Z
                                }
                                Surface.ROTATION_270 -> {
                                    axisX = SensorManager.AXIS_Z
                                    axisY = SensorManager.AXIS_X
                                }
                                else -> {
                                    axisX = SensorManager.AXIS_X
                                    axisY = SensorManager.AXIS_MINUS_Z
                                }
                            }
                        }
                        // Normal portrait mode
                        else -> {
                            // Check if the phone is upside down
                            // Phone is turned upside down (Z axis is pointing towards the ground)
                            if (abs(values[2]) > Math.PI / 2) {
                                // Reached only when pitch is within ±π/4 and roll exceeds π/2
                                // (90°) in magnitude. The Y-derived axis of the first remap has
                                // its sign flipped, so ROTATION_0 goes from AXIS_X, AXIS_Y to
                                // AXIS_X, AXIS_MINUS_Y. Otherwise the axes from the first remap
                                // are kept, and the second remap reproduces it.
                                @Suppress("DEPRECATION")
                                when (display.rotation) {
                                    Surface.ROTATION_0 -> {
                                        axisX = SensorManager.AXIS_X
                                        axisY = SensorManager.AXIS_MINUS_Y
                                    }
                                    Surface.ROTATION_90 -> {
                                        axisX = SensorManager.AXIS_MINUS_Y
                                        axisY = SensorManager.AXIS_MINUS_X
                                    }
                                    Surface.ROTATION_180 -> {
                                        axisX = SensorManager.AXIS_MINUS_X
                                        axisY = SensorManager.AXIS_Y
                                    }
                                    Surface.ROTATION_270 -> {
                                        axisX = SensorManager.AXIS_Y
                                        axisY = SensorManager.AXIS_X
                                    }
                                    else -> {
                                        axisX = SensorManager.AXIS_X
                                        axisY = SensorManager.AXIS_MINUS_Y
                                    }
                                }
                            }
                        }
                    }

                    // Recalculate the adjusted rotation matrix using the new axis remapping
                    SensorManager.remapCoordinateSystem(
                        rotationMatrix,
                        axisX,
                        axisY,
                        adjustedRotationMatrix,
                    )

                    // Update the orientation values based on the new rotation matrix and display
                    // rotation
                    SensorManager.getOrientation(adjustedRotationMatrix, values)
                    // Only the azimuth is published; for example, 1.5708 rad becomes about 90°.
                    val rotationDegrees = Math.toDegrees(values[0].toDouble()).toFloat()

                    // A state flow emits nothing when the new value equals the current one, so
                    // identical readings do not reach collectors.
                    rotationDegreesState.value = rotationDegrees
                }
            }

            // Accuracy changes are not acted on.
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }


    override fun onCreate(owner: LifecycleOwner) {
        // The cast throws if the system returns no sensor manager.
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)

    }

    override fun onStart(owner: LifecycleOwner) {
        // Skipped when no rotation sensor was found. Otherwise the listener is registered at the
        // UI sampling rate.
        if (rotationSensor != null) {
            sensorManager.registerListener(
                /* listener = */ sensorListener,
                /* sensor = */ rotationSensor,
                /* samplingPeriodUs = */ SensorManager.SENSOR_DELAY_UI
            )
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Undoes the onStart registration, so no events arrive and the heading keeps its last
        // value while the owner is stopped.
        sensorManager.unregisterListener(sensorListener)
    }
}
