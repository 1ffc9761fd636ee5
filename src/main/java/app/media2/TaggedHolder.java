/*
 * Packs many unrelated roles into one class. The int type chosen at construction decides what
 * object payload holds, and each method that reads payload casts it to the class its role needs,
 * so calling such a method on a holder built for another role fails at that cast. Constructors
 * build payloads from a Context, from fixed defaults, or from arguments such as settings, long
 * arrays, quirks and lists. Static helpers build a codec-string holder or the shared instance. The
 * roles include a lazily opened disk image cache, flow awaiting, scheduler readiness, reflective
 * no-arg construction, event logging, token header checks, an analytics HTTP connection, bitmap
 * storage, encoder failure handling and sign-in preference storage.
 */
package app.media2;

import connection.SelectPhotoBlock;

import runtime.DiskCacheEditor;
import androidx.compose.runtime.State;
import runtime.BooleanState;
import runtime.StateFactory;

import helpers.ComposeHelper;
import helpers.ResultKt;

import callbacks.ReadCallback;

import app.ride.utils.RideScreen;
import app.ride.utils.AppContext;

import app.multi.BatchUploader;
import app.multi.EventTracker;
import app.multi.LoggerState;
import app.multi.EventTask;
import app.multi.MeasurementService;

import events.EventLogger;

import collections.LongList;

import data.RentalRepository;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.utils.futures.FutureCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.mlkit_vision_face_bundled.J7_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.K7_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.M7_2;
import com.google.gson.p_2;

import parser.ByteReader;

import j$.util.DesugarCollections;
import j$.util.concurrent.ConcurrentHashMap;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

import ui.FlowAwaitKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import ui.ValueFlow;

import app.camera.internal.EnumOrdinal;

import app.ride.routes.AccessHelper;

import kotlin.coroutines.Continuation;

import app.session.MethodDescription;
import app.session.MoshiCustomTransformer;

import analytics.AnalyticsConfig;
import arrays.ArrayHelper;
import diskcache.CacheEntry;
import diskcache.DiskCache;
import diskcache.IoUtils;
import diskcache.Snapshot;
import errors.ErrorHelper;
import images.CachedImage;
import images.ImageFormat;
import images.ImageType;
import jwt.TokenHeader;
import lazy.LazyValue;
import lists.ReadOnlyList;
import loading.CompletionCallback;
import loading.FixedState;
import logging.LogTransport;
import memory.BitmapStore;
import memory.CacheKey;
import memory.CachedValue;
import memory.MemoryStore;
import observers.ObserverCallback;
import permissions.PermissionState;
import permissions.PermissionStateLambda;
import quirks.DeviceQuirkList;
import reflect.ReflectionSupport;
import results.ResultHolder;
import scheduling.Scheduler;
import settings.RequestSettings;
import video.EncoderResult;
import vision.DetectorFactory;

/**
 * The overrides clear, trimMemory, getSize, get and remove ignore payload and return nothing, 0,
 * null or false, while set forwards to a BitmapStore payload.
 */
public final class TaggedHolder implements FutureCallback, ReadCallback, EventTracker, p_2, MemoryStore {
    /**
     * Filled by obtainInstance through the Context constructor with type 0, so its payload is the
     * loaded SignInStore.
     */
    public static TaggedHolder instance;

    // Selects the role of this holder; the type of the payload depends on it.
    public int type;
    /**
     * Role object read by the methods through casts; the (int, boolean) constructor leaves it
     * null.
     */
    public Object payload;

    /**
     * Generic constructor for roles whose payload is built by the caller, such as the type 3 codec
     * string from createDolbyVisionCodec.
     */
    public TaggedHolder(int i, Object o) {
        this.type = i;
        this.payload = o;
    }

    /**
     * Type 8 defers building its payload through a LazyValue, 20 makes an EventLogger, 27 builds a
     * detector factory, and every other type loads the SignInStore.
     */
    public TaggedHolder(Context context, int i) {
        this.type = i;
        switch (i) {
            case 8:
                // Type 8 is the only shown role with a LazyValue payload, which cacheImage reads
                // as its DiskCache, so the cache is created on first access rather than here.
                PermissionStateLambda initializer = new PermissionStateLambda(5, this, context);
                this.payload = new LazyValue(initializer);
                return;
            case 20:
                this.payload = new EventLogger(context, null);
                return;
            case 27:
                // (byte) 1 | 2 gives 3, so both required bits are set and the detector factory is
                // built; if a bit were clear, its property name would be added to the exception
                // message instead.
                byte flags = (byte) ((byte) 1 | 2);
                if (flags == 3) {
                    J7_2 config = new J7_2();
                    this.payload = new DetectorFactory(context, new M7_2(context, new LogTransport(context), new K7_2(context, config, 0)));
                    return;
                }
                StringBuilder builder = new StringBuilder();
                if ((flags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((flags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:" + ((Object) builder));
            default:
                // Any other type, including the 0 used by obtainInstance, stores the SignInStore
                // as payload before reading from it, so payload is set even if the lookups below
                // stop early.
                SignInStore store = SignInStore.getInstance(context);
                this.payload = store;
                // The store is loaded before the getString lookups below read from it.
                store.load();
                String accountId = store.getString("defaultGoogleSignInAccount");
                // Without a default account id there is no key to look up options for, so
                // construction ends here.
                if (TextUtils.isEmpty(accountId)) return;
                // The options key is derived from the account id, so each account's options are
                // stored under their own key.
                String options = store.getString(SignInStore.keyFor("googleSignInOptions", accountId));
                if (options != null) {
                    try {
                        // The stored options are parsed only for their effect; the result is
                        // dropped and a JSONException is swallowed, leaving construction to
                        // complete.
                        GoogleSignInOptions.c(options);
                    } catch (JSONException ignored) {
                    }
                }
                return;
        }
    }

    /**
     * Types 5, 14, 24 and 25 get fixed payloads; every other type takes the SmallDisplaySizeQuirk
     * from the device quirk list.
     */
    public TaggedHolder(int i) {
        this.type = i;
        switch (i) {
            case 5:
                // With this empty set as payload, isAllowedEncodings accepts only "b64" as a
                // critical header name.
                this.payload = Collections.EMPTY_SET;
                return;
            case 14:
                this.payload = new ConcurrentHashMap<>(16);
                return;
            case 24:
                // Type 24 nests a type 25 holder, giving the two-level layout that clearPending
                // walks to reach the ResultHolder.
                this.payload = new TaggedHolder(25);
                return;
            case 25:
                this.payload = new ResultHolder();
                return;
            default:
                this.payload = (SmallDisplaySizeQuirk) DeviceQuirkList.all.get(SmallDisplaySizeQuirk.class);
                return;
        }
    }

    /**
     * Sets only the type; payload stays null unless assigned through the public field.
     */
    public TaggedHolder(int i, boolean flag) {
        this.type = i;
    }

    /**
     * Type 6 wraps RequestSettings, passing them through checkNotNull before they are stored.
     */
    public TaggedHolder(RequestSettings settings) {
        this.type = 6;
        RentalRepository.checkNotNull(settings);
        this.payload = settings;
    }

    /**
     * Type 23 stores a LongList holding a copy of values, or an empty LongList built with 16 when
     * values is null.
     */
    public TaggedHolder(long[] values) {
        this.type = 23;
        LongList longList;
        if (values != null) {
            long[] copy = Arrays.copyOf(values, values.length);
            longList = new LongList(copy.length);
            // The steps below insert copy at index size, shifting any later elements, so the
            // list's own size is read as the insertion point.
            int size = longList.size;
            if (size < 0) {
                ErrorHelper.raise("");
                throw null;
            }
            if (copy.length != 0) {
                // Example: with 4 values, size 0 and a backing array of length 2, required is 4
                // and the array grows to max(4, 2 * 3 / 2 = 3) = 4; an array of length 10 is kept
                // as is.
                int required = copy.length + size;
                long[] content = longList.content;
                // Grow the backing array by half when it is too small.
                if (content.length < required) {
                    longList.content = Arrays.copyOf(content, Math.max(required, content.length * 3 / 2));
                }
                long[] grown = longList.content;
                int currentSize = longList.size;
                // When the insertion point is before the end, elements from there on move right by
                // copy.length; when it equals the current size nothing moves.
                if (size != currentSize) {
                    ArrayHelper.copyInto(grown, grown, copy.length + size, size, currentSize);
                }
                // The new values fill the gap at the insertion point, and size grows by their
                // count on the next line.
                System.arraycopy(copy, 0, grown, size, copy.length);
                longList.size += copy.length;
            }
        } else {
            longList = new LongList(16);
        }
        this.payload = longList;
    }

    /**
     * Type 2 keeps the CaptureSessionOnClosedNotCalledQuirk looked up by class from the given
     * quirks.
     */
    public TaggedHolder(Quirks quirks) {
        this.type = 2;
        this.payload = (CaptureSessionOnClosedNotCalledQuirk) quirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    /**
     * Stores the image under a key made from str's hash and skips the write when a snapshot for
     * that key already exists, so strings with equal hashCode share one entry.
     */
    public void cacheImage(String str, CachedImage image) {
        Snapshot snapshot;
        DiskCacheEditor editor = null;
        boolean cached = false;
        // The key is the decimal hash, e.g. "abc" hashes to 96354 and is stored as "96354".
        String key = String.valueOf(str.hashCode());
        try {
            // A null cache means nothing is found here and no edit is opened below, so the method
            // does nothing.
            DiskCache cache = (DiskCache) ((LazyValue) this.payload).getValue();
            if (cache != null) {
                snapshot = cache.get(String.valueOf(str.hashCode()));
            } else snapshot = null;
            if (snapshot != null) cached = true;
            if (snapshot != null) {
                // The snapshot only tests presence, so it is closed at once.
                snapshot.close();
            }
        } catch (IOException e) {
            // A read error leaves cached false, so the write is still attempted.
            Log.e("stripe_image_disk_cache", "error reading from cache", e);
        }
        if (!cached) {
            try {
                DiskCache cache2 = (DiskCache) ((LazyValue) this.payload).getValue();
                if (cache2 != null) {
                    editor = cache2.edit(key);
                }
                if (editor != null) {
                    // writeImageEntry returns the result of bitmap.compress; false aborts the
                    // edit, logs the key and returns before the cache is trimmed or the edit
                    // committed.
                    if (!writeImageEntry(image, editor, image.primary)) {
                        editor.abort();
                        Log.e("stripe_image_disk_cache", "ERROR on: image put on disk cache " + key);
                        return;
                    }
                    DiskCache cache3 = (DiskCache) ((LazyValue) this.payload).getValue();
                    if (cache3 != null) {
                        synchronized (cache3) {
                            // A closed cache raises IllegalStateException, which the IOException
                            // catch below does not handle, so it reaches the caller without
                            // aborting the edit.
                            if (cache3.journalWriter == null) {
                                throw new IllegalStateException("cache is closed");
                            }
                            // Trimming and the journal flush happen under the cache's monitor,
                            // before the edit is completed.
                            cache3.trimToSize();
                            cache3.journalWriter.flush();
                        }
                    }
                    // Commit the edit, or drop the entry when writing it failed.
                    boolean hasErrors = editor.hasErrors;
                    DiskCache owner = (DiskCache) editor.cache;
                    if (hasErrors) {
                        // A failed write is completed as unsuccessful and its key is then removed
                        // from the cache.
                        DiskCache.completeEdit(owner, editor, false);
                        owner.remove(((CacheEntry) editor.entry).key);
                    } else {
                        DiskCache.completeEdit(owner, editor, true);
                    }
                }
            } catch (IOException e) {
                Log.e("stripe_image_disk_cache", "ERROR on: image put on disk cache " + key);
                // Any failure while aborting is ignored so the original IOException handling
                // finishes.
                if (editor != null) {
                    try {
                        editor.abort();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    /**
     * Returns the flow's current value at once when it is non-null; otherwise hands the flow,
     * wrapped in an ObserverCallback, to FlowAwaitKt.await to suspend on the continuation.
     */
    public Object awaitValue(Continuation continuation) {
        MutableStateFlow formFieldController = (MutableStateFlow) ((ValueFlow) this.payload);
        Object value = formFieldController.getValue();
        if (value != null) {
            return value;
        }
        return FlowAwaitKt.await(new ObserverCallback(formFieldController, 9), continuation);
    }

    /**
     * Expects the type 24 layout: payload is an inner holder whose payload is a ResultHolder,
     * whose result is reset to null.
     */
    public void clearPending() {
        Object holder = this.payload;
        Object result = ((TaggedHolder) holder).payload;
        ((ResultHolder) result).setResult(null);
    }

    /**
     * With exactly one pending scheduler item it returns a fixed true state; with 0 or 2 or more
     * it returns a false state and posts a CompletionCallback that receives that state and this
     * holder.
     */
    public State checkPermission() {
        boolean ready = false;
        Scheduler scheduler = Scheduler.getInstance();
        if (scheduler.pendingCount() == 1) {
            ready = true;
        }
        if (ready) {
            return new FixedState(true);
        }
        BooleanState state = StateFactory.stateOf(Boolean.FALSE);
        scheduler.post(new CompletionCallback(state, this));
        return state;
    }

    @Override
    public void clear() {
    }

    @Override
    public Object d() {
        // Passing null as the argument array counts as zero arguments for a no-arg constructor.
        Constructor constructor = (Constructor) this.payload;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.constructorToString(constructor) + "' with no args", e);
        } catch (InvocationTargetException e2) {
            // The constructor's own exception, taken from the wrapper's cause, is attached to the
            // RuntimeException.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.constructorToString(constructor) + "' with no args", e2.getCause());
        } catch (IllegalAccessException e3) {
            AccessHelper logger = ReflectionSupport.logger;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
        }
    }

    @Override
    public void logEvent(Bundle bundle, String str, String str2) {
        // An empty or null str counts as an unknown app id: the event is dropped, with a log line
        // only when the uploader has a MeasurementService; otherwise an EventTask carrying this
        // holder, both strings and the bundle is posted to the uploader's scheduler.
        boolean isEmpty = TextUtils.isEmpty(str);
        BatchUploader uploader = (BatchUploader) this.payload;
        if (isEmpty) {
            MeasurementService service = uploader.measurementService;
            if (service != null) {
                LoggerState loggerState = service.loggerState;
                // The logger state is checked for initialization before its logger is used.
                MeasurementService.checkInitialized(loggerState);
                loggerState.logger.log(str2, "AppId not known when logging event");
            }
            return;
        }
        uploader.scheduler().post(new EventTask(this, str, str2, bundle));
    }

    @Override
    public void trimMemory(long j) {
    }

    // Every critical header parameter has to be "b64" or one of the accepted ones.
    public boolean isAllowedEncodings(TokenHeader header) {
        // No critical set passes; otherwise each name must be "b64" or in the payload set, so
        // {"b64", "x"} passes with payload {"x"} while {"y"} fails.
        Set critical = header.critical;
        if (critical != null) {
            Iterator it = critical.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                if (Collections.singleton("b64").contains(str)) continue;
                if (DesugarCollections.unmodifiableSet((Set) this.payload).contains(str)) continue;
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public long getSize() {
        return 0L;
    }

    public void trackBundleEvent(Bundle bundle, String str) {
        AppContext appContext = AppContext.instance;
        // The event reaches the EventLogger payload only when RideScreen reports support;
        // otherwise it is dropped without a log.
        if (RideScreen.isSupported()) {
            ((EventLogger) this.payload).logEvent(bundle, str);
        }
    }

    @Override
    public CachedValue get(CacheKey key) {
        return null;
    }

    @Override
    public boolean remove(CacheKey key) {
        return false;
    }

    @Override
    public void onSuccess(Object o) {
        EncoderResult result = (EncoderResult) o;
    }

    public SelectPhotoBlock openConnection() throws IOException {
        String str;
        AnalyticsConfig analyticsConfig = (AnalyticsConfig) this.payload;
        // Server zone 2 uses the EU endpoint.
        if (analyticsConfig.serverZone == 2) {
            str = "https://api.eu.amplitude.com/2/httpapi";
        } else {
            str = "https://api2.amplitude.com/2/httpapi";
        }
        URL url;
        try {
            url = new URL(str);
        } catch (MalformedURLException e) {
            // A malformed URL is rethrown as IOException so callers handle a single exception
            // type.
            throw new IOException("Attempted to use malformed url: ".concat(str), e);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        httpURLConnection.setRequestProperty("Accept", "application/json");
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setDoInput(true);
        // Timeouts are in milliseconds: 15 s to connect and 201 s to read.
        httpURLConnection.setConnectTimeout(15000);
        httpURLConnection.setReadTimeout(201000);
        // getOutputStream connects implicitly, so network failures surface here as IOException,
        // and the returned block gets the open stream for writing the body.
        OutputStream outputStream = httpURLConnection.getOutputStream();
        return new SelectPhotoBlock(httpURLConnection, outputStream, this);
    }

    /**
     * Forwards every argument unchanged to the BitmapStore payload.
     */
    @Override
    public void set(CacheKey key, PermissionState permissionState, Map map, long j) {
        ((BitmapStore) this.payload).put(key, permissionState, map, j);
    }

    @Override
    public void onFailure(Throwable th) {
        // The failure is logged as a warning before the ResultKt payload is marked failed.
        Logger.w("VideoEncoderSession", "VideoEncoder configuration failed.", th);
        ((ResultKt) this.payload).fail();
    }

    /**
     * Holds this holder's monitor and the store's ReentrantLock while clearing, and the finally
     * block releases the lock even if clearing throws.
     */
    public synchronized void clearPreferences() {
        SignInStore store = (SignInStore) this.payload;
        ReentrantLock reentrantLock = store.lock;
        reentrantLock.lock();
        try {
            store.preferences.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 26:
                MoshiCustomTransformer transformer = MoshiCustomTransformer.instance;
                // "method-execution".substring(7) is "execution", so a type 26 holder prints as
                // execution(description); other types use Object's default text.
                return "method-execution".substring(7) + "(" + ((MethodDescription) this.payload).describe() + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Type 12 stores a new ArrayList copied from source, or an empty one when source is null, so
     * later changes to source don't show in the payload.
     */
    public TaggedHolder(ReadOnlyList source) {
        AbstractList list;
        this.type = 12;
        if (source != null) {
            list = source;
        } else {
            list = new ArrayList(0);
        }
        this.payload = new ArrayList(list);
    }

    /**
     * The cast to T is erased, so any Throwable, checked ones included, is thrown without being
     * declared; the RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Builds a Dolby Vision codec string from the profile and level bits.
    public static TaggedHolder createDolbyVisionCodec(ByteReader reader) {
        String str;
        // After two skipped bytes, the next byte's upper seven bits give the profile i, and its
        // low bit followed by the top five bits of the byte after form the level; e.g. bytes 0x10,
        // 0x30 give profile 8 and level 6, so "dvhe.08.06".
        reader.skip(2);
        int t = reader.readUnsignedByte();
        int i = t >> 1;
        int level = ((t & 1) << 5) | (reader.readUnsignedByte() >> 3 & 0x1f);
        // Profiles 4, 5, 7 and 8 map to dvhe, 9 to dvav and 10 to dav1; any other profile returns
        // null.
        if (i != 4 && i != 5 && i != 7) {
            if (i != 8) {
                if (i == 9) {
                    str = "dvav";
                } else if (i != 10) {
                    return null;
                } else {
                    str = "dav1";
                }
            } else {
                str = "dvhe";
            }
        } else {
            str = "dvhe";
        }
        StringBuilder n = ComposeHelper.newBuilder(str);
        // Profile and level are padded to two digits, e.g. 8 prints as .08, while 10 and above
        // print as they are.
        n.append(i < 10 ? ".0" : ".");
        n.append(i);
        n.append(level < 10 ? ".0" : ".");
        n.append(level);
        // The codec string becomes the payload of a type 3 holder.
        return new TaggedHolder(3, n.toString());
    }

    // Writes the image type as text to entry 1 and the compressed bitmap to entry 0.
    public static boolean writeImageEntry(CachedImage image, DiskCacheEditor editor, ImageType imageType) {
        try {
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(editor.newOutputStream(0), 8192);
            boolean compressed;
            try {
                // The type text is written and its writer closed before the bitmap is compressed
                // into entry 0's buffered stream.
                String value = image.primary.getValue();
                Writer writer = null;
                try {
                    writer = new OutputStreamWriter(editor.newOutputStream(1), IoUtils.UTF_8);
                    writer.write(value);
                } finally {
                    IoUtils.closeQuietly(writer);
                }
                Bitmap.CompressFormat compressFormat;
                // Only Jpeg, Png and Webp map to a compress format; any other type throws
                // IllegalArgumentException with the type's value.
                if (imageType == ImageFormat.Jpeg) {
                    compressFormat = Bitmap.CompressFormat.JPEG;
                } else if (imageType == ImageFormat.Png) {
                    compressFormat = Bitmap.CompressFormat.PNG;
                } else {
                    if (imageType != ImageFormat.Webp) {
                        throw new IllegalArgumentException(EnumOrdinal.format("Unexpected image type: ", imageType.getValue()));
                    }
                    compressFormat = Bitmap.CompressFormat.WEBP;
                }
                Bitmap bitmap = image.bitmap;
                // JPEG and WEBP use quality 80, and PNG uses 100, a setting that lossless PNG
                // ignores.
                int quality = 80;
                switch (compressFormat) {
                    case JPEG:
                    case WEBP:
                        break;
                    case PNG:
                        quality = 100;
                        break;
                    default:
                        throw new IllegalArgumentException("Unexpected compress format: " + compressFormat);
                }
                compressed = bitmap.compress(compressFormat, quality, bufferedOutputStream);
            } catch (Throwable th) {
                // The stream is closed on any failure before the Throwable is rethrown.
                bufferedOutputStream.close();
                throw th;
            }
            bufferedOutputStream.close();
            return compressed;
        } catch (Throwable th) {
            // Every failure, including IOException from opening the streams, leaves through
            // rethrow unchanged, so the method declares no checked exception.
            throw rethrow(th);
        }
    }

    public static synchronized TaggedHolder getInstance(Context context) {
        TaggedHolder holder;
        synchronized (TaggedHolder.class) {
            // The shared holder is built from the application context rather than the caller's
            // context.
            holder = obtainInstance(context.getApplicationContext());
        }
        return holder;
    }

    public static synchronized TaggedHolder obtainInstance(Context context) {
        TaggedHolder holder;
        // The synchronized static method and this block lock the same class monitor, so the inner
        // lock is simply re-entered.
        synchronized (TaggedHolder.class) {
            // Only the first call creates the type 0 holder, so the sign-in store is loaded once;
            // later calls return the same object whatever context they pass.
            if (instance == null) {
                instance = new TaggedHolder(context, 0);
            }
            holder = instance;
        }
        return holder;
    }
}
