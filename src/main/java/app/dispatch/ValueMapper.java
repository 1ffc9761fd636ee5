/*
 * Turns one input into a result chosen by the mode fixed at construction, so one Transform serves
 * several unrelated mappings: encoder info lookup, image capture list conversion, surface
 * processor creation, and fixed boolean or null answers. Modes outside 0 to 7 use the default
 * branch, and every branch casts its input first, so a non-null input of the wrong type throws
 * ClassCastException.
 */
package app.dispatch;

import encode.EncoderInfoException;
import encode.VideoEncoderInfo;
import encode.EncoderInfoSource;
import encode.EncoderSpecs;
import codec.CodecInfoProvider;
import camera.CaptureDefaults;
import camera.CaptureFallbacks;
import functions.Transform;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

import java.util.List;

// Maps an input value in the way selected by mode.
public final class ValueMapper implements Transform {
    public final int mode;

    public ValueMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object target) {
        switch (mode) {
            case 0:
                List attachments = (List)target;
                // Returns null for any list.
                return null;
            case 1:
                EncoderInfoSource encoderInfoSource = (EncoderInfoSource)target;
                VideoEncoderInfo videoEncoderInfo = null;

                // A lookup failure is logged and yields null instead of throwing.
                try {
                    videoEncoderInfo = CodecInfoProvider.create(EncoderSpecs.toSpec(encoderInfoSource), null);
                } catch (EncoderInfoException e) {
                    Logger.w("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", (Throwable)e);
                }

                return videoEncoderInfo;
            case 2:
                final List bitList = (List)target;
                return ImageCapture.a(bitList);
            case 3:
                DynamicRange dynamicRange = (DynamicRange)target;
                return new DefaultSurfaceProcessor(dynamicRange);
            case 4:
                Void unused = (Void) target;
                Boolean accepted = Boolean.TRUE;
                // Answers true whatever the input.
                return accepted;
            case 5:
                TotalCaptureResult totalCaptureResult5 = (TotalCaptureResult)target;

                Integer aeState = null;
                return aeState;
            case 6:
                final List aeState2 = (List)target;
                // True when any element equals Boolean.TRUE; an empty list gives false.
                boolean booleanValue = aeState2.contains(Boolean.TRUE);
                return (Boolean)booleanValue;
            case 7:
                TotalCaptureResult result1 = (TotalCaptureResult)target;

                int CAMERA_STATUS_NOT_READY = CaptureDefaults.status;
                Boolean isConverged = Boolean.FALSE;
                // Answers false for any capture result.
                return isConverged;
            default:
                TotalCaptureResult result2 = (TotalCaptureResult)target;

                int CAMERA_STATUS_READY = CaptureFallbacks.status;

                Boolean isConverged2 = Boolean.FALSE;
                return isConverged2;
        }
    }
}
