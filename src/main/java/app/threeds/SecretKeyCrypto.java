package app.threeds;

import crypto.SymmetricEncrypter;

import javax.crypto.SecretKey;

import com.nimbusds.jose.KeyLengthException;

/**
 * The constructor passes the key to the superclass, which may throw KeyLengthException.
 */
public final class SecretKeyCrypto extends SymmetricEncrypter {
    public SecretKeyCrypto(SecretKey secretKey) throws KeyLengthException {
        super(secretKey);
    }
}
