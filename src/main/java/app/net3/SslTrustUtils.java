/*
 * Builds trust managers for TLS, either from caller-supplied X.509 certificate streams or from the
 * platform defaults. createTrustManagers loads every stream into a fresh in-memory keystore and
 * turns it into trust managers through a TrustManagerFactory. It returns null instead of throwing.
 * The two nested classes wrap the platform's default trust manager and hostname verifier, and each
 * is exposed as a shared static instance. Neither wrapper keeps state: each call looks up the
 * platform default at that moment.
 */
package app.net3;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import util.ClickUtils;

public final class SslTrustUtils {

    /**
     * Shared instances; both classes hold no fields, so one object can serve every connection.
     */
    public static final SystemTrustManager SYSTEM_TRUST_MANAGER = new SystemTrustManager();
    public static final SystemHostnameVerifier SYSTEM_HOSTNAME_VERIFIER = new SystemHostnameVerifier();

    /**
     * Returns null when called with no streams, or when any certificate, keystore or factory step
     * throws, so callers must check for null before installing the result.
     */
    public static TrustManager[] createTrustManagers(InputStream... certificates) {
        if (certificates.length > 0) {
            InputStream is = null;
            try {
                CertificateFactory ce = CertificateFactory.getInstance("X.509");
                KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with a null stream creates an empty keystore; setCertificateEntry on a
                // keystore that was never loaded would throw a KeyStoreException.
                ks.load(null);
                int index = 0;
                for (InputStream certificate : certificates) {
                    is = certificate;
                    // Aliases are the running index, so three streams are stored as "0", "1" and
                    // "2". Each stream is closed right after it is parsed.
                    ks.setCertificateEntry(Integer.toString(index++), ce.generateCertificate(is));
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            ClickUtils.logError(e);
                        }
                    }
                }
                // The factory is built only from the entries above, so the resulting managers
                // accept chains that lead to one of the supplied certificates, not to the system
                // roots.
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(ks);
                return tmf.getTrustManagers();
            } catch (Exception e2) {
                ClickUtils.logError(e2);
                return null;
            }
        }
        return null;
    }

    // Validates certificates against the platform's default trust store.
    public static final class SystemTrustManager implements X509TrustManager {
        /**
         * A null KeyStore makes the factory use the platform's default trust store. The first
         * X509TrustManager it yields is returned, and security errors are rewrapped as
         * CertificateException so the check methods can throw their declared type.
         */
        private static X509TrustManager platformManager() throws CertificateException {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                for (TrustManager manager : tmf.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            // Reached only when the default factory yields no X509TrustManager at all.
            throw new CertificateException("No platform X509TrustManager");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // The platform manager is resolved again on every check; if that lookup fails, the
            // resulting CertificateException rejects the chain.
            platformManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // This method cannot throw a checked exception, so a failed platform lookup yields an
            // empty issuer list instead.
            try {
                return platformManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }
    }

    // Checks host names with the platform's default verifier.
    public static final class SystemHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession arg1) {
            // The default verifier is read on each call, so a default replaced later through
            // HttpsURLConnection is the one applied.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, arg1);
        }
    }
}
