package app.multi;

// The parts of the R8-merged class app.multi.MultiPurposeAdapter that are copies of served library classes (CameraX quirks
// and encoder profiles, material BottomSheetBehavior insets, Play measurement, Media3 TS reader, RecyclerView bounds check,
// crashlytics marker file, Compose internals): the served libraries hold them; left out of the build.

import android.content.Context;
import android.media.MediaCodec;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.internal.utils.SizeUtil;
import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import j$.util.Objects;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;


import J8.D1_2;
import J8.D_2;
import J8.N0_2;
import J8.T_2;
import J8.U_2;
import J8.W0_2;
import J8.d0_2;
import J8.n0_2;
import J8.z1_2;



public final class MergedLibraryParts implements FutureCallback, EncoderProfilesProvider, O8.a_2, h4.y_2, ij.h_2, k3.g_2,
        q2.t_2, app.otp.S0_2, c0.Q_2 {
    public final int type;
    public Object primary;
    public Object secondary;


    /**
     * Adds the record's key and value to the stored SparseArray, then writes all of its entries
     * out as two parallel arrays. Index i of "uriTimestamps" belongs to index i of "uriSources". A
     * repeated key replaces the earlier timestamp. A value that is not a Long fails the cast.
     */
    public void saveUriSources() {
        n0_2 measurementService = (n0_2) ((W0_2) this.secondary).b;
        d0_2 store = measurementService.h;
        n0_2.e(store);
        SparseArray uriSources = store.s1();
        D1_2 record = (D1_2) this.primary;
        uriSources.put(record.c, record.b);
        d0_2 store1 = measurementService.h;
        n0_2.e(store1);
        int[] sources = new int[uriSources.size()];
        long[] timestamps = new long[uriSources.size()];
        for (int i = 0; i < uriSources.size(); i++) {
            sources[i] = uriSources.keyAt(i);
            timestamps[i] = (Long) uriSources.valueAt(i);
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sources);
        bundle.putLongArray("uriTimestamps", timestamps);
        store1.p.n(bundle);
    }

    @Override
    public Integer a() {
        return 2132018093;
    }

    @Override
    public ui.O0_2 b() {
        return (ui.O0_2) this.secondary;
    }

    @Override
    public void c(i3.q_2 sectionData) {
        // t() is called twice. The second call happens only when the first returns 0, so parsing
        // goes on only when the first value is 0 and the second has bit 0x80 set.
        if (sectionData.t() != 0 || (sectionData.t() & 0x80) == 0) {
            return;
        }
        sectionData.G(6);
        // Each entry takes 4 bytes, and any remainder is ignored. A value of 13 gives 3 entries.
        int programCount = sectionData.a() / 4;
        int i = 0;
        h4.A_2 reader;
        while (true) {
            reader = (h4.A_2) this.secondary;
            if (i >= programCount) {
                break;
            }
            // The scratch buffer is the 4-byte one created by the h4.A_2 constructor and is reused
            // for every entry.
            A3.J_2 scratch = (A3.J_2) this.primary;
            sectionData.e(0, 4, scratch.d);
            scratch.q(0);
            // The widths 16, 3 and 13 add up to 32 bits, which matches the 4 bytes copied into the
            // scratch buffer for each entry.
            int programNumber = scratch.i(16);
            scratch.t(3);
            // Program number 0 is read past but never registered.
            if (programNumber == 0) {
                scratch.t(13);
            } else {
                int pid = scratch.i(13);
                // A pid is registered only once. reader.m counts only newly added pids, so repeats
                // leave it unchanged.
                if (reader.g.get(pid) == null) {
                    reader.g.put(pid, new h4.z_2(new Ii.B_2(reader, pid)));
                    reader.m++;
                }
            }
            i++;
        }
        // Key 0 is removed after the loop, whether or not any entry added it.
        reader.g.remove(0);
    }

    @Override
    public void d(i3.v_2 timestampAdjuster, A3.q_2 extractorOutput, h4.C_2 idGenerator) {
    }

    @Override
    public ui.M0_2 e() {
        return (ui.O0_2) this.primary;
    }

    @Override
    public F1.J_2 f() {
        return rg.B_2.a;
    }

    @Override
    public String g() {
        return "10-80-00";
    }

    @Override
    public EncoderProfilesProxy getAll(int quality) {
        return getEncoderProfiles(quality);
    }

    @Override
    public N1.m_2 getLayoutDirection() {
        return null;
    }

    @Override
    public String h(String value) {
        return value;
    }

    @Override
    public boolean hasProfile(int quality) {
        return getEncoderProfiles(quality) != null;
    }

    @Override
    public int i() {
        return 0;
    }

    @Override
    public String j(String value) {
        return value;
    }

    @Override
    public Object k(Task task) {
        // Only a successful task whose Bundle holds "google.messenger" triggers a second request,
        // made with the stored bundle. A failed task or a null result is returned unchanged.
        S7.b_2 rpc = (S7.b_2) this.primary;
        if (!task.i()) {
            return task;
        }
        BaseBundle bundle = (Bundle) task.g();
        return bundle != null && bundle.containsKey("google.messenger")
                ? rpc.a((Bundle) this.secondary).n(S7.i_2.c, S7.d_2.d)
                : task;
    }

    @Override
    public q2.v0_2 l(View view, q2.v0_2 insets) {
        A3.d_2 initialPadding = (A3.d_2) this.secondary;
        int paddingStart = initialPadding.a;
        A.l insetsCallback = (A.l) this.primary;
        q2.r0_2 insetsImpl = insets.a;
        h2.b_2 systemBars = insetsImpl.g(519);
        h2.b_2 mandatoryGestures = insetsImpl.g(32);
        int insetTop = systemBars.b;
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) insetsCallback.b;
        bottomSheetBehavior.insetTop = insetTop;
        boolean rtl = l9.k_2.e(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (bottomSheetBehavior.paddingBottomSystemWindowInsets) {
            bottomSheetBehavior.insetBottom = insets.a();
            // The bottom padding is the inset plus the initial bottom padding, so reapplying
            // insets does not stack them.
            paddingBottom = bottomSheetBehavior.insetBottom + initialPadding.c;
        }
        int paddingEnd = initialPadding.b;
        int insetLeft = systemBars.a;
        if (bottomSheetBehavior.paddingLeftSystemWindowInsets) {
            // Padding in RTL layouts. The left side uses the initial end padding and the right
            // side uses the start padding. With start 16, end 8 and a left inset of 24, LTR gives
            // 40 and RTL gives 32.
            paddingLeft = (rtl ? paddingEnd : paddingStart) + insetLeft;
        }
        int insetRight = systemBars.c;
        if (bottomSheetBehavior.paddingRightSystemWindowInsets) {
            paddingRight = (!rtl ? paddingEnd : paddingStart) + insetRight;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged = false;
        // Margins are written only when they differ from the inset.
        if (bottomSheetBehavior.marginLeftSystemWindowInsets && marginLayoutParams.leftMargin != insetLeft) {
            marginLayoutParams.leftMargin = insetLeft;
            marginsChanged = true;
        }
        if (bottomSheetBehavior.marginRightSystemWindowInsets && marginLayoutParams.rightMargin != insetRight) {
            marginLayoutParams.rightMargin = insetRight;
            marginsChanged = true;
        }
        if (bottomSheetBehavior.marginTopSystemWindowInsets && marginLayoutParams.topMargin != systemBars.b) {
            marginLayoutParams.topMargin = systemBars.b;
            marginsChanged = true;
        }
        // setLayoutParams is called only when a margin actually changed, which avoids requesting
        // layout on every inset pass.
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean useGestureInset = insetsCallback.a;
        if (useGestureInset) {
            bottomSheetBehavior.gestureInsetBottom = mandatoryGestures.d;
        }
        // o(false) runs only when bottom padding or the gesture inset is in use. The insets are
        // returned unconsumed in every case.
        if (!bottomSheetBehavior.paddingBottomSystemWindowInsets && !useGestureInset) {
            return insets;
        }
        bottomSheetBehavior.o(false);
        return insets;
    }

    @Override
    public int m() {
        return 8;
    }

    @Override
    public String n(String input) {
        // Everything except digits is removed before a0 is called. "12 34-56" becomes "123456".
        StringBuilder builder = new StringBuilder();
        int length = input.length();
        for (int i = 0; i < length; i++) {
            char ch = input.charAt(i);
            if (Character.isDigit(ch)) {
                builder.append(ch);
            }
        }
        return oi.o_2.a0(6, builder.toString());
    }

    @Override
    public Object o(c0.M_2 block, c0.J_2 continuation) {
        a0.g0_2 priority = a0.g0_2.UserInput;
        Ba.H_2 mutateBlock = new Ba.H_2(this, block, null, 6);
        Object result = ((f5.q_2) this.secondary).c(priority, mutateBlock, continuation);
        // COROUTINE_SUSPENDED must be returned as is. Any other result is replaced with unit.
        if (result == Vh.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Ph.z_2.a;
    }

    @Override
    public void onFailure(ij.e_2 call, Throwable error) {
        ((ij.m_2) this.secondary).a.execute(new A.h_2(this, (ij.h_2) this.primary, error, 27));
    }

    @Override
    public void onResponse(ij.e_2 call, ij.Q_2 response) {
        ((ij.m_2) this.secondary).a.execute(new A.h_2(this, (ij.h_2) this.primary, response, 26));
    }

    @Override
    public void onSuccess(Object result) {
        ((O.y_2) this.secondary).k.n.remove((O.j_2) this.primary);
    }

    @Override
    public boolean p() {
        return true;
    }

    @Override
    public boolean q() {
        return true;
    }

    public Size[] filterSupportedSizes(Size[] sizes, int format) {
        ArrayList sizeList = new ArrayList<>(Arrays.asList(sizes));
        ExtraSupportedOutputSizeQuirk extraSupportedOutputSizeQuirk = (ExtraSupportedOutputSizeQuirk) this.primary;
        // Extra sizes are appended only when the quirk was found in the constructor. They can
        // duplicate sizes already in the list.
        if (extraSupportedOutputSizeQuirk != null) {
            Size[] extraSizes;
            if (format == 34 && "motorola".equalsIgnoreCase(Build.BRAND)
                    && "moto e5 play".equalsIgnoreCase(Build.MODEL)) {
                extraSizes = new Size[]{new Size(1440, 1080), new Size(960, 720)};
            } else {
                extraSizes = new Size[0];
            }
            if (extraSizes.length > 0) {
                sizeList.addAll(Arrays.asList(extraSizes));
            }
        }
        A.c_2 excludedSizesContainer = (A.c_2) this.secondary;
        List excludedSizes;
        if ((ExcludedSupportedSizesQuirk) z.a_2.a.get(ExcludedSupportedSizesQuirk.class) == null) {
            excludedSizes = new ArrayList<>();
        } else {
            String cameraId = excludedSizesContainer.b;
            String brand = Build.BRAND;
            ArrayList sizesToExclude;
            if ("OnePlus".equalsIgnoreCase(brand) && "OnePlus6".equalsIgnoreCase(Build.DEVICE)) {
                sizesToExclude = new ArrayList<>();
                if (cameraId.equals("0") && format == 256) {
                    sizesToExclude.add(new Size(4160, 3120));
                    sizesToExclude.add(new Size(4000, 3000));
                }
                excludedSizes = sizesToExclude;
            } else if (!"OnePlus".equalsIgnoreCase(brand) || !"OnePlus6T".equalsIgnoreCase(Build.DEVICE)) {
                if ("HUAWEI".equalsIgnoreCase(brand) && "HWANE".equalsIgnoreCase(Build.DEVICE)) {
                    sizesToExclude = new ArrayList<>();
                    if (cameraId.equals("0") && (format == 34 || format == 35)) {
                        sizesToExclude.add(new Size(720, 720));
                        sizesToExclude.add(new Size(400, 400));
                    }
                    excludedSizes = sizesToExclude;
                } else if (ExcludedSupportedSizesQuirk.d()) {
                    sizesToExclude = new ArrayList<>();
                    if (cameraId.equals("0")) {
                        // For camera "0", format 34 excludes 4128x3096 in addition to the sizes
                        // that format 35 excludes.
                        if (format != 34) {
                            if (format == 35) {
                                sizesToExclude.add(new Size(4128, 2322));
                                sizesToExclude.add(new Size(3088, 3088));
                                sizesToExclude.add(new Size(3264, 2448));
                                sizesToExclude.add(new Size(3264, 1836));
                                sizesToExclude.add(new Size(2048, 1536));
                                sizesToExclude.add(new Size(2048, 1152));
                                sizesToExclude.add(new Size(1920, 1080));
                            }
                        } else {
                            sizesToExclude.add(new Size(4128, 3096));
                            sizesToExclude.add(new Size(4128, 2322));
                            sizesToExclude.add(new Size(3088, 3088));
                            sizesToExclude.add(new Size(3264, 2448));
                            sizesToExclude.add(new Size(3264, 1836));
                            sizesToExclude.add(new Size(2048, 1536));
                            sizesToExclude.add(new Size(2048, 1152));
                            sizesToExclude.add(new Size(1920, 1080));
                        }
                    } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                        sizesToExclude.add(new Size(3264, 2448));
                        sizesToExclude.add(new Size(3264, 1836));
                        sizesToExclude.add(new Size(2448, 2448));
                        sizesToExclude.add(new Size(1920, 1920));
                        sizesToExclude.add(new Size(2048, 1536));
                        sizesToExclude.add(new Size(2048, 1152));
                        sizesToExclude.add(new Size(1920, 1080));
                    }
                    excludedSizes = sizesToExclude;
                } else if (ExcludedSupportedSizesQuirk.c()) {
                    sizesToExclude = new ArrayList<>();
                    if (cameraId.equals("0")) {
                        if (format != 34) {
                            if (format == 35) {
                                sizesToExclude.add(new Size(2048, 1536));
                                sizesToExclude.add(new Size(2048, 1152));
                                sizesToExclude.add(new Size(1920, 1080));
                            }
                        } else {
                            sizesToExclude.add(new Size(4128, 3096));
                            sizesToExclude.add(new Size(4128, 2322));
                            sizesToExclude.add(new Size(3088, 3088));
                            sizesToExclude.add(new Size(3264, 2448));
                            sizesToExclude.add(new Size(3264, 1836));
                            sizesToExclude.add(new Size(2048, 1536));
                            sizesToExclude.add(new Size(2048, 1152));
                            sizesToExclude.add(new Size(1920, 1080));
                        }
                    } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                        sizesToExclude.add(new Size(2576, 1932));
                        sizesToExclude.add(new Size(2560, 1440));
                        sizesToExclude.add(new Size(1920, 1920));
                        sizesToExclude.add(new Size(2048, 1536));
                        sizesToExclude.add(new Size(2048, 1152));
                        sizesToExclude.add(new Size(1920, 1080));
                    }
                    excludedSizes = sizesToExclude;
                } else if (!"REDMI".equalsIgnoreCase(brand) || !"joyeuse".equalsIgnoreCase(Build.DEVICE)) {
                    Logger.w("ExcludedSupportedSizesQuirk",
                            "Cannot retrieve list of supported sizes to exclude on this device.");
                    excludedSizes = Collections.EMPTY_LIST;
                } else {
                    sizesToExclude = new ArrayList<>();
                    if (cameraId.equals("0") && format == 256) {
                        sizesToExclude.add(new Size(9280, 6944));
                    }
                    excludedSizes = sizesToExclude;
                }
            } else {
                sizesToExclude = new ArrayList<>();
                if (cameraId.equals("0") && format == 256) {
                    sizesToExclude.add(new Size(4160, 3120));
                    sizesToExclude.add(new Size(4000, 3000));
                }
                excludedSizes = sizesToExclude;
            }
        }
        if (!excludedSizes.isEmpty()) {
            // removeAll drops every entry equal in width and height, duplicates included.
            sizeList.removeAll(excludedSizes);
        }
        // An empty result is only logged. The empty array is still returned.
        if (sizeList.isEmpty()) {
            Logger.w("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.");
        }
        return (Size[]) sizeList.toArray(new Size[0]);
    }

    @Override
    public app.otp.Z0_2 s(String input) {
        if (oi.o_2.G(input)) {
            return zg.a1_2.c;
        }
        // The 6 here matches the 6 that n passes to a0.
        if (input.length() < 6) {
            return new zg.b1_2(2132018094);
        }
        return zg.e1_2.a;
    }

    public void createMarkerFile() {
        String markerName = (String) this.primary;
        // createNewFile leaves an existing marker in place. An IOException is only logged.
        try {
            da.b_2 fileStore = (da.b_2) this.secondary;
            new File((File) fileStore.c, markerName).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(markerName), e);
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 2:
                return "ImageSize{width=" + ((Bh.b_2) this.primary) + ", height=" + ((Bh.b_2) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Scans from fromIndex toward toIndex, with toIndex excluded, in either direction. A child
     * matching the preferred flags is returned at once. Otherwise the last child matching the
     * acceptable flags is returned. Equal indices, or no match, give null.
     */
    public View findChildView(int fromIndex, int toIndex, int preferredBoundFlags, int acceptableBoundFlags) {
        androidx.recyclerview.widget.X_2 callback = (androidx.recyclerview.widget.X_2) this.primary;
        int parentStart = callback.d();
        int parentEnd = callback.c();
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptableMatch = null;
        while (fromIndex != toIndex) {
            View child;
            switch (callback.a) {
                case 0:
                    child = callback.b.v(fromIndex);
                    break;
                default:
                    child = callback.b.v(fromIndex);
                    break;
            }
            int childStart = callback.b(child);
            int childEnd = callback.a(child);
            // The same y0 instance is overwritten for every child and every call, so calls must
            // not interleave.
            androidx.recyclerview.widget.y0 boundFlags = (androidx.recyclerview.widget.y0) this.secondary;
            boundFlags.b = parentStart;
            boundFlags.c = parentEnd;
            boundFlags.d = childStart;
            boundFlags.e = childEnd;
            // A flags value of 0 turns that check off.
            if (preferredBoundFlags != 0) {
                boundFlags.a = preferredBoundFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (acceptableBoundFlags != 0) {
                boundFlags.a = acceptableBoundFlags;
                if (boundFlags.a()) {
                    acceptableMatch = child;
                }
            }
            fromIndex += step;
        }
        return acceptableMatch;
    }

    public n1.H_2 getLatestValue() {
        return (n1.H_2) ((E0.n0_2) this.secondary).getValue();
    }

    public EncoderProfilesProxy getEncoderProfiles(int quality) {
        HashMap profiles = (HashMap) this.secondary;
        // A quality present in the override map wins. Any other quality, or a null map, falls
        // through to the wrapped provider. hasProfile follows the same rule.
        return (profiles == null || !profiles.containsKey(quality))
                ? ((EncoderProfilesProvider) this.primary).getAll(quality)
                : (EncoderProfilesProxy) profiles.get(quality);
    }



    public boolean isViewVisible(View view) {
        androidx.recyclerview.widget.X_2 callback = (androidx.recyclerview.widget.X_2) this.primary;
        int parentStart = callback.d();
        int parentEnd = callback.c();
        int childStart = callback.b(view);
        int childEnd = callback.a(view);
        androidx.recyclerview.widget.y0 boundFlags = (androidx.recyclerview.widget.y0) this.secondary;
        boundFlags.b = parentStart;
        boundFlags.c = parentEnd;
        boundFlags.d = childStart;
        boundFlags.e = childEnd;
        boundFlags.a = 24579;
        return boundFlags.a();
    }


    @Override
    public void onFailure(Throwable error) {
        switch (this.type) {
            case 0: {
                W0_2 registrar = (W0_2) this.secondary;
                registrar.m1();
                registrar.j = false;
                n0_2 measurementService = (n0_2) registrar.b;
                boolean classifyErrors = measurementService.g.z1(null, D_2.a1);
                // The default of 2 also covers a null message. IllegalStateException, a "garbage
                // collected" message or a ServiceUnavailableException gives 1, the retriable kind.
                // A SecurityException whose message does not end in READ_DEVICE_CONFIG gives 3,
                // which drops the record. A SecurityException ending in READ_DEVICE_CONFIG keeps
                // 2.
                int errorKind = 2;
                if (classifyErrors) {
                    String message = error.getMessage();
                    // registrar.o is cleared only when classification is on. It becomes true only
                    // for a retriable message that contains "Background".
                    registrar.o = false;
                    if (message != null) {
                        if (!(error instanceof IllegalStateException) && !message.contains("garbage collected")
                                && !error.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                            if (error instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                                errorKind = 3;
                            }
                        } else {
                            if (message.contains("Background")) {
                                registrar.o = true;
                            }
                            errorKind = 1;
                        }
                    }
                }
                // After the decrement, 0 means retriable (queue the record, reset the delay), 1
                // means retry with backoff, and 2 means drop. When classifyErrors is false,
                // errorKind stays 2 and becomes 1, so every failure takes the backoff path.
                errorKind--;
                D1_2 record = (D1_2) this.primary;
                U_2 logger = measurementService.i;
                if (errorKind != 0) {
                    if (errorKind != 1) {
                        n0_2.g(logger);
                        T_2 appId = U_2.u1(measurementService.j().s1());
                        logger.g.c(appId, error, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                        // Even a dropped record has its source and timestamp stored through
                        // saveUriSources before the delay resets.
                        saveUriSources();
                        registrar.k = 1;
                        registrar.A1();
                    } else {
                        registrar.K1().add(record);
                        // Backoff cap. registrar.k is tested before it is used, so delays double
                        // until k passes the limit. With a limit of 8, the delays are 1, 2, 4 and
                        // 8 seconds. The next failure, with k at 16, resets k to 1 and schedules
                        // nothing.
                        if (registrar.k > ((Integer) D_2.w0.a(null)).intValue()) {
                            registrar.k = 1;
                            n0_2.g(logger);
                            T_2 appId = U_2.u1(measurementService.j().s1());
                            T_2 throwable = U_2.u1(error.toString());
                            logger.j.c(appId, throwable,
                                    "registerTriggerAsync failed. May try later. App ID, throwable");
                        } else {
                            n0_2.g(logger);
                            T_2 appId = U_2.u1(measurementService.j().s1());
                            T_2 delay = U_2.u1(String.valueOf(registrar.k));
                            T_2 throwable = U_2.u1(error.toString());
                            logger.j.d("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId,
                                    delay, throwable);
                            int delaySeconds = registrar.k;
                            // registrar.l is created once and reused for every later retry.
                            if (registrar.l == null) {
                                registrar.l = new N0_2(registrar, measurementService, 1);
                            }
                            // The long literal keeps the seconds-to-milliseconds product from
                            // overflowing int.
                            registrar.l.c(delaySeconds * 1000L);
                            int currentDelay = registrar.k;
                            registrar.k = currentDelay + currentDelay;
                        }
                    }
                } else {
                    n0_2.g(logger);
                    T_2 appId = U_2.u1(measurementService.j().s1());
                    T_2 throwable = U_2.u1(error.toString());
                    logger.j.c(appId, throwable,
                            "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
                    registrar.k = 1;
                    registrar.K1().add(record);
                }
                return;
            }
            default: {
                // The pending entry is removed before the error is reported. Codec errors are
                // reported with 1 and all others with 0.
                O.y_2 encoderCallback = (O.y_2) this.secondary;
                encoderCallback.k.n.remove((O.j_2) this.primary);
                boolean codecError = error instanceof MediaCodec.CodecException;
                O.A_2 encoder = encoderCallback.k;
                if (codecError) {
                    MediaCodec.CodecException codecException = (MediaCodec.CodecException) error;
                    encoder.b(1, codecException.getMessage(), codecException);
                } else {
                    encoder.b(0, error.getMessage(), error);
                }
                return;
            }
        }
    }

    public MergedLibraryParts(z1_2 source) {
        this.type = 7;
        this.secondary = source;
    }


    public MergedLibraryParts(p1.F_2 owner, n1.H_2 measurePolicy) {
        this.type = 24;
        this.primary = owner;
        this.secondary = E0.c_2.z(measurePolicy);
    }

    public MergedLibraryParts(int type) {
        this.type = type;
        switch (type) {
            case 25:
                this.primary = new G0.e_2(new Reference[16]);
                this.secondary = new ReferenceQueue<>();
                return;
            case 27:
                this.primary = ui.C_2.c(null);
                this.secondary = ui.C_2.c(Boolean.FALSE);
                return;
            // Every type other than 25 and 27 gets a 512-byte growable buffer, and the
            // DataOutputStream writes into that same buffer.
            default: {
                ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                this.primary = stream;
                this.secondary = new DataOutputStream(stream);
                return;
            }
        }
    }

    public MergedLibraryParts(String cameraId) {
        this.type = 1;
        // primary is null when the quirk is absent, which makes filterSupportedSizes skip the
        // extra sizes.
        this.primary = (ExtraSupportedOutputSizeQuirk) z.a_2.a.get(ExtraSupportedOutputSizeQuirk.class);
        this.secondary = new A.c_2(cameraId, 0);
    }

    public MergedLibraryParts(CameraInfoInternal cameraInfoInternal, EncoderProfilesProvider encoderProfilesProvider,
            Quirks quirks) {
        this.type = 10;
        this.primary = encoderProfilesProvider;
        List quirkList = quirks.getAll(ExtraSupportedQualityQuirk.class);
        if (!quirkList.isEmpty()) {
            boolean singleQuirk = quirkList.size() == 1;
            O.E_2 videoEncoderInfo = null;
            Map extraProfiles = null;
            com.google.android.gms.internal.measurement.D1_2.f(null, singleQuirk);
            ((ExtraSupportedQualityQuirk) quirkList.get(0)).getClass();
            if ("motorola".equalsIgnoreCase(Build.BRAND) && "moto c".equalsIgnoreCase(Build.MODEL)) {
                // Overrides are built only for camera "1" and only when the provider has no
                // profile for quality 4. Otherwise the map stays null and every quality is
                // delegated.
                if ("1".equals(cameraInfoInternal.getCameraId()) && !encoderProfilesProvider.hasProfile(4)) {
                    EncoderProfilesProxy encoderProfilesProxy = encoderProfilesProvider.getAll(1);
                    EncoderProfilesProxy.VideoProfileProxy videoProfileProxy;
                    if (encoderProfilesProxy != null && !encoderProfilesProxy.getVideoProfiles().isEmpty()) {
                        videoProfileProxy = (EncoderProfilesProxy.VideoProfileProxy) encoderProfilesProxy
                                .getVideoProfiles().get(0);
                    } else {
                        videoProfileProxy = null;
                    }
                    if (videoProfileProxy != null) {
                        O.d_2 encoderConfig = N.e_2.e(videoProfileProxy);
                        try {
                            videoEncoderInfo = Q.c_2.b(O.F_2.n1(encoderConfig), null);
                        } catch (O.C_2 e) {
                            Logger.w("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
                        }
                        // When no encoder info is found, the fallback H.l.f range is used for the
                        // bitrate.
                        Range bitrateRange = videoEncoderInfo != null ? videoEncoderInfo.h() : H.l.f;
                        Size size = SizeUtil.RESOLUTION_480P;
                        // The first video profile's bitrate is rescaled for the 480P size and kept
                        // within the encoder's bitrate range.
                        int bitrate = N.e_2.d(videoProfileProxy.getBitrate(), videoProfileProxy.getBitDepth(),
                                videoProfileProxy.getBitDepth(), videoProfileProxy.getFrameRate(),
                                videoProfileProxy.getFrameRate(), size.getWidth(), videoProfileProxy.getWidth(),
                                size.getHeight(), videoProfileProxy.getHeight(), bitrateRange);
                        EncoderProfilesProxy.VideoProfileProxy create = EncoderProfilesProxy.VideoProfileProxy.create(
                                videoProfileProxy.getCodec(), videoProfileProxy.getMediaType(), bitrate,
                                videoProfileProxy.getFrameRate(), size.getWidth(), size.getHeight(),
                                videoProfileProxy.getProfile(), videoProfileProxy.getBitDepth(),
                                videoProfileProxy.getChromaSubsampling(), videoProfileProxy.getHdrFormat());
                        EncoderProfilesProxy.ImmutableEncoderProfilesProxy create2 = EncoderProfilesProxy.ImmutableEncoderProfilesProxy
                                .create(encoderProfilesProxy.getDefaultDurationSeconds(),
                                        encoderProfilesProxy.getRecommendedFileFormat(),
                                        encoderProfilesProxy.getAudioProfiles(), Collections.singletonList(create));
                        HashMap profileMap = new HashMap<>();
                        extraProfiles = profileMap;
                        profileMap.put(4, create2);
                        Size originalSize = new Size(videoProfileProxy.getWidth(), videoProfileProxy.getHeight());
                        // Quality 1 is also replaced, but only when 480P is larger. A 352x288
                        // original has an area of 101376, which is less than the 307200 of
                        // 640x480, so both 4 and 1 map to the new profile.
                        if (SizeUtil.getArea(size) > SizeUtil.getArea(originalSize)) {
                            profileMap.put(1, create2);
                        }
                    }
                }
            } else {
                extraProfiles = Collections.EMPTY_MAP;
            }
            if (extraProfiles != null) {
                // The map is copied, so later changes to the built map do not reach this instance.
                this.secondary = new HashMap<>(extraProfiles);
            }
        }
    }

    /**
     * Both arrays must be non-null. They are stored as given, not copied.
     */
    public MergedLibraryParts(byte[] first, byte[] second) {
        this.type = 3;
        Objects.requireNonNull(first);
        this.primary = first;
        Objects.requireNonNull(second);
        this.secondary = second;
    }

    public MergedLibraryParts(Context context, int type) {
        this.type = type;
        switch (type) {
            case 23:
                this.primary = context;
                return;
            // Types other than 23 keep the application context, not the context that was passed
            // in.
            default: {
                E0.g0_2 state = new E0.g0_2();
                this.primary = context.getApplicationContext();
                this.secondary = state;
                return;
            }
        }
    }

    public MergedLibraryParts(androidx.recyclerview.widget.X_2 callback) {
        this.type = 15;
        this.primary = callback;
        androidx.recyclerview.widget.y0 boundFlags = new androidx.recyclerview.widget.y0();
        // Flags start at 0, so no check is set until a caller assigns one.
        boundFlags.a = 0;
        this.secondary = boundFlags;
    }

    public MergedLibraryParts(f5.q_2 mutex) {
        this.type = 29;
        this.secondary = mutex;
        this.primary = new C0.w_2(2, mutex);
    }

    public MergedLibraryParts(h4.A_2 reader) {
        this.type = 18;
        this.secondary = reader;
        this.primary = new A3.J_2(4, new byte[4]);
    }

}
