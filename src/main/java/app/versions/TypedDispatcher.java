/*
 * One class serves many unrelated callbacks and helpers, and each instance's behaviour is fixed by
 * its kind number and the object stored as its target. Constructors pick the kind and build or
 * receive the target. Each method then casts the target to the single type it expects, and a few
 * switch on kind to choose a branch. Callers must pair a method with an instance whose target has
 * the matching type, or the cast fails with ClassCastException. The only shared state is the
 * per-instance target and the static flags and fields for the one-time reflective lookups.
 */
package app.versions;

import app.media.TaggedHandler;

import format.SeparatorOffsets;

import app.camera.internal.AeModeUtil;

import text.SelectPhotoBlock;

import remote.ServiceProxy;

import video.VideoRecorder;

import model.Snapshot;

import app.multi.ConsentState;
import app.multi.ConsentStates;
import app.multi.ConfigKeys;
import app.multi.BatchUploader;
import app.multi.LogChannel;
import app.multi.ResponseCallback;
import app.multi.EventLog;
import app.multi.ServiceContext;
import app.multi.ResultSink;
import app.multi.AnalyticsStore;
import app.multi.WorkerScheduler;
import app.multi.MeasurementService;
import app.multi.LoggingComponent;

import sql.SqlProgram;
import sql.SqlQuery;

import db.BoundQuery;

import app.bank.Copyable;

import encoder.MediaEncoder;
import encoder.EncoderInputBuffer;

import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;

import transition.RentalRepository;

import collections.CollectionCounter;

import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.stripe.android.view.StripeEditText;

import j$.util.DesugarCollections;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.spec.SecretKeySpec;

import parcel.ParcelHelper;

import app.payment2.TaxiScreens;

import app.ride.routes.ByteArrays;
import app.ride.routes.IntBytes;
import app.ride.routes.IoUtils;

import app.home.Throwables;

import crypto.CryptoException;

import arith.IntegerOverflowException;

import dispatch.MultiHandler;

import time.TimeSource;

import analytics.MeasurementEventListener;

import identity.Identity;
import identity.IdentityConfig;

import logging.DiagnosticsLogger;

import errors.RemoteCallException;

import geo.GeoPointFactory;

import diagnostics.Logger2;

import quirks.DeviceQuirkRegistry;

public final class TypedDispatcher implements SelectPhotoBlock, SqlQuery, FutureCallback, ResponseCallback, ResultSink, Copyable, SuccessListener, FailureListener, CancelListener, RentalRepository {

	public static volatile TypedDispatcher instance;

	/**
	 * Chooses the branch in clone, onSuccess and onFailure(Throwable). Other methods ignore it and
	 * depend only on the target's type.
	 */
	public final int kind;
	/**
	 * Not final, and its runtime type varies by constructor. The no-argument-kind default is a
	 * HashSet, which snapshot and LibraryVersionList lock on.
	 */
	public Object target;

	public TypedDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * A null input is treated as empty, so the result is the encoded length 0 with no content
	 * bytes after it. Otherwise the encoded length of the content comes first, then the content
	 * itself.
	 */
	public static byte[] withLengthPrefix(byte[] content) {
		if (content == null) {
			content = new byte[0];
		}
		return ByteArrays.concat(IntBytes.toBytes(content.length), content);
	}

	public static Class ghostViewClass;
	public static boolean ghostViewLookupDone = false;

	public static void loadGhostViewClass() {
		if (!ghostViewLookupDone) {
			try {
				ghostViewClass = Class.forName("android.view.GhostView");
			} catch (ClassNotFoundException e) {
				Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e);
			}
			// The flag is set even when the lookup fails, so a missing class is reported once and
			// never retried, and ghostViewClass stays null.
			ghostViewLookupDone = true;
		}
	}

	public static Method ghostMethod;
	public static boolean ghostMethodLookupDone = false;

	public static Method removeGhostMethod;
	public static boolean removeGhostLookupDone = false;

	public static TypedDispatcher fromFirstChar(String code) {
		ConsentState state;
		// TextUtils.isEmpty also covers null. Only a string of exactly one character is mapped, so
		// "" or "ab" both give UNINITIALIZED.
		if (!TextUtils.isEmpty(code) && code.length() <= 1) {
			state = ConsentStates.fromCode(code.charAt(0));
		}
		else {
			state = ConsentState.UNINITIALIZED;
		}
		return new TypedDispatcher(17, state);
	}

	@Override
	public final void bindTo(SqlProgram output) {
		BoundQuery query = (BoundQuery) this.target;
		int fieldCount = query.bindingTypes.length;
		// Positions start at 1 and stop before the array length, so the slot at index 0 is never
		// bound. Each position reads the value array that matches its type code: 1 long, 2 double,
		// 3 string, 4 blob, 5 null. Any other code binds nothing. For example, types {0, 3, 1}
		// bind a string at 1 and a long at 2.
		for (int fieldNumber = 1; fieldNumber < fieldCount; fieldNumber++) {
			int type = query.bindingTypes[fieldNumber];
			if (type != 1) {
				if (type != 2) {
					if (type != 3) {
						if (type != 4) {
							if (type == 5) {
								output.bindNull(fieldNumber);
							}
						} else {
							output.bindBlob(fieldNumber, query.blobBindings[fieldNumber]);
						}
					} else {
						output.bindString(fieldNumber, query.stringBindings[fieldNumber]);
					}
				} else {
					output.bindDouble(fieldNumber, query.doubleBindings[fieldNumber]);
				}
			} else {
				output.bindLong(fieldNumber, query.longBindings[fieldNumber]);
			}
		}
	}

	@Override
	public final String getKey() {
		return ((BoundQuery) this.target).sql;
	}

	@Override
	public final void onResponse(String url, int status, IOException error, byte[] body, Map headers) {
		((BatchUploader) this.target).handleResponse(url, status, error, body, headers);
	}

	@Override
	public final Object clone() throws CloneNotSupportedException {
		// Only kind 13 delegates to the Snapshot target's own clone. Every other kind falls back
		// to Object.clone on this instance.
		switch (this.kind) {

			case 13:
				return ((Snapshot) this.target).clone();

			default:
				return super.clone();
		}
	}

	@Override
	public final void onChildViewRemoved(ViewGroup parent, View child) {
	}

	@Override
	public final void logErrorEvent(Bundle bundle, String origin, String name) {
		boolean isEmpty = TextUtils.isEmpty(origin);
		ServiceContext serviceContext = (ServiceContext) this.target;
		// Only a call with an empty or null origin is accepted. It is recorded as an "_err" event
		// under origin "auto", stamped with the current wall-clock time.
		if (!isEmpty) {
			serviceContext.getClass();
			throw new IllegalStateException("Unexpected call on client side");
		}
		((MeasurementService) serviceContext.service).clock.getClass();
		serviceContext.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
	}

	// Concat KDF over SHA-256; the derived bytes are cut to a 256-bit AES key.
	public SecretKeySpec deriveKey(SecretKeySpec sharedSecret, byte[] algorithmId, byte[] partyUInfo, byte[] partyVInfo, byte[] suppPubInfo, byte[] suppPrivInfo) throws CryptoException {
		// Party and algorithm fields are joined in this fixed order. Changing it changes every
		// derived key.
		byte[] otherInfo = ByteArrays.concat(algorithmId, partyUInfo, partyVInfo, suppPubInfo, suppPrivInfo);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// The digest provider comes from the wrapped MultiHandler's target. When that is null, the
		// platform's default SHA-256 is used.
		Provider provider = (Provider) ((MultiHandler) this.target).target;
		MessageDigest digest;
		try {
			if (provider == null) {
				digest = MessageDigest.getInstance("SHA-256");
			} else {
				digest = MessageDigest.getInstance("SHA-256", provider);
			}
		} catch (NoSuchAlgorithmException e) {
			throw new CryptoException("Couldn't get message digest for KDF: " + e.getMessage(), e);
		}
		int round = 1;
		while (true) {
			// The bit count is computed as a long so that the narrowing to int can be checked
			// instead of wrapping silently.
			long digestBits = digest.getDigestLength() * 8L;
			int digestBitsInt = (int) digestBits;
			if (digestBitsInt != digestBits) {
				throw new IntegerOverflowException("Integer overflow");
			}
			// The number of rounds is ceil(256 / digest bits). For SHA-256 (32 bytes, 256 bits)
			// that is (256 + 255) / 256 = 1, so one round runs and yields exactly 32 bytes.
			if (round > (digestBitsInt + 255) / digestBitsInt) {
				break;
			}
			// Each round hashes the 1-based counter, then the secret, then the other info.
			// digest() resets the state for the next round.
			digest.update(IntBytes.toBytes(round));
			digest.update(sharedSecret.getEncoded());
			if (otherInfo != null) {
				digest.update(otherInfo);
			}
			try {
				stream.write(digest.digest());
				round++;
			} catch (IOException e) {
				throw new CryptoException("Couldn't write derived key: " + e.getMessage(), e);
			}
		}
		byte[] derived = stream.toByteArray();
		if (derived.length == 32) {
			return new SecretKeySpec(derived, "AES");
		}
		// Longer output, from a digest shorter than 256 bits needing several rounds, is cut to its
		// first 32 bytes.
		return new SecretKeySpec(ByteArrays.slice(0, 32, derived), "AES");
	}

	public Set snapshot() {
		// Locking the set itself lets this read coordinate with code that locks the same set, such
		// as LibraryVersionList.getVersions.
		synchronized ((HashSet) this.target) {
			return DesugarCollections.unmodifiableSet((HashSet) this.target);
		}
	}

	@Override
	public final int toOriginalIndex(int transformedIndex) {
		SeparatorOffsets offsets = (SeparatorOffsets) this.target;
		// Maps a position in text that has up to two inserted separators back to the raw position.
		// With separators at 4 and 8 and maxLength 10: 3 gives 3, 5 gives 4, 9 gives 7, and 12 is
		// clamped to 10.
		if (transformedIndex <= offsets.firstSeparator - 1) {
			return transformedIndex;
		}
		if (transformedIndex <= offsets.secondSeparator - 1) {
			return transformedIndex - 1;
		}
		int maxLength = offsets.maxLength;
		if (transformedIndex <= maxLength + 1) {
			return transformedIndex - 2;
		}
		return maxLength;
	}

	public final Identity readIdentity() {
		TaggedHandler taggedHandler = (TaggedHandler) this.target;
		// Missing keys yield null fields in the returned identity.
		String userId = ((Properties) taggedHandler.properties).getProperty("user_id", null);
		String deviceId = ((Properties) taggedHandler.properties).getProperty("device_id", null);
		return new Identity(userId, deviceId);
	}

	public final void deleteLastChar() {
		StripeEditText stripeEditText = (StripeEditText)  this.target;
		Editable editable = stripeEditText.getText();
		String stringValue;
		if (editable == null) {
			stringValue = "";
		}
		else {
			stringValue = editable.toString();
			if (stringValue == null) stringValue = "";
		}
		// Only text longer than one character is shortened, so a single remaining character stays.
		// Focus and the caret move to the end in every case.
		if (stringValue.length() > 1) {
			stringValue = stringValue.substring(0, stringValue.length() - 1);
			stripeEditText.setText(stringValue);
		}
		stripeEditText.requestFocus();
		stripeEditText.setSelection(stripeEditText.length());
	}

	public final void addEventListener(MeasurementEventListener listener) {
		l0_2 client = (l0_2) this.target;
		client.getClass();
		ArrayList arrayList = client.e;
		i0_2 wrapper;
		synchronized (arrayList) {
			// The duplicate check and the add happen under the list's lock. A listener equal to
			// one already registered is only logged and never wrapped twice.
			for (int i = 0; i < arrayList.size(); i++) {
				if (listener.equals(((Pair) arrayList.get(i)).first)) {
					Log.w(client.a, "OnEventListener already registered.");
					return;
				}
			}
			wrapper = new i0_2(listener);
			arrayList.add(new Pair(listener, wrapper));
		}

		// When h is set, registration is tried directly and returns on success. Any of the listed
		// exceptions, or a null h, leads to the call to b with a Z_2 carrying the same wrapper.
		if (client.h != null) {
			try {
				if (false) {
					throw (RemoteException) null;
				}
				client.h.registerOnMeasurementEventListener(wrapper);
				return;
			} catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
				Log.w(client.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
			}
		}
		client.b(new Z_2(client, wrapper, 3));
	}

	public final void setTransmissionEnabled(boolean enabled) {
		try {
			if (false) {
				throw (RemoteException) null;
			}
			Parcel parcel = ((ServiceProxy) this.target).obtainData();
			int flags = ParcelHelper.flags;
			// Sends 1 for true and 0 for false as a single int under transaction code 7. The
			// personalization setter below is the same except for code 6. A RemoteException
			// surfaces wrapped in RemoteCallException.
			parcel.writeInt(enabled ? 1 : 0);
			((ServiceProxy) this.target).transact(parcel, 7);
		} catch (RemoteException e) {
			throw new RemoteCallException(e, 0);
		}
	}

	public final void setPersonalizationEnabled(boolean enabled) {
		try {
			if (false) {
				throw (RemoteException) null;
			}
			Parcel parcel = ((ServiceProxy) this.target).obtainData();
			int flags = ParcelHelper.flags;
			parcel.writeInt(enabled ? 1 : 0);
			((ServiceProxy) this.target).transact(parcel, 6);
		} catch (RemoteException e) {
			throw new RemoteCallException(e, 0);
		}
	}

	@Override
	public final void onCanceled() {
		((CountDownLatch)  this.target).countDown();
	}

	@Override
	public final void onFailure(Exception exc) {
		((CountDownLatch)  this.target).countDown();
	}

	@Override
	public final void onSuccess(Object result) {
		switch (this.kind) {

			case 12:
				List list = (List) result;
				Logger.d("Recorder", "Encodings end successfully.");
				VideoRecorder recorder = (VideoRecorder) this.target;
				// Completes the recording with the stop error and cause recorded earlier, not with
				// anything from the result list.
				recorder.finalizeRecording(recorder.stopError, recorder.stopErrorCause);
				return;

			case 26:
				EncoderInputBuffer buffer = (EncoderInputBuffer) result;
				MediaEncoder encoder = (MediaEncoder) this.target;
				encoder.timeProvider.getClass();
				// The buffer is stamped with the current uptime in microseconds. It is marked
				// end-of-stream and submitted, and the terminated flag is checked before each
				// change so a buffer already submitted or cancelled is not altered.
				long timestampUs = TimeSource.uptimeUs();
				if (buffer.terminated.get()) {
					throw new IllegalStateException("The buffer is submitted or canceled.");
				}
				D1_2.b(timestampUs >= 0);
				buffer.presentationTimeUs = timestampUs;
				if (buffer.terminated.get()) {
					throw new IllegalStateException("The buffer is submitted or canceled.");
				}
				buffer.endOfStream = true;
				buffer.submit();
				// Wrapping the future as non-cancellation-propagating keeps a cancel of the
				// listener's future from cancelling the buffer's own. The callback runs on the
				// encoder's executor.
				Futures.addCallback(Futures.nonCancellationPropagating(buffer.terminationFuture), new MultiHandler(23, this), encoder.executor);
				return;

			default:
				((CountDownLatch)  this.target).countDown();
		}
	}

	public final boolean shouldUseFlashTorch() {
		TorchFlashRequiredFor3aUpdateQuirk torchFlashRequiredFor3aUpdateQuirk = (TorchFlashRequiredFor3aUpdateQuirk) this.target;
		boolean useTorch = false;
		// Torch is used only when the quirk is present and external flash mode is not supported.
		// Below API 28 external flash counts as unsupported, so torch is used whenever the quirk
		// exists.
		if (torchFlashRequiredFor3aUpdateQuirk != null) {
			// AE mode 5 is the external flash mode.
			boolean externalFlashSupported = Build.VERSION.SDK_INT < 28 ? false : AeModeUtil.getSupportedAeMode(torchFlashRequiredFor3aUpdateQuirk.a, 5) == 5;
			if (!externalFlashSupported) {
				useTorch = true;
			}
		}

		Logger.d("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: " + useTorch);
		return useTorch;
	}

	public final void logScreenEvent(int type, String name, List params, boolean phenotypeEventRule, boolean buildGmsCoreVersionRule) {
		// The type is 1-based. Type 1 goes to debug, 2 to one of the error channels, 4 to info and
		// 5 to one of the warning channels, and 3 or any other value goes to verbose. For errors
		// and warnings, phenotypeEventRule picks the service channel first, then
		// buildGmsCoreVersionRule picks the plain one, and otherwise the client channel is used.
		int i = type - 1;
		LoggingComponent component = (LoggingComponent) this.target;
		LogChannel channel;
		if (i != 0) {
			if (i == 1) {
				if (phenotypeEventRule) {
					EventLog log = ((MeasurementService) component.service).log;
					MeasurementService.checkComponent(log);
					channel = log.serviceError;
				}
				else if (buildGmsCoreVersionRule) {
					EventLog log = ((MeasurementService) component.service).log;
					MeasurementService.checkComponent(log);
					channel = log.error;
				}
				else {
					EventLog log = ((MeasurementService) component.service).log;
					MeasurementService.checkComponent(log);
					channel = log.clientError;
				}
			}
			else if (i == 3) {
				EventLog log = ((MeasurementService) component.service).log;
				MeasurementService.checkComponent(log);
				channel = log.info;
			}
			else if (i != 4) {
				EventLog log = ((MeasurementService) component.service).log;
				MeasurementService.checkComponent(log);
				channel = log.verbose;
			}
			else if (phenotypeEventRule) {
				EventLog log = ((MeasurementService) component.service).log;
				MeasurementService.checkComponent(log);
				channel = log.serviceWarning;
			}
			else if (buildGmsCoreVersionRule) {
				EventLog log = ((MeasurementService) component.service).log;
				MeasurementService.checkComponent(log);
				channel = log.warning;
			}
			else {
				EventLog log = ((MeasurementService) component.service).log;
				MeasurementService.checkComponent(log);
				channel = log.clientWarning;
			}
		}
		else {
			EventLog log = ((MeasurementService) component.service).log;
			MeasurementService.checkComponent(log);
			channel = log.debug;
		}

		int fields = params.size();
		// One to three parameters are forwarded to the matching overload. An empty list, or one
		// with more than three entries, logs only the name and drops the parameters.
		if (fields != 1) {
			if (fields == 2) {
				Object key = params.get(0);
				Object param = params.get(1);
				channel.logWithTwoArgs(key, param, name);
			}
			else if (fields != 3) {
				channel.log(name);
			}
			else {
				Object key = params.get(0);
				Object param = params.get(1);
				Object param2 = params.get(2);
				channel.logWithThreeArgs(name, key, param, param2);
			}
		}
		else {
			Object key = params.get(0);
			channel.logWithArg(key, name);
		}
	}

	public final void setCurrentScreen(Bundle bundle, String origin) {
		MeasurementService measurementService = (MeasurementService) this.target;
		WorkerScheduler scheduler = measurementService.scheduler;
		MeasurementService.checkComponent(scheduler);
		// Must run on the worker thread. A disabled measurement state returns before anything is
		// read or stored.
		scheduler.checkOnWorkerThread();
		if (measurementService.isMeasurementDisabled()) {
			return;
		}
		String screenUri = null;
		if (!bundle.isEmpty()) {
			// An empty origin is replaced by "auto" and becomes the URI path, and each bundle key
			// becomes a query parameter. For example, {screen=home} gives "auto?screen=home".
			if (true == origin.isEmpty()) {
				origin = "auto";
			}
			Uri.Builder builder = new Uri.Builder();
			builder.path(origin);
			for (String key : bundle.keySet()) {
				builder.appendQueryParameter(key, bundle.getString(key));
			}
			screenUri = builder.build().toString();
		}
		// An empty bundle leaves the URI null, so the stored screen and session start are left as
		// they were.
		if (TextUtils.isEmpty(screenUri)) {
		}
		else {
			AnalyticsStore store = measurementService.store;
			MeasurementService.checkStore(store);
			store.sessionScreen.set(screenUri);
			measurementService.clock.getClass();
			long currentTimeMillis = System.currentTimeMillis();
			store.sessionStart.set(currentTimeMillis);
		}
	}

	@Override
	public final void setVisibility(int i) {
		((View)  this.target).setVisibility(i);
	}

	public final boolean hasSessionStarted() {
		MeasurementService measurementService = (MeasurementService) this.target;
		AnalyticsStore store = measurementService.store;
		MeasurementService.checkStore(store);
		// A stored start time of 0 or less counts as no session.
		return store.sessionStart.get() > 0;
	}

	public final boolean isSessionExpired() {
		if (!hasSessionStarted()) return false;
		else {
			MeasurementService measurementService = (MeasurementService) this.target;
			measurementService.clock.getClass();
			final long time = System.currentTimeMillis();
			AnalyticsStore store = measurementService.store;
			MeasurementService.checkStore(store);
			final long sessionStartTime = store.sessionStart.get();
			// Expiry is strict: elapsed time exactly equal to the configured timeout is still
			// live, and one millisecond more expires it.
			if (time - sessionStartTime > measurementService.config.getLong(null, ConfigKeys.sessionTimeout)) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final int toInsertedIndex(int adapterPosition) {
		SeparatorOffsets offsets = (SeparatorOffsets) this.target;
		 // Opposite direction to toOriginalIndex. With separators at 4 and 8 and maxLength 10: 3
		 // gives 3, 5 gives 6, 9 gives 11, and 12 is clamped to 12.
		 if (adapterPosition < offsets.firstSeparator) {
			return adapterPosition;
		}
		 if (adapterPosition < offsets.secondSeparator) {
			return adapterPosition + 1;
		}
		int maxLength = offsets.maxLength;
		if (adapterPosition <= maxLength) {
			return adapterPosition + 2;
		}
		return maxLength + 2;
	}

	public TypedDispatcher(int kind, boolean flag) {
		// Leaves target null, so any method that casts and uses it fails unless target is assigned
		// later.
		this.kind = kind;
	}

	@Override
	public final void onFailure(Throwable error) {
		switch (this.kind) {

			case 12:
				VideoRecorder recorder = (VideoRecorder) this.target;
				D1_2.f("In-progress recording shouldn't be null", recorder.inProgressRecording != null);
				recorder.inProgressRecording.getClass();
				Logger.d("Recorder", "Encodings end with error: " + error);
				// Kind 12 finalizes with code 6 when an audio error cause was recorded and 8
				// otherwise, passing the encoding error. Every other kind reports it as an input
				// buffer acquisition error.
				recorder.finalizeRecording(recorder.audioErrorCause != null ? 6 : 8, error);
				return;

			default:
				((MediaEncoder) this.target).notifyError(0, "Unable to acquire InputBuffer.", error);
		}
	}

	// Loads the stored identity properties; they are cleared when the stored API key differs.
	public TypedDispatcher(IdentityConfig logger) {
		try {
			kind = 8;
			File filesDir = logger.storageDirectory;
			TaxiScreens.ensureDirectory(filesDir);
			TaggedHandler taggedHandler = new TaggedHandler(filesDir, logger.instanceName, logger.diagnosticsLogger);
			target = taggedHandler;
			File file = (File) taggedHandler.file;
			// A successful load breaks out of the block and skips file creation. A file that
			// exists but cannot be loaded is deleted and logged, then recreated empty. A missing
			// file is simply created.
			loadProperties: {
				if (file.exists()) {
					Throwable th;
					try {
						FileInputStream fileInputStream = new FileInputStream(file);
						try {
							((Properties) taggedHandler.properties).load(fileInputStream);
						} catch (Throwable loadError) {
							try {
								// Rethrowing inside the inner try lets closeFinally close the
								// stream with the load error as the primary failure, before the
								// outer catch treats the file as unreadable.
								throw loadError;
							} catch (Throwable rethrown) {
								IoUtils.closeFinally(fileInputStream, loadError);
								throw rethrown;
							}
						}
						fileInputStream.close();
						break loadProperties;
					} catch (Throwable failure) {
						th = failure;
					}

					file.delete();
					DiagnosticsLogger logger2 = (DiagnosticsLogger) taggedHandler.logger;
					if (logger2 != null) {
						logger2.error("Failed to load property file with path " + file.getAbsolutePath() + ", error stacktrace: " + Throwables.stackTraceToString(th));
					}
				}
				file.getParentFile().mkdirs();
				file.createNewFile();
			}

			String property = ((Properties) ((TaggedHandler) target).properties).getProperty("api_key", null);
			// Stored identity is kept when no key was saved yet or when the saved key matches the
			// configured one. A different key removes the user, device, key and experiment key
			// entries and saves the file.
			boolean isSameApiKey = property == null || property.equals("<API_KEY>");
			TaggedHandler taggedHandler2 = (TaggedHandler) target;
			if (!isSameApiKey) {
				List hardcodedPropertyNames = CollectionCounter.listOf(new String[]{"user_id", "device_id", "api_key", "experiment_api_key"});
				taggedHandler2.getClass();
				Iterator it = hardcodedPropertyNames.iterator();
				while (it.hasNext()) {
					String propertyName = (String) it.next();
					((Properties) taggedHandler2.properties).remove(propertyName);
				}
				taggedHandler2.savePropertiesFile();
			}
			((Properties) taggedHandler2.properties).setProperty("api_key", "<API_KEY>");
			// The current key is written and saved on every construction, so the next load
			// compares against it.
			taggedHandler2.savePropertiesFile();
		} catch (Throwable thrown) {
			// Any failure, checked or not, escapes the constructor unwrapped.
			throw rethrow(thrown);
		}
	}

	public TypedDispatcher(GeoPointFactory geoPointFactory, Logger2 logger2) {
		kind = 10;
		target = logger2;
	}

	public TypedDispatcher(int i) {
		this.kind = i;
		switch (i) {

			case 1:
				this.target = (ExtraSupportedSurfaceCombinationsQuirk) DeviceQuirkRegistry.quirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
				return;

			case 6:
				this.target = new MultiHandler(8);
				return;

			case 16:
				this.target = new AtomicInteger(0);
				return;

			case 22:
				this.target = null;
				return;

			case 27:
				this.target = new CountDownLatch(1);
				return;

			default:
				// Kinds not listed above get an empty HashSet, which is the shape that snapshot
				// and LibraryVersionList expect.
				this.target = new HashSet();
		}
	}

	public TypedDispatcher(Quirks quirks) {
		kind = 2;
		// The target is null when the quirk is not registered, and shouldUseFlashTorch then
		// returns false.
		target = (TorchFlashRequiredFor3aUpdateQuirk) quirks.get(TorchFlashRequiredFor3aUpdateQuirk.class);
	}

	public TypedDispatcher(boolean z) {
		kind = 24;
		this.target = new AtomicBoolean(z);
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets T be inferred as an unchecked type at the call site. The
		// RuntimeException return type lets callers write "throw rethrow(x)" so the compiler sees
		// the path end.
		throw (T) thrown;
	}
}
