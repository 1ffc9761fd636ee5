/*
 * Adapter that wraps one object in the public field target and casts it to a different type in
 * each method, so one class can serve as a state holder, animation spec, connection callback,
 * install-referrer listener, HTTP callback, window-insets listener and more. Each caller must give
 * it a target of the type that the methods it calls expect, or the cast throws ClassCastException.
 * Standalone helpers also use target: the track-description methods use it as Resources and call
 * each other, and buildFieldList turns form field specs into UI elements. The methods share no
 * state besides target.
 */
package app.bridge;

import ads.AdsParamsFetcher;
import ads.WaitLock;

import animation.MotionVector;
import animation.SelectPhotoBlock;
import animation.SpecProvider;
import animation.TimedValueSpec;
import animation.ValueSpec;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.appcompat.widget.f1_2;
import androidx.appcompat.widget.m0_2;
import androidx.datastore.preferences.protobuf.q0_2;

import app.multi.MultiPurposeAdapter;
import app.payment2.InstallReferrerUi;
import app.jallerix.CollectionSettings;
import app.reflect.DispatchQueue;
import app.ride.routes.LocaleFlags;
import app.sync.model.TimeSource;

import checkout.CaptureErrorBlock;
import checkout.ChatRepository;

import collections.CollectionCounter;
import collections.EmptyList;
import collections.EmptyMap;
import collections.IterableUtils;
import collections.MapHelpers;
import collections.MutableCollectionUtils;

import collector.ValueCollector;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.material.appbar.AppBarLayout;

import compat.RideScreen;

import connection.ConnectionListener;
import connection.ConnectionState;
import connection.ListenerTag;

import core.Failure;
import core.NullValueException;
import core.Pair2;

import coroutines.ResumableTask;

import crashreport.CrashController;
import crashreport.TaskWaiter;
import crashreport.UncaughtExceptionJob;

import data.DataSourceHolder;

import device.DeviceProfile;

import errors.IllegalStateError;

import events.EventLogSettings;

import fieldmap.FieldTypeCases;

import formspec.AddressSpec;
import formspec.CodeFieldConfig;
import formspec.CodeFieldSpec;
import formspec.ConsentSpec;
import formspec.ConsentTextSpec;
import formspec.DropdownElement;
import formspec.DropdownOptions;
import formspec.DropdownSpec;
import formspec.EmailElement;
import formspec.EmailSpec;
import formspec.FieldPairSpec;
import formspec.FieldSpec;
import formspec.FieldType;
import formspec.HeaderElement;
import formspec.HeaderSpec;
import formspec.InfoTextSpec;
import formspec.LabelElement;
import formspec.LabelSpec;
import formspec.MandateSpec;
import formspec.MessageSpec;
import formspec.NameSpec;
import formspec.NumberFieldConfig;
import formspec.NumberFieldElement;
import formspec.NumberFieldSpec;
import formspec.OptionListElement;
import formspec.OptionListSpec;
import formspec.PhoneSpec;
import formspec.PlaceholderSpec;
import formspec.SepaMandateSpec;
import formspec.SetChoiceSpec;
import formspec.SpacerElement;
import formspec.SpacerSpec;
import formspec.StaticSpec;
import formspec.StaticTextElement;
import formspec.StaticTextSpec;
import formspec.TermsElement;
import formspec.TermsSpec;
import formspec.TextInputSpec;

import formui.CheckboxController;
import formui.CheckboxElement;
import formui.DropdownController;
import app.otp.FieldIdentifier;
import formui.Sections;
import formui.SetChoiceElement;
import formui.TextFieldController;
import formui.TextFieldElement;

import functions.TaggedFunction;

import http.CallTag;
import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;
import http.HttpStatusException;
import http.ResponseConverter;

import icons.IconSpec;

import j$.util.Objects;
import j$.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantLock;

import app.ui.TextFieldLambdaDispatcher;

import media.MimeTypeUtil;
import media.TrackFormat;

import okhttp3.ResponseBody;

import options.OptionsConfig;

import payments.PaymentParams;

import platform.PlatformUtil;

import referrer.ReferrerServiceClient;

import resources.FormatArgs;

import results.ConnectResult;

import safety.CrashGuard;

import settings.SettingsProvider;

import source.ValueSource;

import androidx.compose.runtime.MutableState;

import tasks.PendingTask;

import text.StringUtils;

import tracking.DeviceIds;
import tracking.TrackingRequest;

import ui.chat.ChoiceConfig;

import viewcompat.InsetsData;
import viewcompat.PhotoUiState;
import viewcompat.ViewHelpers;

public final class DelegatingAdapter implements ConnectionListener, PhotoUiState, SelectPhotoBlock, SpecProvider, ValueCollector, ValueSource, InstallReferrerStateListener, HttpCallback, ResponseConverter, m0_2, f1_2, IconSpec {
    /**
     * Shared by every instance method and cast to a different type in each, so one instance is
     * only usable through the methods matching the type it was given.
     */
    public Object target;

    /**
     * Stores any object without checking its type; a mismatch only shows up later as a
     * ClassCastException in the method that casts it.
     */
    public DelegatingAdapter(Object obj) {
        this.target = obj;
    }

    /**
     * Both arguments go through RentalRepository checks, with these messages, before the tag is
     * built; the tag pairs the listener with its type string.
     */
    public static ListenerTag registerListener(Object obj, String str) {
        RentalRepository.requireNonNull(obj, "Listener must not be null");
        RentalRepository.requireNotEmpty(str, "Listener type must not be empty");
        return new ListenerTag(obj, str);
    }

    /**
     * The scheduler argument is not used; the value is written straight into the MutableState
     * target.
     */
    @Override
    public void emit(Object valueObject, DispatchQueue scheduler) {
        ((MutableState) this.target).setValue(valueObject);
    }

    /**
     * The cast and getClass call fail on a target that is null or not a TimeSource; otherwise the
     * spec always reports itself as finite.
     */
    @Override
    public boolean isInfinite() {
        ((TimeSource) this.target).getClass();
        return false;
    }

    /**
     * Pure delegation to the TimeSource target; durationOf, velocityAt and endVelocityOf below
     * follow the same pattern.
     */
    @Override
    public MotionVector valueAt(long j, MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        return ((TimeSource) this.target).valueAt(j, initialValue, targetValue, initialVelocity);
    }

    /**
     * Alternates between two handlers under the connection's lock. A first suspension sets
     * reconnecting and notifies listener. A second suspension while reconnecting is still set
     * clears the flag, notifies callbacks and drops both stored results. For example, two calls in
     * a row reach listener once, then callbacks once.
     */
    @Override
    public void onConnectionSuspended(int i) {
        ConnectionState connectionState = (ConnectionState) this.target;
        ReentrantLock reentrantLock = connectionState.lock;
        reentrantLock.lock();
        try {
            if (connectionState.reconnecting) {
                connectionState.reconnecting = false;
                connectionState.callbacks.onConnectionSuspended(i);
                connectionState.lastResult = null;
                connectionState.pendingResult = null;
            } else {
                connectionState.reconnecting = true;
                connectionState.listener.onConnectionSuspended(i);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Nothing runs for an instance that CrashGuard has recorded as crashing. Any Throwable thrown
     * below is handed to CrashGuard.report with this instance instead of escaping.
     */
    @Override
    public void onInstallReferrerSetupFinished(int i) {
        if (CrashGuard.crashingObjects.contains(this)) {
            return;
        }
        ReferrerServiceClient referrerClient = (ReferrerServiceClient) this.target;
        try {
            // Code 0 is the only path that reads referrer details; code 2 skips straight to
            // setting the flag, and any other code writes nothing but still releases the service.
            if (i == 0) {
                ReferrerDetails details;
                try {
                    // If fetching the details throws, the service is released and the method
                    // returns here, before the preference writes.
                    details = referrerClient.fetchDetails();
                } catch (RemoteException e) {
                    releaseReferrerService(referrerClient);
                    return;
                }
                // The referrer string is stored only when it is non-null and contains one of the
                // two markers, as checked by StringUtils.containsText.
                String string = details.a.getString("install_referrer");
                if (string != null && (StringUtils.containsText(false, string, "fb") || StringUtils.containsText(false, string, "facebook"))) {
                    String tag = EventLogSettings.TAG;
                    SharedPreferences.Editor edit = AppContext.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit();
                    edit.putString("install_referrer", string);
                    edit.apply();
                }
                // The updated flag is set whether or not the referrer string matched, so a
                // successful fetch always marks the referrer as processed.
                SharedPreferences.Editor edit2 = AppContext.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit();
                edit2.putBoolean("is_referrer_updated", true);
                edit2.apply();
            } else if (i == 2) {
                SharedPreferences.Editor edit3 = AppContext.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit();
                edit3.putBoolean("is_referrer_updated", true);
                edit3.apply();
            }
            // Reached by every code except when fetchDetails throws RemoteException, which
            // releases the service itself before returning.
            releaseReferrerService(referrerClient);
        } catch (Throwable th) {
            CrashGuard.report(th, this);
        }
    }

    /**
     * Puts the client in state 3 before any unbinding, unbinds only when a connection is held, and
     * then drops the connection and service references.
     */
    private static void releaseReferrerService(ReferrerServiceClient referrerClient) {
        try {
            referrerClient.state = 3;
            if (referrerClient.connection != null) {
                InstallReferrerUi.logDebug("Unbinding from service.");
                referrerClient.context.unbindService(referrerClient.connection);
                referrerClient.connection = null;
            }
            referrerClient.service = null;
        } catch (Exception e) {
            // Failures while releasing the service are ignored.
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    /**
     * Records a successful result and lets ConnectionState recompute its state while holding the
     * same lock that the suspension and state-change callbacks take.
     */
    @Override
    public void onConnected(Bundle bundle) {
        ConnectionState connectionState = (ConnectionState) this.target;
        ReentrantLock reentrantLock = connectionState.lock;
        reentrantLock.lock();
        try {
            connectionState.lastResult = ConnectResult.SUCCESS;
            connectionState.updateState();
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Builds a label from the track's language display name plus its role text. For example,
     * language "fr" is shown through the display locale with its first code point upper-cased. The
     * track's own label is used only when that combined text is empty, and "" is returned when
     * both are empty.
     */
    public String formatTrackLabel(TrackFormat track) {
        String language = track.language;
        String label = "";
        String displayName = "";
        // An empty language or the tag "und" produces no display name, so only the role text can
        // make up the label.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            Locale locale = Locale.forLanguageTag(language);
            // On SDK 24 and later the display locale comes from RideScreen.getDisplayLocale();
            // older versions use the JVM default locale.
            Locale displayLocale = PlatformUtil.SDK_INT >= 24 ? RideScreen.getDisplayLocale() : Locale.getDefault();
            String displayName2 = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName2)) {
                displayName = displayName2;
                try {
                    // Offsets by one code point rather than one char, so a first character stored
                    // as a surrogate pair is upper-cased as a whole; if this throws, displayName
                    // keeps the text without the case change.
                    int offsetByCodePoints = displayName2.offsetByCodePoints(0, 1);
                    displayName = displayName2.substring(0, offsetByCodePoints).toUpperCase(displayLocale) + displayName2.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException e) {
                }
            }
        }
        String joinNonEmpty = joinNonEmpty(displayName, describeRoles(track));
        if (!TextUtils.isEmpty(joinNonEmpty)) {
            label = joinNonEmpty;
        } else {
            String fallback = track.label;
            if (!TextUtils.isEmpty(fallback)) {
                label = fallback;
            }
        }
        return label;
    }

    /**
     * Indexes directly into the TimedValueSpec array target, so an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public ValueSpec get(int i) {
        return ((TimedValueSpec[]) this.target)[i];
    }

    @Override
    public Object getValue() {
        return ((MutableState) this.target).getValue();
    }

    @Override
    public long durationOf(MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        return ((TimeSource) this.target).durationOf(initialValue, targetValue, initialVelocity);
    }

    /**
     * Appends one resource string per matching bit of roleFlags, in a fixed order: 2, then 4, then
     * 8, then either bit of 1088 (1024 + 64). For example, flags 6 give the strings for bits 2 and
     * 4, joined by joinNonEmpty.
     */
    public String describeRoles(TrackFormat track) {
        Resources resources = (Resources) this.target;
        String str = "";
        if ((track.roleFlags & 2) != 0) {
            str = resources.getString(2132017296);
        }
        int flags = track.roleFlags;
        if ((flags & 4) != 0) {
            str = joinNonEmpty(str, resources.getString(2132017299));
        }
        if ((flags & 8) != 0) {
            str = joinNonEmpty(str, resources.getString(2132017298));
        }
        return (flags & 1088) != 0 ? joinNonEmpty(str, resources.getString(2132017297)) : str;
    }

    /**
     * Stores the reported status and recomputes state under the connection lock, the same way
     * onConnected does for success.
     */
    @Override
    public void onStateChanged(ConnectResult status) {
        ConnectionState connectionState = (ConnectionState) this.target;
        ReentrantLock reentrantLock = connectionState.lock;
        reentrantLock.lock();
        try {
            connectionState.lastResult = status;
            connectionState.updateState();
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Casts the input to ResponseBody and converts it with the wrapped converter; a null
     * conversion result becomes an empty Optional instead of null.
     */
    @Override
    public Object convert(Object value) {
        return Optional.ofNullable(((ResponseConverter) this.target).convert((ResponseBody) value));
    }

    /**
     * Keeps the insets only when the app bar fits system windows, otherwise stores null. The
     * view's state changes only when the stored insets differ from the new ones. The incoming
     * insets are returned unchanged in every case.
     */
    @Override
    public InsetsData onApplyWindowInsets(View view, InsetsData insetsData) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        WeakHashMap weakHashMap = ViewHelpers.tagMap;
        InsetsData insets = appBarLayout.getFitsSystemWindows() ? insetsData : null;
        if (!Objects.equals(appBarLayout.g, insets)) {
            appBarLayout.g = insets;
            // Drawing is enabled only when field u is non-null and the top inset is positive; a
            // layout pass is requested so the new inset is applied.
            appBarLayout.setWillNotDraw(!(appBarLayout.u != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return insetsData;
    }

    /**
     * Builds the tracking body as nested maps: "a" holds locale and profile attributes, "b" holds
     * device ids and build data, and a few fixed top-level keys are added. A null info, or any
     * null id in it, is sent as an empty string. For example, info == null gives "d" = "", "e" =
     * "" and an empty primary id.
     */
    public TrackingRequest buildRequestBody(DeviceIds info) {
        DeviceProfile profile = (DeviceProfile) this.target;
        profile.getClass();
        // Each app entry is wrapped in a one-entry map keyed "v"; "c" is the default locale's
        // string form at the time of the call.
        Map appMap = MapHelpers.mapOf(new Pair2("c", Collections.singletonMap("v", Locale.getDefault().toString())), new Pair2("d", Collections.singletonMap("v", (String) profile.attributeD)), new Pair2("f", Collections.singletonMap("v", (String) profile.attributeF)), new Pair2("g", Collections.singletonMap("v", (String) profile.attributeG)));
        String secondaryId = info != null ? info.secondaryId : null;
        String tertiaryId = info != null ? info.tertiaryId : null;
        Map buildMap = MapHelpers.mapOf(new Pair2("d", secondaryId == null ? "" : secondaryId), new Pair2("e", tertiaryId == null ? "" : tertiaryId), new Pair2("k", (String) profile.attributeK), new Pair2("o", Build.VERSION.RELEASE), new Pair2("p", Integer.valueOf(Build.VERSION.SDK_INT)), new Pair2("q", Build.MANUFACTURER), new Pair2("r", Build.BRAND), new Pair2("s", Build.MODEL), new Pair2("t", Build.TAGS));
        String attributeL = (String) profile.attributeL;
        Map extraMap = attributeL != null ? Collections.singletonMap("l", attributeL) : null;
        // Key "l" appears in the build map only when attributeL is non-null; otherwise an empty
        // map is merged in and the map is left as it was.
        LinkedHashMap mergedBuildMap = MapHelpers.merge(buildMap, extraMap == null ? EmptyMap.INSTANCE : extraMap);
        Map body = MapHelpers.mapOf(new Pair2("v2", Integer.valueOf(1)), new Pair2("tag", "21.15.1"), new Pair2("src", "android-sdk"), new Pair2("a", appMap), new Pair2("b", mergedBuildMap));
        String primaryId = info != null ? info.primaryId : null;
        // The primary id goes outside the body as the request's own id, defaulting to "" when
        // absent.
        return new TrackingRequest(primaryId != null ? primaryId : "", body);
    }

    @Override
    public MotionVector velocityAt(long j, MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        return ((TimeSource) this.target).velocityAt(j, initialValue, targetValue, initialVelocity);
    }

    @Override
    public MotionVector endVelocityOf(MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        return ((TimeSource) this.target).endVelocityOf(initialValue, targetValue, initialVelocity);
    }

    /**
     * Wrapping the throwable in Failure resumes the waiting task with an error instead of a value.
     */
    @Override
    public void onFailure(HttpCall call, Throwable t) {
        Failure failure = new Failure(t);
        ((ResumableTask) this.target).resumeWith(failure);
    }

    /**
     * Each path resumes the task exactly once. A successful status with a body resumes with the
     * body. A successful status with a null body resumes with a NullValueException naming the
     * service and method from the request's CallTag. Any other status resumes with an
     * HttpStatusException carrying the response.
     */
    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        boolean isSuccessful = response.raw.isSuccessful();
        ResumableTask task = (ResumableTask) this.target;
        if (isSuccessful) {
            Object obj = response.body;
            if (obj == null) {
                CallTag callTag = call.request().tag(CallTag.class);
                StringBuilder sb = new StringBuilder("Response from ");
                sb.append(callTag.serviceType.getName());
                sb.append(".");
                sb.append(callTag.method.getName());
                sb.append(" was null but response body type was declared as non-null");
                NullValueException error = new NullValueException(sb.toString());
                Failure failure = new Failure(error);
                task.resumeWith(failure);
                return;
            }
            task.resumeWith(obj);
            return;
        }
        HttpStatusException httpError = new HttpStatusException(response);
        Failure failure2 = new Failure(httpError);
        task.resumeWith(failure2);
    }

    /**
     * Returns a display string for a media track. If the MIME type gives no track type, the type
     * is inferred: the first video codec gives 2, else the first audio codec gives 1, else known
     * width or height gives 2, else a known channel count or sample rate gives 1, otherwise it
     * stays -1. For example, no codecs with width 1920 gives type 2.
     */
    public String describeTrack(TrackFormat track) {
        int trackType = MimeTypeUtil.getTrackType(track.sampleMimeType);
        int channelCount = track.channelCount;
        int height = track.height;
        int width = track.width;
        if (trackType == -1) {
            String codecs = track.codecs;
            String videoType = null;
            if (codecs != null) {
                // Codec strings are split and checked in order, and the first one mapping to a
                // video MIME type decides; the audio search below runs only when none did.
                for (String codec : PlatformUtil.splitCodecs(codecs)) {
                    String mimeType = MimeTypeUtil.getMediaMimeType(codec);
                    if (mimeType != null && MimeTypeUtil.isVideo(mimeType)) {
                        videoType = mimeType;
                        break;
                    }
                }
            }
            if (videoType == null) {
                String audioType = null;
                if (codecs != null) {
                    for (String codec : PlatformUtil.splitCodecs(codecs)) {
                        String mimeType = MimeTypeUtil.getMediaMimeType(codec);
                        if (mimeType != null && MimeTypeUtil.isAudio(mimeType)) {
                            audioType = mimeType;
                            break;
                        }
                    }
                }
                if (audioType == null) {
                    // Either dimension being set counts as video even if the other is still -1.
                    if (width != -1 || height != -1) {
                        trackType = 2;
                    } else if (channelCount == -1 && track.sampleRate == -1) {
                        trackType = -1;
                    } else {
                        trackType = 1;
                    }
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }
        Resources resources = (Resources) this.target;
        int bitrate = track.bitrate;
        String description;
        if (trackType == 2) {
            String roles = describeRoles(track);
            // Resolution text needs both dimensions; bitrate is shown in megabits, for example
            // 2500000 becomes 2.5f passed to the format string.
            String resolution = (width == -1 || height == -1) ? "" : resources.getString(2132017295, Integer.valueOf(width), Integer.valueOf(height));
            String bitrateText = bitrate != -1 ? resources.getString(2132017293, Float.valueOf(bitrate / 1000000.0f)) : "";
            description = joinNonEmpty(roles, resolution, bitrateText);
        } else if (trackType == 1) {
            String label = formatTrackLabel(track);
            String channels;
            // Channel counts map to strings: below 1 gives none, 1 and 2 each have their own, 6
            // and 7 share one, 8 has its own, and every other count from 3 up shares a fallback
            // string.
            if (channelCount == -1 || channelCount < 1) {
                channels = "";
            } else if (channelCount == 1) {
                channels = resources.getString(2132017294);
            } else if (channelCount == 2) {
                channels = resources.getString(2132017303);
            } else if (channelCount != 6 && channelCount != 7) {
                channels = channelCount != 8 ? resources.getString(2132017304) : resources.getString(2132017306);
            } else {
                channels = resources.getString(2132017305);
            }
            String bitrateText = bitrate != -1 ? resources.getString(2132017293, Float.valueOf(bitrate / 1000000.0f)) : "";
            description = joinNonEmpty(label, channels, bitrateText);
        } else {
            // Tracks whose type is neither 1 nor 2 are described by their language label alone.
            description = formatTrackLabel(track);
        }
        // An empty description falls back to a string formatted with the language when one is set,
        // otherwise to a fixed resource string.
        if (description.length() != 0) {
            return description;
        }
        String language = track.language;
        if (language != null && !language.trim().isEmpty()) {
            return resources.getString(2132017308, language);
        }
        return resources.getString(2132017307);
    }

    /**
     * Folds the items left to right, skipping empty ones. The first non-empty item is kept as is,
     * and each later one is combined with the running text through a two-argument format string.
     * For example, ("", "A", "B") gives "A", then format("A", "B"). Items must be non-null, since
     * length() is called on each.
     */
    public String joinNonEmpty(String... items) {
        String str = "";
        for (String str2 : items) {
            if (str2.length() > 0) {
                if (TextUtils.isEmpty(str)) {
                    str = str2;
                } else {
                    str = ((Resources) this.target).getString(2132017292, str, str2);
                }
            }
        }
        return str;
    }

    /**
     * AutofillManager.notifyViewVisibilityChanged exists only from API 27, so on older devices the
     * call is a no-op.
     */
    public void notifyVisibilityChanged(View view, int i, boolean z) {
        if (Build.VERSION.SDK_INT >= 27) {
            ((AutofillManager) this.target).notifyViewVisibilityChanged(view, i, z);
        }
    }

    /**
     * The wait lock is released before the finished signal, so anything woken by the signal no
     * longer finds the GAID fetch lock held.
     */
    public void onAdsFetchFinished() {
        AdsParamsFetcher fetcher = (AdsParamsFetcher) this.target;
        fetcher.lockManager.release(WaitLock.GAID_FETCH_WAIT_LOCK);
        fetcher.lockManager.signal("onAdsParamsFetchFinished");
    }

    /**
     * Synchronizing on the controller handles concurrent crashes one at a time. The crash time is
     * taken before the job is submitted to the worker, and the calling thread blocks until the job
     * finishes or TaskWaiter times out. Both timeouts and other failures are only logged, never
     * rethrown.
     */
    public void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable th) {
        CrashController controller = (CrashController) this.target;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            // The debug line is written only when the crash-reporting tag is loggable at level 3
            // (DEBUG).
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            PendingTask task = controller.worker.executor.submit(new UncaughtExceptionJob(controller, currentTimeMillis, th, thread, settingsProvider));
            try {
                TaskWaiter.await(task);
            } catch (TimeoutException unused) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Works in three phases. It first marks which default field types (Name, Email, Phone,
     * BillingAddress) the input specs cover and drops or resolves specs according to the
     * collection settings. It then adds placeholders for uncovered defaults, sorts everything, and
     * maps each spec to its UI elements. The output is one flat list of elements.
     */
    public ArrayList buildFieldList(ChatRepository chat, List list, List list2) {
        CaptureErrorBlock captureErrorBlock = (CaptureErrorBlock) this.target;
        CollectionSettings settings = captureErrorBlock.collectionSettings;
        ArrayList missingTypes = CollectionCounter.arrayListOf(new FieldType[]{FieldType.Name, FieldType.Email, FieldType.Phone, FieldType.BillingAddress});
        boolean requireFields = captureErrorBlock.requireFields;
        ArrayList kept = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            FieldSpec spec = (FieldSpec) it.next();
            boolean isName = spec instanceof NameSpec;
            if (isName) {
                missingTypes.remove(FieldType.Name);
            } else if (spec instanceof EmailSpec) {
                missingTypes.remove(FieldType.Email);
            } else if (spec instanceof PhoneSpec) {
                missingTypes.remove(FieldType.Phone);
            } else if (spec instanceof AddressSpec) {
                missingTypes.remove(FieldType.BillingAddress);
            } else if (spec instanceof SepaMandateSpec) {
                missingTypes.remove(FieldType.SepaMandate);
            } else if (spec instanceof PlaceholderSpec) {
                // Placeholder types go through the CASES table: a type that maps to case 1 counts
                // as covering the billing address, while any other type removes itself from the
                // list.
                FieldType type = ((PlaceholderSpec) spec).type;
                // CASES maps each field type to the case handled below
                switch (FieldTypeCases.CASES[type.ordinal()]) {
                    case 1:
                        missingTypes.remove(FieldType.BillingAddress);
                        break;
                    default:
                        missingTypes.remove(type);
                        break;
                }
            }
            // A mode of 2 for name, email, phone or address removes that spec; specs of other
            // classes, such as headers or labels, pass through unchanged.
            if (isName) {
                spec = settings.nameMode == 2 ? null : spec;
            } else if (spec instanceof EmailSpec) {
                spec = settings.emailMode == 2 ? null : spec;
            } else if (spec instanceof PhoneSpec) {
                spec = settings.phoneMode == 2 ? null : spec;
            } else if (!(spec instanceof AddressSpec)) {
                if (spec instanceof PlaceholderSpec) {
                    FieldType type2 = ((PlaceholderSpec) spec).type;
                    // A placeholder is replaced by whatever q0_2.d builds for its type from list2
                    // and the settings; a null result drops it.
                    spec = q0_2.d(type2, list2, requireFields, settings);
                }
            } else {
                spec = settings.addressMode == 2 ? null : spec;
            }
            if (spec != null) {
                kept.add(spec);
            }
        }
        // Default field types that no spec covered are added as placeholders.
        ArrayList placeholders = new ArrayList();
        Iterator it2 = missingTypes.iterator();
        while (it2.hasNext()) {
            // For example, an input holding only an EmailSpec leads here with Name, Phone and
            // BillingAddress; each type whose builder returns null is skipped.
            FieldSpec placeholder = q0_2.d((FieldType) it2.next(), list2, requireFields, settings);
            if (placeholder != null) {
                placeholders.add(placeholder);
            }
        }
        // Kept specs come before the new placeholders, but the final order is decided by the
        // comparator built from dispatcher, not by input order.
        ArrayList combined = IterableUtils.plus(kept, placeholders);
        TextFieldLambdaDispatcher dispatcher = new TextFieldLambdaDispatcher(21);
        Iterable sorted = (Iterable) IterableUtils.sortedWith(combined, new TaggedFunction(1, dispatcher));
        ArrayList result = new ArrayList();
        // Every spec becomes a list of elements, usually with one entry; AddressSpec may give
        // several and PlaceholderSpec gives none, and all of them are flattened into result.
        for (FieldSpec spec : (Iterable<FieldSpec>) sorted) {
            List elements;
            if (spec instanceof StaticTextSpec) {
                StaticTextSpec staticTextSpec = (StaticTextSpec) spec;
                elements = Collections.singletonList(new StaticTextElement(staticTextSpec.textRes, staticTextSpec.identifier));
            } else if (spec instanceof HeaderSpec) {
                HeaderSpec headerSpec = (HeaderSpec) spec;
                PaymentParams params;
                String description;
                // The header gets a description only when both the chat and its payment params are
                // present; otherwise the description is null.
                if (chat != null && (params = chat.params) != null) {
                    description = LocaleFlags.describe(params);
                } else {
                    description = null;
                }
                elements = Collections.singletonList(new HeaderElement(headerSpec.identifier, description));
            } else if (spec instanceof LabelSpec) {
                elements = Collections.singletonList(new LabelElement(((LabelSpec) spec).identifier));
            } else if (spec instanceof SpacerSpec) {
                elements = Collections.singletonList(new SpacerElement());
            } else {
                boolean isMessage = spec instanceof MessageSpec;
                String displayName = captureErrorBlock.displayName;
                if (isMessage) {
                    elements = Collections.singletonList(((MessageSpec) spec).toElement(displayName));
                } else if (spec instanceof TermsSpec) {
                    elements = Collections.singletonList(new TermsElement(((TermsSpec) spec).identifier, displayName));
                } else {
                    boolean isFieldPair = spec instanceof FieldPairSpec;
                    // Initial values are looked up by field identifier; a missing key gives the
                    // controller a null starting value.
                    Map initialValues = captureErrorBlock.initialValues;
                    if (isFieldPair) {
                        FieldPairSpec pairSpec = (FieldPairSpec) spec;
                        pairSpec.getClass();
                        // The two identifiers get text controllers with different configs and are
                        // shown together in one titled section.
                        MultiPurposeAdapter firstConfig = new MultiPurposeAdapter(27);
                        FieldIdentifier firstId = pairSpec.firstId;
                        TextFieldController firstController = new TextFieldController(firstConfig, false, (String) initialValues.get(firstId), null, 10);
                        TextFieldElement firstElement = new TextFieldElement(firstId, firstController);
                        DataSourceHolder secondConfig = new DataSourceHolder(12);
                        FieldIdentifier secondId = pairSpec.secondId;
                        TextFieldController secondController = new TextFieldController(secondConfig, false, (String) initialValues.get(secondId), null, 10);
                        List fields = CollectionCounter.listOf(new TextFieldElement[]{firstElement, new TextFieldElement(secondId, secondController)});
                        elements = Collections.singletonList(Sections.titledSection(2132018091, fields));
                    } else if (spec instanceof ConsentSpec) {
                        ConsentSpec consentSpec = (ConsentSpec) spec;
                        consentSpec.getClass();
                        Object[] formatValues = {displayName};
                        FormatArgs formatArgs = new FormatArgs();
                        formatArgs.args = formatValues;
                        FieldIdentifier identifier = consentSpec.identifier;
                        // Boolean.parseBoolean treats null and anything other than "true",
                        // ignoring case, as unchecked.
                        boolean checked = Boolean.parseBoolean((String) initialValues.get(identifier));
                        CheckboxController controller = new CheckboxController(formatArgs, checked);
                        elements = Collections.singletonList(new CheckboxElement(identifier, controller));
                    } else if (spec instanceof DropdownSpec) {
                        DropdownSpec dropdownSpec = (DropdownSpec) spec;
                        dropdownSpec.getClass();
                        List options = DropdownOptions.DEFAULT_OPTIONS;
                        FieldIdentifier identifier = dropdownSpec.identifier;
                        elements = Collections.singletonList(new DropdownElement(identifier, options, (String) initialValues.get(identifier)));
                    } else if (spec instanceof StaticSpec) {
                        ((StaticSpec) spec).getClass();
                        elements = Collections.singletonList(StaticSpec.createElement());
                    } else if (spec instanceof NameSpec) {
                        elements = Collections.singletonList(((NameSpec) spec).config.toElement(initialValues));
                    } else if (spec instanceof EmailSpec) {
                        EmailSpec emailSpec = (EmailSpec) spec;
                        emailSpec.getClass();
                        FieldIdentifier.Companion.getClass();
                        // The initial email comes from the shared EMAIL identifier, not from the
                        // spec's own identifier, which is used only for the element.
                        String email = (String) initialValues.get(FieldIdentifier.EMAIL);
                        elements = Collections.singletonList(Sections.section(new EmailElement(emailSpec.identifier, email, 4), null));
                    } else if (spec instanceof PhoneSpec) {
                        elements = Collections.singletonList(((PhoneSpec) spec).toElement(initialValues));
                    } else if (spec instanceof TextInputSpec) {
                        elements = Collections.singletonList(((TextInputSpec) spec).toElement(initialValues));
                    } else if (spec instanceof CodeFieldSpec) {
                        CodeFieldSpec codeSpec = (CodeFieldSpec) spec;
                        codeSpec.getClass();
                        CodeFieldConfig config = new CodeFieldConfig();
                        FieldIdentifier identifier = codeSpec.identifier;
                        TextFieldController controller = new TextFieldController(config, false, (String) initialValues.get(identifier), null, 10);
                        elements = Collections.singletonList(Sections.section(new TextFieldElement(identifier, controller), null));
                    } else if (spec instanceof NumberFieldSpec) {
                        NumberFieldSpec numberSpec = (NumberFieldSpec) spec;
                        numberSpec.getClass();
                        NumberFieldConfig config = new NumberFieldConfig();
                        FieldIdentifier identifier = numberSpec.identifier;
                        TextFieldController controller = new TextFieldController(config, false, (String) initialValues.get(identifier), null, 10);
                        elements = Collections.singletonList(Sections.section(new NumberFieldElement(identifier, controller), null));
                    } else if (spec instanceof InfoTextSpec) {
                        elements = Collections.singletonList(new StaticTextElement(2132018193, ((InfoTextSpec) spec).identifier));
                    } else if (spec instanceof OptionListSpec) {
                        OptionListSpec optionSpec = (OptionListSpec) spec;
                        int resId = optionSpec.label.resId;
                        List options = optionSpec.options;
                        OptionsConfig config = new OptionsConfig(resId, options);
                        FieldIdentifier identifier = optionSpec.identifier;
                        DropdownController controller = new DropdownController(config, (String) initialValues.get(identifier));
                        elements = Collections.singletonList(Sections.section(new OptionListElement(identifier, controller), null));
                    } else if (spec instanceof SetChoiceSpec) {
                        SetChoiceSpec choiceSpec = (SetChoiceSpec) spec;
                        Set options = choiceSpec.options;
                        ChoiceConfig config = new ChoiceConfig(options, null, null, 62);
                        FieldIdentifier identifier = choiceSpec.identifier;
                        DropdownController controller = new DropdownController(config, (String) initialValues.get(identifier));
                        elements = Collections.singletonList(Sections.section(new SetChoiceElement(identifier, controller), null));
                    } else if (spec instanceof AddressSpec) {
                        // Address is the only spec that also reads the secondary value map, and it
                        // may return several elements.
                        elements = ((AddressSpec) spec).toElements(initialValues, (Map) captureErrorBlock.secondaryValues);
                    } else if (spec instanceof SepaMandateSpec) {
                        elements = Collections.singletonList(((SepaMandateSpec) spec).config.toElement(displayName));
                    } else if (spec instanceof PlaceholderSpec) {
                        elements = EmptyList.INSTANCE;
                    } else if (spec instanceof MandateSpec) {
                        elements = Collections.singletonList(((MandateSpec) spec).config.toElement(displayName, displayName));
                    } else {
                        // A spec of any class not handled above fails the whole build with
                        // IllegalStateError.
                        if (!(spec instanceof ConsentTextSpec)) {
                            throw new IllegalStateError();
                        }
                        elements = Collections.singletonList(((ConsentTextSpec) spec).config.toElement(displayName, displayName));
                    }
                }
            }
            MutableCollectionUtils.addAll(result, (Iterable) elements);
        }
        return result;
    }

    /**
     * The getClass call throws NullPointerException on a null Resources argument, so this
     * constructor never stores a null target.
     */
    public DelegatingAdapter(Resources resources) {
        resources.getClass();
        this.target = resources;
    }

    /**
     * Leaves target null, so every method that dereferences it fails until it is assigned.
     */
    public DelegatingAdapter() {
    }
}
