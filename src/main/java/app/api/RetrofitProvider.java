package app.api;

import com.google.gson.Gson;

import java.util.Objects;

import app.http.ServiceCreator;
import app.http.adapter.RxCallAdapter;
import app.http.converter.GsonBodyConverter;
import app.service.ApiService;
import app.service.MainApi;

/**
 * Lazily builds one ServiceCreator per backend under double-checked locking, then calls create()
 * on every request for an interface.
 */
public final class RetrofitProvider {
    public static ServiceCreator serviceRetrofit;
    public static ServiceCreator apiRetrofit;
    public static ServiceCreator authServiceRetrofit;
    public static ServiceCreator altServiceRetrofit;

    public static ApiService getApiService() {
        // The outer check skips the lock once the creator is built. The inner check stops two
        // threads that both saw null from building it twice.
        if (apiRetrofit == null) {
            synchronized (RetrofitProvider.class) {
                if (apiRetrofit == null) {
                    ServiceCreator.Builder builder = new ServiceCreator.Builder();
                    builder.baseUrl("https://api.example");
                    Gson gson = new Gson();
                    builder.addConverterFactory(new GsonBodyConverter(gson));
                    builder.addCallAdapterFactory(new RxCallAdapter());
                    // A null client fails at once with "client == null". Only this getter and
                    // getMainService use the intercepting client.
                    builder.client = Objects.requireNonNull(
                            HttpClientFactory.createClientWithInterceptor(), "client == null");
                    apiRetrofit = builder.build();
                }
            }
        }
        // create() runs on every call, even after the creator is cached.
        return apiRetrofit.create(ApiService.class);
    }

    public static MainApi getMainService() {
        if (serviceRetrofit == null) {
            synchronized (RetrofitProvider.class) {
                if (serviceRetrofit == null) {
                    ServiceCreator.Builder builder = new ServiceCreator.Builder();
                    builder.baseUrl("https://api.example");
                    Gson gson = new Gson();
                    builder.addConverterFactory(new GsonBodyConverter(gson));
                    builder.addCallAdapterFactory(new RxCallAdapter());
                    builder.client = Objects.requireNonNull(
                            HttpClientFactory.createClientWithInterceptor(), "client == null");
                    serviceRetrofit = builder.build();
                }
            }
        }
        return serviceRetrofit.create(MainApi.class);
    }

    public static MainApi getBackupService() {
        if (altServiceRetrofit == null) {
            synchronized (RetrofitProvider.class) {
                if (altServiceRetrofit == null) {
                    ServiceCreator.Builder builder = new ServiceCreator.Builder();
                    builder.baseUrl("https://api.example");
                    Gson gson = new Gson();
                    builder.addConverterFactory(new GsonBodyConverter(gson));
                    builder.addCallAdapterFactory(new RxCallAdapter());
                    // Unlike the other two getters, this one uses createClient, without the
                    // interceptor variant.
                    builder.client = Objects.requireNonNull(
                            HttpClientFactory.createClient(), "client == null");
                    altServiceRetrofit = builder.build();
                }
            }
        }
        return altServiceRetrofit.create(MainApi.class);
    }
}
