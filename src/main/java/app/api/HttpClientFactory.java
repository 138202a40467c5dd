/*
 * Builds OkHttp clients with 60-second connect, read and write timeouts, retry on connection
 * failure, a NetworkInterceptor, and TLS wiring assembled in this class. createSslSocketFactory
 * seeds an SSLContext with a TrustAllManager. Each client pairs that socket factory with the
 * trustAllManager field. Both trust managers accept a server chain only when the platform trust
 * manager returned by systemTrustManager accepts it. createClientWithInterceptor differs from
 * createClient only by also adding RequestParamsInterceptor as an application interceptor.
 */
package app.api;

import app.network.NetworkInterceptor;
import app.network.RequestParamsInterceptor;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class HttpClientFactory {
    public HttpClientFactory() {
    }
    /**
     * Any failure in getting or initialising the context yields null, and both client builders
     * pass that result straight to sslSocketFactory.
     */
    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            return null;
        }
    }

    // Platform trust manager used for server certificate checks
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is returned; if none exists, control falls through
            // to the CertificateException below.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapping turns lookup failures into the CertificateException that checkServerTrusted
            // declares, so they fail the certificate check instead of escaping as another type.
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    /**
     * Handed to OkHttp with the socket factory, while the SSLContext holds a TrustAllManager; both
     * have identical checks and must stay that way or the two disagree.
     */
    public static final X509TrustManager trustAllManager = new X509TrustManager() {
        public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }
        public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // A fresh platform trust manager is built on every server check, and rejection
            // surfaces as its CertificateException.
            systemTrustManager().checkServerTrusted(chain, authType);
        }
        public final X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };
    
    /**
     * createSslSocketFactory installs an instance of this class in the SSLContext.
     */
    public static final class TrustAllManager implements X509TrustManager {
        public TrustAllManager() {
        }
        
        public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }
        
        public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            systemTrustManager().checkServerTrusted(chain, authType);
        }

        public final X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new NetworkInterceptor())
                .sslSocketFactory(HttpClientFactory.createSslSocketFactory(), trustAllManager)
                .hostnameVerifier(new AllowAllHostnameVerifier())
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * Application interceptors such as RequestParamsInterceptor run once per call, before the
     * network interceptor, which runs for each network request.
     */
    public static OkHttpClient createClientWithInterceptor() {
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new NetworkInterceptor())
                .addInterceptor(new RequestParamsInterceptor())
                .sslSocketFactory(HttpClientFactory.createSslSocketFactory(), trustAllManager)
                .hostnameVerifier(new AllowAllHostnameVerifier())
                .retryOnConnectionFailure(true)
                .build();
    }
}
