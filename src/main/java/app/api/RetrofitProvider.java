package app.api;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Objects;

import app.network.FormBodyConverterFactory;
import app.service.ApiService;
import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazily builds one Retrofit creator per backend under double-checked locking, then calls create()
 * on every request for an interface.
 */
public final class RetrofitProvider {
    public static int state;
    public static volatile Retrofit serviceRetrofit;
    public static volatile Retrofit apiRetrofit;
    public static Retrofit authServiceRetrofit;
    public static volatile Retrofit altServiceRetrofit;
    /** The video-link parser's own creator (its host, a plain client, no common parameters). */
    public static volatile Retrofit videoParseRetrofit;

    /**
     * The one setting that points every backend host the code names at another server, path
     * kept: null keeps the original hosts. Tests and the start command set it to the stand-in's
     * http://127.0.0.1:&lt;port&gt; (at start, from the system property "backend.url").
     */
    public static volatile String backendUrl = System.getProperty("backend.url");

    /** The hosts that backendUrl replaces. */
    public static final String[] BACKEND_HOSTS = {"api.example", "service.example", "api.chat.example", "api-sv.videoparse.cn"};

    /** Sets backendUrl and drops the creators built for the previous one. */
    public static synchronized void setBackendUrl(String url) {
        backendUrl = url;
        serviceRetrofit = null;
        apiRetrofit = null;
        altServiceRetrofit = null;
        videoParseRetrofit = null;
    }

    /**
     * Every place that builds a backend URL reads it through here: a URL on one of the
     * BACKEND_HOSTS gets backendUrl's scheme, host and port; any other URL is returned as it is.
     */
    public static String hostUrl(String url) {
        String base = backendUrl;
        if (base == null || base.isEmpty()) {
            return url;
        }
        HttpUrl original = HttpUrl.get(url);
        if (!Arrays.asList(BACKEND_HOSTS).contains(original.host())) {
            return url;
        }
        HttpUrl target = HttpUrl.get(base);
        return original.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    // The callers name the one service under several getters; all of them go to getApiService.
    public static ApiService getApi() {
        return getApiService();
    }

    public static ApiService getService() {
        return getApiService();
    }

    public static ApiService getPrimaryApi() {
        return getApiService();
    }

    public static ApiService getSecondaryApi() {
        return getApiService();
    }

    public static ApiService service() {
        return getApiService();
    }

    public static ApiService get() {
        return getApiService();
    }

    public static ApiService getApiService() {
        // The outer check skips the lock once the creator is built. The inner check stops two
        // threads that both saw null from building it twice.
        Retrofit retrofit = apiRetrofit;
        if (retrofit == null) {
            synchronized (RetrofitProvider.class) {
                retrofit = apiRetrofit;
                if (retrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(hostUrl("https://api.example"));
                    Gson gson = new Gson();
                    builder.addConverterFactory(new FormBodyConverterFactory());
                    builder.addConverterFactory(GsonConverterFactory.create(gson));
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    // A null client fails at once with "client == null". Only this getter and
                    // getMainService use the intercepting client.
                    builder.client(Objects.requireNonNull(
                            HttpClientFactory.createClientWithInterceptor(), "client == null"));
                    retrofit = builder.build();
                    apiRetrofit = retrofit;
                }
            }
        }
        // create() runs on every call, even after the creator is cached.
        return retrofit.create(ApiService.class);
    }

    public static ApiService getMainService() {
        Retrofit retrofit = serviceRetrofit;
        if (retrofit == null) {
            synchronized (RetrofitProvider.class) {
                retrofit = serviceRetrofit;
                if (retrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(hostUrl("https://api.example"));
                    Gson gson = new Gson();
                    builder.addConverterFactory(new FormBodyConverterFactory());
                    builder.addConverterFactory(GsonConverterFactory.create(gson));
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    builder.client(Objects.requireNonNull(
                            HttpClientFactory.createClientWithInterceptor(), "client == null"));
                    retrofit = builder.build();
                    serviceRetrofit = retrofit;
                }
            }
        }
        return retrofit.create(ApiService.class);
    }

    public static ApiService getBackupService() {
        Retrofit retrofit = altServiceRetrofit;
        if (retrofit == null) {
            synchronized (RetrofitProvider.class) {
                retrofit = altServiceRetrofit;
                if (retrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(hostUrl("https://api.example"));
                    Gson gson = new Gson();
                    builder.addConverterFactory(new FormBodyConverterFactory());
                    builder.addConverterFactory(GsonConverterFactory.create(gson));
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    // Unlike the other two getters, this one uses createClient, without the
                    // interceptor variant.
                    builder.client(Objects.requireNonNull(
                            HttpClientFactory.createClient(), "client == null"));
                    retrofit = builder.build();
                    altServiceRetrofit = retrofit;
                }
            }
        }
        return retrofit.create(ApiService.class);
    }
}
