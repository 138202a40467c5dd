/*
 * Hostname verifier that answers with HttpsURLConnection's default verifier, the same behavior as
 * AllowAllHostnameVerifier.
 */
package app.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustingHostnameVerifier implements HostnameVerifier {

    /**
     * The int argument is ignored, so every instance behaves the same.
     */
    public TrustingHostnameVerifier(int i) {
    }

    @Override
    public final boolean verify(String s, SSLSession sslSession) {
        // Delegates to the platform's hostname check
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
