/*
 * Declares one operation that loads a KeyStoreHelper from a Context and KeyParameters. Key store,
 * algorithm, provider, certificate and I/O failures propagate to the caller as the listed checked
 * exceptions.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

public interface KeyStoreProvider {

    KeyStoreHelper loadKeyStore(Context context, KeyParameters ordering) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException;
}
