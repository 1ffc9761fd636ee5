/*
 * Direct JWE encrypter over a shared SecretKey. A key of unsupported length raises
 * KeyLengthException.
 */
package app.threeds;

import com.nimbusds.jose.crypto.DirectEncrypter;

import javax.crypto.SecretKey;

import com.nimbusds.jose.KeyLengthException;

public final class SecretKeyCrypto extends DirectEncrypter {
    public SecretKeyCrypto(SecretKey secretKey) throws KeyLengthException {
        super(secretKey);
    }
}
