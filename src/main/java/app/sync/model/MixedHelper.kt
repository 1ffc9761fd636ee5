/*
 * Holds four untyped slots whose meaning depends on the constructor that built the object. Each
 * method casts those slots to the types stored by one particular constructor, so it works only on
 * an instance made that way. The Context-and-callback constructor backs the action-mode methods,
 * which wrap compat modes and menus and forward them to a platform callback. The recorder
 * constructor backs the encoder callbacks, which route audio data, stop and errors to a
 * VideoRecorder. Other constructors back cached camera output-size lookups, keyed view-model
 * retrieval under a lock, a bounded message queue, statement evaluation and an HTTP POST helper.
 */
package app.sync.model

import actionmode.ActionModeCallback
import actionmode.ActionModeWrapper
import actionmode.CompatActionMode
import android.content.Context
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.os.Message
import android.util.Log
import android.util.Size
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.camera.core.Logger
import androidx.lifecycle.G0_2
import androidx.lifecycle.H0_2
import androidx.lifecycle.J0_2
import androidx.lifecycle.K0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.s0_2
import androidx.work.impl.WorkDatabase_Impl
import buffer.GrowableBuffer
import cache.CacheEntry
import camera.StreamConfigurationMapAccess
import cameracompat.StreamConfigurationMapAccessApi23
import collection.ArrayMapCompat
import collection.ArraySetCompat
import collection.LongArrayMap
import com.google.android.gms.internal.measurement.d0_2
import com.google.android.gms.internal.measurement.r1
import com.google.android.gms.internal.measurement.s2_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.firebase.messaging.u_2
import compose.CompletionCallback
import compose.ScopeOwner
import config.OutputConfig
import encoder.CopiedEncodedData
import encoder.EncodeException
import encoder.EncodedData
import encoder.EncoderCallback
import errors.ResponseException
import extras.CreationParams
import extras.MutableCreationParams
import futures.Completer
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import locks.SyncLock
import menu.MenuItemWrapper
import menu.MenuModel
import menu.MenuWrapper
import menuitem.CompatMenuItem
import observer.StateObserver
import prefs.PreferenceStore
import recorder.ErrorConsumer
import recorder.RecordingRecord
import recorder.VideoRecorder
import rpc.HttpResult
import script.StateChecks
import script.ValueConverter
import session.QueuedMessagesSender
import session.SessionServiceConnection
import sink.EventSink
import sizes.OutputSizeFixer
import source.EventSource

class MixedHelper : EncoderCallback, ActionModeCallback {
    /**
     * first is a val, so every constructor assigns it exactly once; second is a var defaulting to
     * null, which lets the CoroutineContext constructor leave it unset.
     */
    val first: Any?
    var second: Any? = null
    val third: Any?
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The buffered channel in third feeds the flow in fourth; receiveAsFlow shares the channel, so
     * each element sent reaches only one collector.
     */
    constructor(source: EventSource, sink: EventSink) {
        first = source
        second = sink
        third = Channel<Any?>(Channel.BUFFERED)
        fourth = (third as Channel<Any?>).receiveAsFlow()
    }

    /**
     * Stores name in first, which executePost opens as the request URL, and a new s0_2 in second.
     */
    constructor(name: String, store: PreferenceStore, context: CoroutineContext) {
        val liveValue = s0_2()
        first = name
        second = liveValue
        third = store
        fourth = context
    }

    /**
     * Variant 8 builds what evaluate needs: first is cast to measurement u_2 there and third to
     * the imported u_2. Every other variant only fills the slots with empty collections.
     */
    constructor(variant: Int) {
        when (variant) {
            8 -> {
                val interpreter = com.google.android.gms.internal.measurement.u_2(0)
                first = interpreter
                val state = u_2(null, interpreter)
                third = state
                second = state.k()
                val modules = s2_2(1)
                fourth = modules
                // require is registered with the same s2_2 instance kept in fourth, and
                // internal.platform is then put into that instance's map a.
                state.r("require", t4_2(modules))
                val platform = d0_2()
                (modules.a as HashMap<Any?, Any?>).put("internal.platform", platform)
                state.r("runtime.counter", com.google.android.gms.internal.measurement.h_2(0.0))
            }
            else -> {
                first = ArraySetCompat(0)
                second = SparseArray<Any?>()
                third = LongArrayMap(null)
                fourth = ArraySetCompat(0)
            }
        }
    }

    /**
     * The completion handler is installed only if the scope's context has a Job; with no Job
     * nothing is registered.
     */
    constructor(scope: CoroutineScope, owner: ScopeOwner, observer: StateObserver) {
        first = scope
        second = observer
        third = Channel<Any?>(Channel.UNLIMITED)
        fourth = GrowableBuffer(16)
        val job = scope.coroutineContext[Job]
        job?.invokeOnCompletion(CompletionCallback(24, owner, this))
    }

    constructor(database: WorkDatabase_Impl) {
        first = database
        second = DatabaseInsertAdapter(database, 4)
        third = DatabaseStatement(database, 2)
        fourth = DatabaseStatement(database, 3)
    }

    /**
     * fourth gets its own SyncLock, which getViewModel synchronizes on, so lookups through one
     * instance run one at a time.
     */
    constructor(store: K0_2, factory: G0_2, extras: CreationParams) {
        first = store
        second = factory
        third = extras
        fourth = SyncLock()
    }

    /**
     * The deque in third holds at most 20 messages; queueMessage drops any beyond that and
     * sendQueuedMessages empties it.
     */
    constructor(context: CoroutineContext) {
        first = context
        third = LinkedBlockingDeque<Message>(20)
        fourth = SessionServiceConnection(0, this)
    }

    /**
     * Picks the API 23 access wrapper on SDK 23 or later and the base wrapper otherwise; third is
     * the per-format cache that outputSizes uses.
     */
    constructor(map: StreamConfigurationMap, fixer: OutputSizeFixer) {
        third = HashMap<Int, Array<Size>?>()
        fourth = HashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
        if (Build.VERSION.SDK_INT >= 23) {
            first = StreamConfigurationMapAccessApi23(25, map)
        } else {
            first = StreamConfigurationMapAccess(25, map)
        }
        second = fixer
    }

    /**
     * third lists mode wrappers and fourth maps compat menus to their MenuWrapper; both persist
     * across callbacks, so the platform callback sees the same wrapper objects each time.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        second = context
        first = callback
        third = ArrayList<ActionModeWrapper?>()
        fourth = ArrayMapCompat<Any?, Any?>(0)
    }

    /**
     * third and fourth get one flag per value of the entry, so a valueCount of zero gives empty
     * arrays.
     */
    constructor(entry: CacheEntry, written: BooleanArray) {
        first = entry
        second = written
        val count = entry.valueCount
        third = BooleanArray(count)
        fourth = BooleanArray(count)
    }

    constructor(recorder: VideoRecorder, completer: Completer, errorConsumer: ErrorConsumer, record: RecordingRecord) {
        fourth = recorder
        first = completer
        second = errorConsumer
        third = record
    }

    /**
     * Reuses the MenuWrapper cached for this menu, creating and caching one the first time the
     * menu is seen, then forwards the wrapped mode and menu to the platform callback.
     */
    override fun onPrepareActionMode(mode: CompatActionMode, menu: MenuModel): Boolean {
        val wrapper = wrapperFor(mode)
        val menus = fourth as ArrayMapCompat<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(second as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return (first as ActionMode.Callback).onPrepareActionMode(wrapper, wrappedMenu)
    }

    /**
     * Item wrappers are not cached, so every click builds a new MenuItemWrapper; an item that is
     * not a CompatMenuItem makes the cast throw ClassCastException.
     */
    override fun onActionItemClicked(mode: CompatActionMode, item: MenuItem): Boolean {
        val wrapper = wrapperFor(mode)
        val wrappedItem = MenuItemWrapper(second as Context, item as CompatMenuItem)
        return (first as ActionMode.Callback).onActionItemClicked(wrapper, wrappedItem)
    }

    /**
     * Audio output from the encoder; the data must be closed on every path, including the failing
     * ones.
     */
    override fun onEncodedData(data: EncodedData) {
        val recorder = fourth as VideoRecorder
        // The data is closed before the AssertionError so it is released even though the callback
        // fails.
        if (recorder.audioState == 3) {
            data.close()
            throw AssertionError("Audio is not enabled but audio encoded data is being produced.")
        }
        val muxer = recorder.mediaMuxer
        val record = third as RecordingRecord
        // Until a muxer exists, audio is copied into the pending ring buffer. The muxer starts on
        // audio only if a first video sample is already pending; otherwise the copy waits.
        if (muxer == null) {
            if (!recorder.recordingStopping) {
                recorder.pendingAudioRingBuffer.enqueue(CopiedEncodedData(data))
                if (recorder.pendingFirstVideoData != null) {
                    Logger.d("Recorder", "Received audio data. Starting muxer...")
                    recorder.startMuxer(record)
                } else {
                    Logger.d(
                        "Recorder",
                        "Cached audio data while we wait for video keyframe before starting muxer."
                    )
                }
            } else {
                Logger.d("Recorder", "Drop audio data since recording is stopping.")
            }
            // The original data is closed on every no-muxer path; only the copy, if one was made,
            // is kept.
            data.close()
            return
        }
        // If writing throws, close is still attempted and any close failure is attached as
        // suppressed, so the write error is the one rethrown.
        try {
            recorder.writeAudioData(data, record)
        } catch (e: Throwable) {
            try {
                data.close()
            } catch (e1: Throwable) {
                e.addSuppressed(e1)
            }
            throw e
        }
        data.close()
    }

    /**
     * Scans the stored wrappers by identity (===) and returns the one already made for this mode.
     * A miss creates, appends and returns a new wrapper, and no method here removes entries, so
     * the list grows by one per distinct mode.
     */
    fun wrapperFor(mode: CompatActionMode): ActionModeWrapper {
        val wrappers = third as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.wrappedMode === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(second as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Uses the same menu cache as onPrepareActionMode, so create and prepare for one menu pass the
     * same MenuWrapper.
     */
    override fun onCreateActionMode(mode: CompatActionMode, menu: MenuModel): Boolean {
        val wrapper = wrapperFor(mode)
        val menus = fourth as ArrayMapCompat<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(second as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return (first as ActionMode.Callback).onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Completes the completer in first with null once encoding stops.
     */
    override fun onEncodeStop() {
        (first as Completer).set(null)
    }

    /**
     * Goes through wrapperFor, so destroying a mode not seen before still creates and stores a
     * wrapper before forwarding.
     */
    override fun onDestroyActionMode(mode: CompatActionMode) {
        val wrapper = wrapperFor(mode)
        (first as ActionMode.Callback).onDestroyActionMode(wrapper)
    }

    /**
     * A NullPointerException or IllegalArgumentException from the map is logged and yields null; a
     * successful result is cloned, so callers cannot change the array the map returned.
     */
    fun outputFormats(): IntArray? {
        val access = first as StreamConfigurationMapAccess
        val formats: IntArray? = try {
            (access.configurationMap as StreamConfigurationMap).getOutputFormats()
        } catch (e: NullPointerException) {
            Logger.w(
                "StreamConfigurationMapCompatBaseImpl",
                "Failed to get output formats from StreamConfigurationMap",
                e
            )
            null
        } catch (e: IllegalArgumentException) {
            Logger.w(
                "StreamConfigurationMapCompatBaseImpl",
                "Failed to get output formats from StreamConfigurationMap",
                e
            )
            null
        }
        return formats?.clone()
    }

    override fun onOutputConfigUpdate(config: OutputConfig) {
        (fourth as VideoRecorder).audioOutputConfig = config
    }

    /**
     * A cached entry is returned as a clone, or as null when null is stored. On a miss, non-empty
     * sizes pass through the fixer, the corrected array is cached and a clone is returned.
     */
    fun outputSizes(format: Int): Array<Size>? {
        val cache = third as HashMap<Int, Array<Size>?>
        if (cache.containsKey(format)) {
            if (cache[format] == null) {
                return null
            }
            return cache[format]!!.clone()
        }
        val sizes = (first as StreamConfigurationMapAccess).outputSizes(format)
        if (sizes != null && sizes.size != 0) {
            val corrected = (second as OutputSizeFixer).fix(sizes, format)
            cache[format] = corrected
            return corrected.clone()
        }
        // Null or empty results are logged and returned as they are without caching, so the next
        // call for that format queries the map again.
        Logger.w("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format $format")
        return sizes
    }

    /**
     * Runs under the SyncLock in fourth. If the value stored under key passes modelClass.h, it is
     * reused and, when the factory is an H0_2, passed to onRequery; otherwise a new model is
     * created and stored.
     */
    fun getViewModel(modelClass: kotlin.jvm.internal.e_2, key: String): ViewModel? {
        return synchronized(fourth as SyncLock) {
            var viewModel = (first as K0_2).a.get(key) as ViewModel?
            if (modelClass.h(viewModel)) {
                val factory = second as G0_2
                if (factory is H0_2) {
                    factory.onRequery(viewModel)
                }
            } else {
                // The extras are copied from third before the key is added under J0_2.b, so the
                // shared CreationParams is left unchanged.
                val extras = MutableCreationParams(third as CreationParams)
                extras.set(J0_2.b, key)
                val factory = second as G0_2
                // The three create overloads are tried in turn, each fallback catching only
                // AbstractMethodError; any other exception propagates and nothing is stored.
                viewModel = try {
                    factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.e(), extras)
                    } catch (e1: AbstractMethodError) {
                        factory.create(modelClass.e())
                    }
                }
                // put returns the model previously stored under key, and that model is cleared
                // only after the new one is in place.
                val oldViewModel = (first as K0_2).a.put(key, viewModel) as ViewModel?
                oldViewModel?.`clear$lifecycle_viewmodel_release`()
            }
            viewModel
        }
    }

    /**
     * The error reaches the consumer in second only while the recorder has no audio error
     * recorded.
     */
    override fun onEncodeError(error: EncodeException) {
        if ((fourth as VideoRecorder).audioError == null) {
            (second as ErrorConsumer).accept(error)
        }
    }

    /**
     * offer does not block: when the deque already holds 20 messages, the new one is logged and
     * dropped.
     */
    fun queueMessage(message: Message) {
        val queue = third as LinkedBlockingDeque<Message>
        if (queue.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message ${message.what}. Queue size ${queue.size}")
            return
        }
        Log.d("SessionLifecycleClient", "Failed to enqueue message ${message.what}. Dropping.")
    }

    /**
     * Moves every queued message into a new list and appends one whose what is code, with arg1 and
     * arg2 zero. The list goes to a QueuedMessagesSender launched in a new scope on the context in
     * first, and the deque is drained before the launch.
     */
    fun sendQueuedMessages(code: Int) {
        val messages = ArrayList<Message>()
        (third as LinkedBlockingDeque<Message>).drainTo(messages)
        messages.add(Message.obtain(null, code, 0, 0))
        CoroutineScope(first as CoroutineContext).launch(block = QueuedMessagesSender(this, messages, null))
    }

    /**
     * Converts each statement in order and runs StateChecks on third for each. Only p_2 or n_2
     * values go through first's a with state. The value from the last statement is returned, or I0
     * when no statements are given.
     */
    fun evaluate(state: u_2, vararg statements: r1): com.google.android.gms.internal.measurement.o_2 {
        var value = com.google.android.gms.internal.measurement.o_2.I0
        for (statement in statements) {
            value = ValueConverter.toValue(statement)
            StateChecks.check(third as u_2)
            if (value is com.google.android.gms.internal.measurement.p_2
                || value is com.google.android.gms.internal.measurement.n_2
            ) {
                value = (first as com.google.android.gms.internal.measurement.u_2).a(state, value)
            }
        }
        return value
    }

    companion object {
        /**
         * Sends post as the UTF-8 body of a POST to the URL string held in first, with
         * actionRequest as the Content-Type, and returns the body together with the response
         * content type.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun executePost(
            context: MixedHelper,
            post: String,
            actionRequest: String
        ): HttpResult {
            val url = context.first as String
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.setRequestMethod("POST")
            connection.setDoOutput(true)
            connection.setRequestProperty("Content-Type", actionRequest)
            // Content-Length counts the UTF-8 encoded bytes written below
            connection.setRequestProperty(
                "Content-Length",
                post.toByteArray(StandardCharsets.UTF_8).size.toString()
            )
            connection.getOutputStream().use { outputStream ->
                OutputStreamWriter(outputStream, StandardCharsets.UTF_8).use { writer ->
                    writer.write(post)
                    writer.flush()
                }
            }
            connection.connect()
            val responseCode = connection.getResponseCode()
            // Any status outside 200 to 299 disconnects and throws; for example 204 passes, while
            // 199 and 302 throw.
            if (200 > responseCode || responseCode >= 300) {
                connection.disconnect()
                throw ResponseException("Unsuccessful response code from $url: $responseCode", null)
            }
            val inputStream = connection.getInputStream()
            // runCatching also absorbs a failure while reading, so a failed read returns the same
            // empty string as an empty body.
            val body = runCatching {
                BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192).use { reader ->
                    reader.readText()
                }
            }.getOrNull() ?: ""
            return HttpResult(body, connection.getContentType())
        }

        /**
         * Among messages whose what equals code, returns the one with the greatest getWhen, or
         * null if none match; on a tie the first such message in list order wins.
         */
        @JvmStatic
        fun latestMessageWithCode(client: MixedHelper, messages: ArrayList<Message>, code: Int): Message? {
            return messages.filter { it.what == code }.maxByOrNull { it.getWhen() }
        }
    }
}
