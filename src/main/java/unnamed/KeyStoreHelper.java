package unnamed;

import android.content.Context;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Key handling contract. Each method signals failure by throwing one of the listed checked
 * exceptions.
 */
public interface KeyStoreHelper {
    void createKey() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException;

    /**
     * Turns raw key bytes into a Key. Any failure surfaces as Exception.
     */
    Key decodeKey(byte[] keyBytes) throws Exception;

    /**
     * Cipher setup can fail separately on keystore, provider, key or padding errors.
     */
    Cipher getCipher(Context context) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, NoSuchPaddingException;

    byte[] wrapKey(SecretKeySpec keySpec) throws Exception;
}
