/*
 * Gathers static defaults and thin platform calls. k() builds default SettingsData with a fresh
 * expiry, and i() returns it without reading its JSON. m() builds a fixed error classification
 * that l() caches in a shared static, and n() parses error codes and subcodes from JSON. The codec
 * and camcorder members forward to MediaCodecList and CamcorderProfile, and d() picks between a
 * module's local and remote versions.
 */
package androidx.lifecycle;

import android.content.Context;
import android.media.CamcorderProfile;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import camera.ProfileSource;

import capture.Receiver;

import codecs.CodecListAccess;

import core.ModuleChoice;

import errors.ErrorClassification;

import features.FeatureToggles;

import java.util.HashMap;
import java.util.HashSet;

import maps.MapHelpers;

import modules.VersionChooser;
import modules.VersionLookup;

import org.json.JSONArray;
import org.json.JSONObject;

import session.SessionLimits;

import settings.SettingsData;
import settings.SettingsParser;

import tuples.Pair2;

import viewmodel.ValueHandler;

public final class s0_2 implements ValueHandler, SettingsParser, VersionChooser, CodecListAccess, ProfileSource, Receiver {
    public static SettingsData k(p0_2 provider) {
        SessionLimits limits = new SessionLimits(8, false);
        FeatureToggles toggles = new FeatureToggles(true, false, false);
        // defaults stay valid for one hour
        long expiresAt = System.currentTimeMillis() + 3600000;
        // The expiry is recomputed from the wall clock on each call, so every SettingsData starts
        // with a full window.
        return new SettingsData(expiresAt, limits, toggles, 10.0, 1.2, 60);
    }

    public static ErrorClassification m() {
        Pair2 statusWrapResponse = new Pair2(2, null);
        Pair2 makeNum = new Pair2(4, null);
        Pair2 statusResponse = new Pair2(9, null);
        Pair2 pair = new Pair2(17, null);
        Pair2 pair2 = new Pair2(341, null);
        // Every pair carries a null second element, the same shape n() gives a code with no
        // subcodes.
        HashMap hashMap = MapHelpers.hashMapOf(statusWrapResponse, makeNum, statusResponse, pair, pair2);
        Pair2 status = new Pair2(102, null);
        Pair2 pair3 = new Pair2(190, null);
        Pair2 pair4 = new Pair2(412, null);
        HashMap hashMap2 = MapHelpers.hashMapOf(status, pair3, pair4);
        ErrorClassification classification = new ErrorClassification(null, hashMap, hashMap2, null, null, null);
        return classification;
    }

    // Maps each error code to its subcodes, or to null when it lists none.
    public static HashMap n(JSONObject json) {
        JSONArray items = json.optJSONArray("items");
        // A missing or empty items array yields null rather than an empty map.
        if (items != null && items.length() != 0) {
            HashMap codes = new HashMap<>();
            int count = items.length();
            for (int i = 0; i < count; i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    int code = item.optInt("code");
                    // optInt returns 0 for a missing or non-numeric code, so 0 means absent and
                    // such items are skipped; the same holds for subcodes below.
                    if (code != 0) {
                        JSONArray subcodeArray = item.optJSONArray("subcodes");
                        HashSet subcodes;
                        // An array of only zeros still gives an empty set, not null:
                        // {"code":5,"subcodes":[0,0]} maps 5 to an empty set, while {"code":5}
                        // maps 5 to null.
                        if (subcodeArray != null && subcodeArray.length() > 0) {
                            subcodes = new HashSet<>();
                            int subcodeCount = subcodeArray.length();
                            for (int j = 0; j < subcodeCount; j++) {
                                int subcode = subcodeArray.optInt(j);
                                if (subcode != 0) {
                                    subcodes.add(subcode);
                                }
                            }
                        } else {
                            subcodes = null;
                        }
                        // A repeated code overwrites the earlier entry.
                        codes.put(code, subcodes);
                    }
                }
            }
            return codes;
        }
        return null;
    }

    @Override
    public MediaCodecInfo a(int index) {
        return android.media.MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public CamcorderProfile b(int cameraId, int quality) {
        return android.media.CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public boolean c(String string, String string2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        boolean secureEnabled = false;
        // True only for that feature with that mime type; the capabilities are not consulted.
        if ("secure-playback".equals(string) && "video/avc".equals(string2)) {
            secureEnabled = true;
        }
        return secureEnabled;
    }

    @Override
    public ModuleChoice d(Context context, String moduleId, VersionLookup lookup) {
        ModuleChoice choice = new ModuleChoice();
        // A nonzero local version wins at once with selection -1, and the remote version is never
        // queried; for example, local 0 and remote 3 give selection 1, while both 0 leave
        // selection at its default.
        if ((choice.localVersion = lookup.getLocalVersion(context, moduleId)) != 0) {
            choice.selection = -1;
            return choice;
        }
        if ((choice.remoteVersion = lookup.getRemoteVersion(context, moduleId, true)) != 0) {
            choice.selection = 1;
        }
        return choice;
    }

    @Override
    public boolean e(int cameraId, int quality) {
        return android.media.CamcorderProfile.hasProfile(cameraId, quality);
    }

    @Override
    public void f(Object value) {
    }

    @Override
    public boolean g(String string, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public int h() {
        // Valid indexes for a(index) run from 0 to this count minus one.
        return android.media.MediaCodecList.getCodecCount();
    }

    @Override
    public SettingsData i(p0_2 provider, JSONObject jsonObject) {
        SettingsData settings = k(provider);
        return settings;
    }

    @Override
    public boolean j() {
        return false;
    }

    public synchronized ErrorClassification l() {
        ErrorClassification configA = ErrorClassification.defaultInstance;
        // The first call builds the classification via m() and publishes it; later calls, or an
        // instance already set elsewhere, are returned as is.
        if (configA == null) {
            configA = m();
            ErrorClassification.defaultInstance = configA;
        }
        ErrorClassification configB = configA;
        return configB;
    }
}
