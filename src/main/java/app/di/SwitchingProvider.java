package app.di;

import android.content.Context;

import app.auth.AuthApi;
import app.auth.CognitoAuthRepository;
import app.auth2.AuthClientHolder;
import app.auth2.AuthCoroutineHolder;
import app.context.AppContextHolder;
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

import converters.JsonConverterFactory;

import httpclient.HttpClient;
import httpclient.HttpClientBuilder;
import httpclient.ParsedUrl;
import httpclient.UrlBuilder;

import httputil.Durations;

import inject.InstanceProvider;

import interceptors.ClientInterceptor;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import json.AdapterFactory;
import json.JsonMapper;
import json.JsonMapperBuilder;

import jsonadapters.EnumAdapter;

import kotlinx.coroutines.e0_2;
import kotlinx.coroutines.m0_2;

import model.TransactionType;

import network.NetworkModule;

import parking.api.ParkingApi;

import rest.RestClient;

import restsupport.BuiltInConverters;
import restsupport.CallAdapterFactory;
import restsupport.ExecutorCallAdapterFactory;
import restsupport.FutureCallAdapterFactory;
import restsupport.OptionalConverterFactory;
import restsupport.RuntimePlatform;
import restsupport.ServiceInvocationHandler;

/**
 * A single class that builds a different object for each providerId. ApplicationComponentImpl
 * creates ids 0 to 16 and wraps each one.
 */
public final class SwitchingProvider implements InstanceProvider {
    private final ApplicationComponentImpl component;
    private final int providerId;

    public SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int providerId) {
        this.component = applicationComponentImpl;
        this.providerId = providerId;
    }

    @Override // inject.InstanceProvider
    public final Object get() {
        ApplicationComponentImpl applicationComponentImpl = this.component;
        int id = this.providerId;
        switch (id) {
            case 0:
                return new DefaultKeyProvider();
            case 1: {
                Context context = applicationComponentImpl.applicationModule.context;
                e0_2.r(context);
                return new NotificationChannelCreator(context);
            }
            case 2:
                // The holder receives this provider itself, not a new one.
                return new ViewModelHolder(this);
            case 3: {
                Context context = applicationComponentImpl.applicationModule.context;
                e0_2.r(context);
                return new PreferenceRepository(context);
            }
            case 4:
                // Ids 4, 10, 12 and 14 take the same three dependencies; id 13 also takes
                // dbProvider.
                return new MyInfoRepository((AuthApi) applicationComponentImpl.networkProvider.get(), (ParkingApi) applicationComponentImpl.retrofitProvider.get(), (ConfigSource) applicationComponentImpl.retainedManager.get());
            case 5: {
                ClientInterceptor interceptor = NetworkModule.interceptor;
                return new CognitoAuthRepository(m0_2.b, new AuthClientHolder(), new AuthCoroutineHolder());
            }
            case 6: {
                // Builds the ParkingApi proxy on top of the HTTP client from id 7 and the
                // JsonMapper from id 8.
                HttpClient httpClient = (HttpClient) applicationComponentImpl.apiProvider.get();
                JsonMapper jsonMapper = (JsonMapper) applicationComponentImpl.stubProvider.get();
                ClientInterceptor interceptor = NetworkModule.interceptor;
                RuntimePlatform platform = RuntimePlatform.current;
                ArrayList converterFactories = new ArrayList();
                ArrayList callAdapterFactories = new ArrayList();
                UrlBuilder urlBuilder = new UrlBuilder();
                urlBuilder.parse(null, "https://api.service.example/");
                ParsedUrl baseUrl = urlBuilder.build();
                // the base URL must end with an empty path segment, i.e. a trailing slash
                if ("".equals(baseUrl.pathSegments.get(baseUrl.pathSegments.size() - 1))) {
                    converterFactories.add(new JsonConverterFactory(jsonMapper));
                    Executor callbackExecutor = platform.callbackExecutor();
                    // Caller-added call adapters (none here) come first. Then, when defaults are
                    // supported, the future adapter precedes the executor adapter; otherwise only
                    // the executor adapter is added.
                    ArrayList adapterFactories = new ArrayList(callAdapterFactories);
                    ExecutorCallAdapterFactory executorFactory = new ExecutorCallAdapterFactory(callbackExecutor);
                    int hasDefaults = platform.supportsDefaults ? 1 : 0;
                    adapterFactories.addAll(hasDefaults != 0 ? Arrays.asList(new CallAdapterFactory[]{FutureCallAdapterFactory.INSTANCE, executorFactory}) : Collections.singletonList(executorFactory));
                    // Capacity is the JSON converter plus built-ins plus the optional slot: 1 + 1
                    // + 1 = 3 with default support, 2 without.
                    ArrayList allConverterFactories = new ArrayList(converterFactories.size() + 1 + hasDefaults);
                    // Order is built-ins, then JSON, then the Optional converter only when
                    // defaults are supported.
                    allConverterFactories.add(new BuiltInConverters());
                    allConverterFactories.addAll(converterFactories);
                    allConverterFactories.addAll(hasDefaults != 0 ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
                    // Both lists are wrapped read-only, so later changes to the local lists do not
                    // reach the client.
                    RestClient restClient = new RestClient(httpClient, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
                    if (!ParkingApi.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    // reject generic service interfaces, including inherited ones
                    ArrayDeque arrayDeque = new ArrayDeque(1);
                    arrayDeque.add(ParkingApi.class);
                    // Walks ParkingApi and every superinterface breadth-first. An interface
                    // reached twice is simply checked again.
                    while (!arrayDeque.isEmpty()) {
                        Class cls = (Class) arrayDeque.removeFirst();
                        if (cls.getTypeParameters().length != 0) {
                            StringBuilder sb2 = new StringBuilder("Type parameters are unsupported on ");
                            sb2.append(cls.getName());
                            // The root interface is named only when the generic type is an
                            // inherited one.
                            if (cls != ParkingApi.class) {
                                sb2.append(" which is an interface of ");
                                sb2.append(ParkingApi.class.getName());
                            }
                            throw new IllegalArgumentException(sb2.toString());
                        }
                        Collections.addAll(arrayDeque, cls.getInterfaces());
                    }
                    // When validateEagerly is false, no method is loaded here, and
                    // loadServiceMethod is not called in this method.
                    if (restClient.validateEagerly) {
                        RuntimePlatform currentPlatform = RuntimePlatform.current;
                        for (Method method : ParkingApi.class.getDeclaredMethods()) {
                            // Static methods are skipped, and so are default methods where the
                            // platform supports them.
                            if (!(currentPlatform.supportsDefaults && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                                restClient.loadServiceMethod(method);
                            }
                        }
                    }
                    // Every call on the returned proxy goes to ServiceInvocationHandler with this
                    // restClient.
                    return (ParkingApi) Proxy.newProxyInstance(ParkingApi.class.getClassLoader(), new Class[]{ParkingApi.class}, new ServiceInvocationHandler(restClient));
                }
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            case 7: {
                Context context = applicationComponentImpl.applicationModule.context;
                e0_2.r(context);
                ClientInterceptor interceptor = NetworkModule.interceptor;
                // A default client is created only to seed the builder.
                HttpClient defaultClient = new HttpClient();
                HttpClientBuilder clientBuilder = new HttpClientBuilder(defaultClient);
                ContextInterceptor contextInterceptor = new ContextInterceptor(context);
                ArrayList interceptors = clientBuilder.interceptors;
                // Interceptors run in the order they are added: the context interceptor first,
                // then NetworkModule.interceptor.
                interceptors.add(contextInterceptor);
                interceptors.add(NetworkModule.interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                // Connect, read and write timeouts are each 30 seconds.
                clientBuilder.connectTimeout = Durations.checkDuration(30L, unit);
                clientBuilder.readTimeout = Durations.checkDuration(30L, unit);
                clientBuilder.writeTimeout = Durations.checkDuration(30L, unit);
                return new HttpClient(clientBuilder);
            }
            case 8: {
                ClientInterceptor interceptor = NetworkModule.interceptor;
                JsonMapperBuilder jsonMapperBuilder = new JsonMapperBuilder();
                new EnumAdapter(TransactionType.class, null, false);
                Class cls2 = TransactionType.class;
                TransactionType transactionType = TransactionType.OTHER;
                // TransactionType adapter built with OTHER and true as its extra arguments.
                EnumAdapter enumAdapter = new EnumAdapter(cls2, transactionType, true);
                ArrayList builtInFactories = JsonMapper.builtInFactories;
                AdapterFactory adapterFactory = new AdapterFactory(enumAdapter);
                // Inserts at lastOffset and then advances it. The first factory goes to index 0
                // and lastOffset becomes 1, so factories added this way keep their order ahead of
                // the rest of the list.
                int offset = jsonMapperBuilder.lastOffset;
                jsonMapperBuilder.lastOffset = offset + 1;
                jsonMapperBuilder.factories.add(offset, adapterFactory);
                return new JsonMapper(jsonMapperBuilder);
            }
            case 9: {
                Context context = applicationComponentImpl.applicationModule.context;
                e0_2.r(context);
                return new CacheManager(context);
            }
            case 10:
                return new VehicleRepositoryImpl((AuthApi) applicationComponentImpl.networkProvider.get(), (ParkingApi) applicationComponentImpl.retrofitProvider.get(), (ConfigSource) applicationComponentImpl.retainedManager.get());
            case 11: {
                Context context = applicationComponentImpl.applicationModule.context;
                e0_2.r(context);
                // Returns the context's Resources directly rather than a wrapper.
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
                e0_2.r(context);
                return new AppContextHolder(context);
            }
            case 16:
                return new MessagingModule();
            default:
                // Any id outside 0 to 16 fails here at get() time, not at construction.
                throw new AssertionError(id);
        }
    }
}
