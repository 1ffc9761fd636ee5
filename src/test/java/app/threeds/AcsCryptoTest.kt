/*
 * Exercises AcsCrypto: generating ephemeral EC key pairs, parsing ACS data JSON, and reporting
 * parse failures to the supplied ErrorReporter. The first test writes two generated public keys as
 * P-256 JWKs and parses them back. It derives the ECDH secret on each side, then encrypts a JWE
 * through SecretKeyCrypto and decrypts it with DirectDecrypter. The second test passes a key with
 * no curve and expects one report and an exception.
 */
package app.threeds

import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.DirectDecrypter
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException
import com.stripe.android.stripe3ds2.observability.ErrorReporter
import java.security.KeyPair
import java.security.PrivateKey
import java.security.PublicKey
import java.security.interfaces.ECPublicKey
import javax.crypto.KeyAgreement
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 3-D Secure challenge crypto: key agreement with the ACS and the message round trip. */
@RunWith(RobolectricTestRunner::class)
class AcsCryptoTest {
    /**
     * Collects everything the crypto reports, so each test can check how many errors were raised.
     */
    private val reported = mutableListOf<Throwable>()
    private val crypto = AcsCrypto(object : ErrorReporter {
        override fun reportError(t: Throwable) {
            reported += t
        }
    })

    /**
     * Encodes the public half as a P-256 JWK JSON object, the form placed under the key fields
     * that parseAcsData reads.
     */
    private fun jwk(keyPair: KeyPair) = ECKey.Builder(Curve.P_256, keyPair.public as ECPublicKey).build().toJSONObject()

    /**
     * Plain JCA ECDH: each side derives the same bytes from its own private key and the other
     * side's public key.
     */
    private fun agree(privateKey: PrivateKey, publicKey: PublicKey): ByteArray =
        KeyAgreement.getInstance("ECDH").run {
            init(privateKey)
            doPhase(publicKey, true)
            generateSecret()
        }

    @Test
    fun agreesAKeyWithTheAcsAndEncryptsAMessageItCanRead() {
        val sdkKeys = crypto.generateKeyPair()
        val acsKeys = crypto.generateKeyPair()
        val acsJson = JSONObject()
            .put("acsURL", "https://acs.example/challenge")
            .put("acsEphemPubKey", JSONObject(jwk(acsKeys)))
            .put("sdkEphemPubKey", JSONObject(jwk(sdkKeys)))

        val acsData = crypto.parseAcsData(acsJson)
        assertEquals("https://acs.example/challenge", acsData.acsUrl)
        assertEquals(acsKeys.public, acsData.acsEphemPubKey)
        assertEquals(sdkKeys.public, acsData.sdkEphemPubKey)

        val sdkSecret = agree(sdkKeys.private, acsData.acsEphemPubKey)
        // The secret from the SDK side, using the parsed ACS key, must equal the one from the ACS
        // side.
        assertTrue(sdkSecret.contentEquals(agree(acsKeys.private, sdkKeys.public)))

        // dir with A128CBC_HS256 uses the shared secret directly as the content key, which must be
        // 256 bits. A P-256 ECDH secret is 32 bytes, so it fits.
        val jwe = JWEObject(JWEHeader(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256), Payload("""{"messageType":"CReq"}"""))
        jwe.encrypt(SecretKeyCrypto(SecretKeySpec(sdkSecret, "AES")))
        val received = JWEObject.parse(jwe.serialize())
        // Decrypts with a key derived independently on the ACS side, so success shows that both
        // ends agree.
        received.decrypt(DirectDecrypter(SecretKeySpec(agree(acsKeys.private, sdkKeys.public), "AES")))
        assertEquals("""{"messageType":"CReq"}""", received.payload.toString())
        // A successful run must report nothing.
        assertTrue(reported.isEmpty())
    }

    @Test
    fun unreadableAcsKeyIsReportedAndRefused() {
        // The JWK has a key type but no curve or coordinates, so parsing must fail.
        val acsJson = JSONObject().put("acsURL", "https://acs.example").put("acsEphemPubKey", "{\"kty\":\"EC\"}")
        try {
            crypto.parseAcsData(acsJson)
            fail("parsed an ACS key without a curve")
        } catch (expected: Exception) {
            // Expects exactly one report, whose message starts with the parse-failure prefix, made
            // before the exception escapes.
            assertEquals(1, reported.size)
            assertTrue(reported[0].message!!.startsWith("Failed to parse ACS data"))
        }
    }
}
