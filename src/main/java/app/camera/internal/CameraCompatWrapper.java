/*
 * Holds one delegate object in a public field and serves unrelated roles, chosen by which
 * constructor built it. As a profile installer callback it logs result codes and passes them to a
 * ProfileInstallReceiver delegate. As a future callback it stops, and in some states closes, a
 * CaptureSession delegate after a failed open. Other constructors pick an API-level camera device
 * wrapper, build cached providers from a Context, or hold a ThreadLocal or a boolean value.
 * onResult and onFailure cast wrapped to the type they need, so calling them on an instance built
 * for another role throws ClassCastException.
 */
package app.camera.internal;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.internal.measurement.D1_2;

import app.ContextHolder;
import compat.CharacteristicsWrapper;
import compat.ContextProvider;
import compat.DeviceCompatApi23;
import compat.DeviceCompatApi24;
import compat.DeviceCompatApi28;
import compat.FieldMap;
import compat.HandlerWrapper;
import config.Defaults;
import di.CachedProvider;
import dynamicrange.DynamicRangeDefaults;
import dynamicrange.DynamicRangeProfilesWrapper;
import installer.ResultCallback;
import logging.ErrorReporter;
import state.ValueFactory;
import ui.ErrorDialogHelper;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.CancellationException;

public final class CameraCompatWrapper implements ResultCallback, FutureCallback {

    // Delegate whose type depends on the constructor used.
    public Object wrapped;

    public CameraCompatWrapper(Object obj) {
        this.wrapped = obj;
    }

    public static void unregisterAll() {
        for (CameraCompatWrapper cameraCompatWrapper : ErrorReporter.wrappers) {
            cameraCompatWrapper.getClass();
            unregisterAll();
        }
    }

    public static void broadcastAll(Object... args) {
        for (CameraCompatWrapper cameraCompatWrapper : ErrorReporter.wrappers) {
            Object[] argsCopy = Arrays.copyOf(args, args.length);
            cameraCompatWrapper.getClass();
            broadcastAll(argsCopy);
        }
    }

    public static void closeAll() {
        for (CameraCompatWrapper cameraCompatWrapper : ErrorReporter.wrappers) {
            cameraCompatWrapper.getClass();
            closeAll();
        }
    }

    /**
     * Returns a wrapper around the camera's dynamic range profiles only on API 33 and above when
     * that characteristic is present; on older devices, or when it is null, it returns
     * DynamicRangeDefaults.DEFAULT instead.
     */
    public static CameraCompatWrapper fromCharacteristics(CharacteristicsWrapper characteristics) {
        CameraCompatWrapper wrapper = null;
        if (Build.VERSION.SDK_INT >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                D1_2.f("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        Build.VERSION.SDK_INT >= 33);
                wrapper = new CameraCompatWrapper(new DynamicRangeProfilesWrapper(dynamicRangeProfiles));
            }
        }
        if (wrapper == null) {
            return DynamicRangeDefaults.DEFAULT;
        }
        return wrapper;
    }

    @Override
    public void onDiagnostic() {
        // Logs the same fixed message on every call and inspects nothing.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResult(int resultCode, Serializable serializable) {
        String message;
        // Code 9 and any code not listed below fall through to an empty message.
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6, 7 and 8 log at error level with the payload cast to Throwable, so for these
        // codes the payload must be a Throwable or null; other codes ignore it.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.wrapped).setResultCode(resultCode);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast accepts only null, so any other result throws ClassCastException.
        Void unused = (Void) result;
    }

    /**
     * Builds the chain bottom-up: the context holder feeds contextObserver and the
     * ContextProvider, the dialog helper takes the cached context provider, and the combined
     * provider joins both; each step goes through CachedProvider.of.
     */
    public CameraCompatWrapper(Context context) {
        ContextHolder contextHolder = new ContextHolder(context, false);
        CachedProvider defaultsProvider = CachedProvider.of(Defaults.INSTANCE);
        androidx.lifecycle.u0_2 contextObserver = new androidx.lifecycle.u0_2(contextHolder);
        CachedProvider contextProvider = CachedProvider.of(new ContextProvider(contextHolder, defaultsProvider, contextObserver));
        CachedProvider dialogProvider = CachedProvider.of(new ErrorDialogHelper(28, contextProvider));
        this.wrapped = CachedProvider.of(new CombinedProvider(contextProvider, dialogProvider));
    }

    /**
     * Checks API levels from the highest down, so SDK 26 skips the first branch and gets
     * DeviceCompatApi24. Only the API 28 path rejects a null device at once and wraps no handler.
     */
    public CameraCompatWrapper(CameraDevice cameraDevice, Handler handler) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.wrapped = new DeviceCompatApi28(Objects.requireNonNull(cameraDevice), null);
        } else if (Build.VERSION.SDK_INT >= 24) {
            this.wrapped = new DeviceCompatApi24(cameraDevice, new HandlerWrapper(handler));
        } else if (Build.VERSION.SDK_INT >= 23) {
            this.wrapped = new DeviceCompatApi23(cameraDevice, new HandlerWrapper(handler));
        } else {
            this.wrapped = new FieldMap(cameraDevice, new HandlerWrapper(handler));
        }
    }

    /**
     * Sets the value for the calling thread only, and every entry in ErrorReporter.wrappers must
     * hold a ThreadLocal delegate, as kind 6 creates.
     */
    public void setAllThreadLocals(String value) {
        for (CameraCompatWrapper cameraCompatWrapper : ErrorReporter.wrappers) {
            ((ThreadLocal) cameraCompatWrapper.wrapped).set(value);
        }
    }

    /**
     * Kind 6 gives a per-thread slot; every other kind, including 0 and negatives, gets
     * ValueFactory.create(Boolean.FALSE).
     */
    public CameraCompatWrapper(int kind) {
        switch (kind) {
            case 6:
                this.wrapped = new ThreadLocal();
                return;
            default:
                this.wrapped = ValueFactory.create(Boolean.FALSE);
                return;
        }
    }

    /**
     * Leaves wrapped null until it is assigned through the public field.
     */
    public CameraCompatWrapper() {}

    @Override
    public void onFailure(Throwable error) {
        synchronized (((CaptureSession) this.wrapped).lock) {
            ((CaptureSession) this.wrapped).sessionOpener.stop();
            // The opener is stopped on every failure, all under the session lock, but finishClose
            // runs only for state index 3, 5 or 6 and never for a CancellationException; other
            // states are left as they are.
            int stateIndex = EnumOrdinal.indexOf(((CaptureSession) this.wrapped).state);
            if ((stateIndex == 3 || stateIndex == 5 || stateIndex == 6) && !(error instanceof CancellationException)) {
                Logger.w("CaptureSession", "Opening session with fail ".concat(EnumOrdinal.nameOf(((CaptureSession) this.wrapped).state)), error);
                ((CaptureSession) this.wrapped).finishClose();
            }
        }
    }
}
