/*
 * Runs one of two use case transitions on a CameraImpl, picked by taskType. Detaching removes each
 * listed use case that is still attached, then either shuts the camera down when no session
 * configs remain or rebuilds the capture session for those that do. Attaching passes the list to
 * attachUseCases and releases one use count afterwards.
 */
package app.camera.internal;

import android.text.TextUtils;

import androidx.camera.core.Preview;
import androidx.camera.core.impl.UseCaseAttachState;

import java.util.ArrayList;

public final class UseCaseDetachTask implements Runnable {
    public final int taskType;

    public final CameraImpl camera;

    public final ArrayList useCases;

    public UseCaseDetachTask(CameraImpl camera, ArrayList useCases, int taskType) {
        this.taskType = taskType;
        this.camera = camera;
        this.useCases = useCases;
    }

    @Override
    public final void run() {
        // Type 0 detaches the given use cases; any other type attaches them.
        switch (this.taskType) {
            case 0:
                CameraImpl camera = this.camera;
                ArrayList useCases = this.useCases;
                ArrayList detached = new ArrayList();
                int size = useCases.size();
                // Set to 1 when any removed use case is a Preview, so the preview value is cleared
                // once after the loop.
                int previewDetached = 0;
                int index = 0;
                while (true) {
                    if (!(index < size)) {
                        break;
                    }
                    Object next = useCases.get(index);
                    index++;
                    UseCaseInfo info = (UseCaseInfo) next;
                    UseCaseAttachState attachState = camera.useCaseAttachState;
                    UseCaseInfoValue infoValue = (UseCaseInfoValue) info;
                    // Use cases not currently attached, including duplicates removed earlier in
                    // the list, are skipped and not reported.
                    if (attachState.isUseCaseAttached(infoValue.useCaseId)) {
                        camera.useCaseAttachState.removeUseCase(infoValue.useCaseId);
                        detached.add(infoValue.useCaseId);
                        if (infoValue.useCaseType == Preview.class) {
                            previewDetached = 1;
                        }
                    }
                }
                // If nothing was actually detached, the task ends with no logging or session
                // changes.
                if (!detached.isEmpty()) {
                    camera.debugLog("Use cases [" + TextUtils.join(", ", detached) + "] now DETACHED for camera", (Throwable) null);
                    if (previewDetached != 0) {
                        camera.cameraControl.previewState.previewValue = null;
                    }
                    camera.syncAttachedUseCases();
                    // With no attached use case configs left the ZSL-disabled flag is cleared;
                    // otherwise it is recomputed from the remaining use cases.
                    if (camera.useCaseAttachState.getAttachedUseCaseConfigs().isEmpty()) {
                        camera.cameraControl.setZslDisabledByUserCaseConfig(false);
                    } else {
                        camera.updateZslDisabledState();
                    }
                    // The last session config is gone: drop a use count, reset and deactivate, and
                    // create a fresh capture session before closeCamera runs.
                    if (camera.useCaseAttachState.getAttachedSessionConfigs().isEmpty()) {
                        camera.cameraControl.decrementUseCount();
                        camera.resetCaptureSession();
                        camera.cameraControl.setActive(false);
                        camera.captureSession = camera.createCaptureSession();
                        camera.closeCamera();
                    } else {
                        camera.updateSessionConfig();
                        camera.resetCaptureSession();
                        // Only in state 9 is the rebuilt session reopened right away.
                        if (camera.state == 9) {
                            camera.openCaptureSession();
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                ArrayList toAttach = this.useCases;
                CameraImpl target = this.camera;
                CameraControlImpl cameraControl = target.cameraControl;
                try {
                    target.attachUseCases(toAttach);
                    return;
                } finally {
                    cameraControl.decrementUseCount();
                }
        }
    }
}
