/*
 * Resolves one application-level dependency per numeric id, building it on each get call from the
 * owning ApplicationComponentImpl. Dependencies that need others fetch them through the
 * component's provider fields, so resolving one id may recurse into others. The repository ids
 * pull in ids 5, 6 and 0, and id 6 in turn pulls ids 7 and 8. Id 2 reaches ids 1 and 3 later,
 * through ViewModelHolder. Ids that need a Context read it from the application module and throw
 * when it is null.
 */
package app.di;

import android.content.Context;

import app.auth.AuthApi;
import app.auth.CognitoAuthRepository;
import app.auth2.AuthClientHolder;
import app.auth2.AuthCoroutineHolder;
import app.fcm.MessagingModule;
import app.fcm.NotificationChannelCreator;
import app.interceptors.ContextInterceptor;
import app.keys2.ConfigSource;
import app.keys2.DefaultKeyProvider;
import app.myinfo.MyInfoRepository;
import app.myinfo.ParkingRepositoryImpl;
import app.myinfo.ParkingViewModel;
import app.myinfo.PaymentRepositoryImpl;
import app.myinfo.VehicleRepositoryImpl;
import app.prefs.DataSource;
import app.prefs.PreferenceRepository;
import app.storage.CacheManager;

import dagger.internal.Provider;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.Dispatchers;

import model.TransactionType;

import network.NetworkModule;
import network.NetworkStatusSourceImpl;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import parking.api.ParkingApi;

import retrofit2.Retrofit;

import sg.MoshiConverterFactory;

public final class SwitchingProvider implements Provider {
    /**
     * Read by ViewModelHolder through the provider passed to it, to reach the component's other
     * provider fields.
     */
    final ApplicationComponentImpl component;
    /**
     * Fixed at construction; only 0 to 16 map to a dependency.
     */
    private final int providerId;

    public SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int providerId) {
        this.component = applicationComponentImpl;
        this.providerId = providerId;
    }

    @Override // dagger.internal.Provider
    public final Object get() {
        ApplicationComponentImpl applicationComponentImpl = this.component;
        int id = this.providerId;
        // Apart from id 11, which returns the context's Resources, each branch constructs a new
        // object per call; any reuse comes from the wrapper that the ApplicationComponentImpl
        // field puts around this provider.
        switch (id) {
            case 0:
                return new DefaultKeyProvider();
            case 1: {
                Context context = applicationComponentImpl.applicationModule.context;
                Objects.requireNonNull(context);
                return new NotificationChannelCreator(context);
            }
            case 2:
                // Passes this provider, so the holder reaches back to the same component for the
                // channel creator (id 1) and preference repository (id 3) each time it creates a
                // worker.
                return new ViewModelHolder(this);
            case 3: {
                Context context = applicationComponentImpl.applicationModule.context;
                Objects.requireNonNull(context);
                return new PreferenceRepository(context);
            }
            case 4:
                // Each cast throws ClassCastException if its provider yields another type. Ids 10,
                // 12 and 14 use this same trio of ids 5, 6 and 0, and id 13 adds the DataSource
                // from id 3.
                return new MyInfoRepository((AuthApi) applicationComponentImpl.networkProvider.get(), (ParkingApi) applicationComponentImpl.retrofitProvider.get(), (ConfigSource) applicationComponentImpl.retainedManager.get());
            case 5: {
                // New AuthClientHolder and AuthCoroutineHolder instances are made on each get,
                // together with Kotlin's IO dispatcher.
                return new CognitoAuthRepository(Dispatchers.getIO(), new AuthClientHolder(), new AuthCoroutineHolder());
            }
            case 6: {
                // Builds the ParkingApi proxy on top of the HTTP client from id 7 and the
                // Moshi instance from id 8. The base URL is a setting that defaults to the
                // backend's address; it must end in a slash.
                OkHttpClient httpClient = (OkHttpClient) applicationComponentImpl.apiProvider.get();
                Moshi moshi = (Moshi) applicationComponentImpl.stubProvider.get();
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(System.getProperty("parking.api.url", "https://api.service.example/"))
                        .client(httpClient)
                        .addConverterFactory(new MoshiConverterFactory(moshi))
                        .build();
                return retrofit.create(ParkingApi.class);
            }
            case 7: {
                Context context = applicationComponentImpl.applicationModule.context;
                Objects.requireNonNull(context);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                ContextInterceptor contextInterceptor = new ContextInterceptor(context);
                // interceptors() is the builder's live list, so adding to it registers application
                // interceptors in order: ContextInterceptor runs before NetworkModule.interceptor
                // on each request.
                List<Interceptor> interceptors = clientBuilder.interceptors();
                interceptors.add(contextInterceptor);
                interceptors.add(NetworkModule.interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                // All three timeouts are 30 seconds; a connect, read or write that takes longer
                // than that fails the call.
                clientBuilder.connectTimeout(30L, unit);
                clientBuilder.readTimeout(30L, unit);
                clientBuilder.writeTimeout(30L, unit);
                return clientBuilder.build();
            }
            case 8: {
                // TransactionType adapter with OTHER as the fallback for unknown values, ahead of
                // the built-in adapters.
                return new Moshi.Builder()
                        .add(TransactionType.class, EnumJsonAdapter.create(TransactionType.class).withUnknownFallback(TransactionType.OTHER))
                        .build();
            }
            case 9: {
                Context context = applicationComponentImpl.applicationModule.context;
                Objects.requireNonNull(context);
                return new CacheManager(context);
            }
            case 10:
                return new VehicleRepositoryImpl((AuthApi) applicationComponentImpl.networkProvider.get(), (ParkingApi) applicationComponentImpl.retrofitProvider.get(), (ConfigSource) applicationComponentImpl.retainedManager.get());
            case 11: {
                Context context = applicationComponentImpl.applicationModule.context;
                Objects.requireNonNull(context);
                // Returns the application context's Resources rather than a new object;
                // ApplicationComponentImpl.provideResourceStrings reads it through
                // resourcesProvider.
                return context.getResources();
            }
            case 12:
                return new ParkingViewModel((AuthApi) applicationComponentImpl.networkProvider.get(), (ParkingApi) applicationComponentImpl.retrofitProvider.get(), (ConfigSource) applicationComponentImpl.retainedManager.get());
            case 13:
                return new PaymentRepositoryImpl((AuthApi) applicationComponentImpl.networkProvider.get(), (ParkingApi) applicationComponentImpl.retrofitProvider.get(), (ConfigSource) applicationComponentImpl.retainedManager.get(), (DataSource) applicationComponentImpl.dbProvider.get());
            case 14:
                return new ParkingRepositoryImpl((AuthApi) applicationComponentImpl.networkProvider.get(), (ParkingApi) applicationComponentImpl.retrofitProvider.get(), (ConfigSource) applicationComponentImpl.retainedManager.get());
            case 15: {
                Context context = applicationComponentImpl.applicationModule.context;
                Objects.requireNonNull(context);
                return new NetworkStatusSourceImpl(context);
            }
            case 16:
                return new MessagingModule();
            default:
                // An id outside 0 to 16 is not rejected by the constructor; it fails here, on the
                // first get, with the id as the message.
                throw new AssertionError(id);
        }
    }
}
