/*
 * Handles elliptic-curve key material for a 3DS2 exchange with an ACS. It generates P-256 key
 * pairs and turns ACS JSON into AcsData, which holds the ACS URL and two EC public keys. Both
 * instance methods catch any Throwable and wrap it as a Kotlin failure result. They report it to
 * the shared ErrorReporter, then rethrow it. parseAcsData calls the static parsePublicKey once for
 * each key.
 */
package app.threeds;

import com.stripe.android.stripe3ds2.transaction.AcsData;

import app.home.ResultUtils;

import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.text.ParseException;
import java.util.Map;

import com.nimbusds.jose.JOSEException;

import com.nimbusds.jose.util.JSONObjectUtils;

import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.ECParameterTable;

import org.json.JSONObject;

import com.stripe.android.stripe3ds2.observability.ErrorReporter;

import kotlin.ResultKt;
import stdlib.Results;

public final class AcsCrypto {
    public final ErrorReporter errorReporter;

    public AcsCrypto(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }

    /**
     * Accepts either a JWK already parsed into a Map or any object whose toString is JWK JSON. A
     * null value is parsed as the empty string. The key's curve selects the EC parameters, and X
     * and Y are decoded into BigIntegers to form the public point.
     */
    public static ECPublicKey parsePublicKey(Object value) throws ParseException, JOSEException {
        ECKey nimbusKey;
        if (value instanceof Map) {
            nimbusKey = ECKey.parse((Map) value);
        } else {
            String text;
            if (value != null) {
                text = value.toString();
            } else {
                text = null;
            }
            String jsonString = text == null ? "" : text;
            nimbusKey = ECKey.parse(JSONObjectUtils.parse(jsonString, -1));
        }
        Curve curve = nimbusKey.getCurve();
        ECParameterSpec spec = ECParameterTable.get(curve);
        // A curve missing from ECParameterTable leaves no spec to build the key from, so it fails
        // as a JOSEException.
        if (spec == null) {
            throw new JOSEException("Couldn't get EC parameter spec for curve " + curve);
        }
        ECPoint w = new ECPoint(nimbusKey.getX().decodeToBigInteger(), nimbusKey.getY().decodeToBigInteger());
        ECPublicKeySpec keySpec = new ECPublicKeySpec(w, spec);
        try {
            return (ECPublicKey) KeyFactory.getInstance("EC").generatePublic(keySpec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            // KeyFactory errors are wrapped so that callers only handle JOSEException and
            // ParseException.
            throw new JOSEException(e.getMessage(), e);
        }
    }

    public KeyPair generateKeyPair() {
        Object result;
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC");
            keyPairGenerator.initialize(new ECGenParameterSpec(Curve.P_256.getStdName()));
            result = keyPairGenerator.generateKeyPair();
        } catch (Throwable e) {
            // Any Throwable becomes a failure value instead of escaping, which lets it be reported
            // before it is rethrown.
            result = ResultKt.createFailure(e);
        }
        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            errorReporter.reportError(error);
        }
        Throwable failure = Results.exceptionOrNull(result);
        if (failure != null) {
            // The original error is kept as the cause of the SDKRuntimeException.
            throw new SDKRuntimeException(failure);
        }
        return (KeyPair) result;
    }

    public AcsData parseAcsData(JSONObject acsError) {
        Object result;
        try {
            Map acsMap = JSONObjectUtils.parse(acsError.toString(), -1);
            // String.valueOf turns a missing acsURL into the text "null" rather than failing.
            // Missing key entries reach parsePublicKey as null.
            result = new AcsData(String.valueOf(acsMap.get("acsURL")), parsePublicKey(acsMap.get("acsEphemPubKey")),
                    parsePublicKey(acsMap.get("sdkEphemPubKey")));
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Throwable cause = Results.exceptionOrNull(result);
        if (cause != null) {
            // The message embeds the whole input JSON, and the parse error is kept as its cause.
            IllegalArgumentException exception = new IllegalArgumentException("Failed to parse ACS data: " + acsError, cause);
            errorReporter.reportError(exception);
        }
        ResultUtils.throwOnFailure(result);
        return (AcsData) result;
    }
}
