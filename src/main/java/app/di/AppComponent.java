/*
 * Builds the application-wide object graph of HTTP clients, Retrofit services, local stores and
 * repositories, each made at most once per AppComponent. Every Provider field wraps a
 * ProviderFactory with its own id in DoubleCheck, and ProviderFactory.get switches on that id,
 * pulling dependencies through the other Provider fields of the same component. For example, the
 * employee repository resolves the data service, Retrofit, the OkHttp client and the auth
 * interceptor in turn. retainedComponentBuilder passes this component on to per-activity retained
 * components.
 */
package app.di;

import android.content.Context;

import api.AuthApi;
import api.AuthInterceptor;
import api.DataApi;

import app.fenvelor.online.core.network.OnlineOrderApi;

import app.notification.OrderNotifier;

import appcontext.ContextModule;

import auth.AuthRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import interceptors.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import prefs.PreferenceStore;

import app.repository.AuthRepositoryImpl;
import app.repository.EmployeeRepositoryImpl;
import app.repository.OnlineOrderRepositoryImpl;

import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import storage.CacheStore;
import storage.LocalStore;

public final class AppComponent extends ApplicationComponentBase {
  public final ContextModule contextModule;
  public final AppComponent self = this;
  public final Provider<Json> jsonFormat;
  public final Provider<HttpLoggingInterceptor> loggingInterceptor;
  public final Provider<DataApi> dataService;
  public final Provider<OkHttpClient> okHttpClient;
  public final Provider<AuthInterceptor> authInterceptor;
  public final Provider<AuthApi> authService;
  public final Provider<LocalStore> localStore;
  public final Provider<AuthRepositoryImpl> sessionRepository;
  public final Provider<EmployeeRepositoryImpl> employeeRepository;
  public final Provider<Retrofit> retrofit;
  public final Provider<PreferenceStore> preferenceStore;
  public final Provider<CacheStore> cacheStore;
  public final Provider<OnlineOrderRepositoryImpl> orderRepository;
  public final Provider<OnlineOrderApi> orderApi;
  public final Provider<OrderNotifier> orderNotifier;

  /**
   * Only the wrappers are created here, and DoubleCheck defers each factory until its first get,
   * so the order of assignment need not follow dependency order as long as every field is set
   * before anything is resolved.
   */
  public AppComponent(ContextModule contextModule) {
    this.contextModule = contextModule;
    loggingInterceptor = DoubleCheck.provider(new ProviderFactory<>(self, 2));
    jsonFormat = DoubleCheck.provider(new ProviderFactory<>(self, 3));
    authService = DoubleCheck.provider(new ProviderFactory<>(self, 1));
    localStore = DoubleCheck.provider(new ProviderFactory<>(self, 4));
    sessionRepository = DoubleCheck.provider(new ProviderFactory<>(self, 0));
    preferenceStore = DoubleCheck.provider(new ProviderFactory<>(self, 5));
    authInterceptor = DoubleCheck.provider(new ProviderFactory<>(self, 10));
    okHttpClient = DoubleCheck.provider(new ProviderFactory<>(self, 9));
    retrofit = DoubleCheck.provider(new ProviderFactory<>(self, 8));
    dataService = DoubleCheck.provider(new ProviderFactory<>(self, 7));
    employeeRepository = DoubleCheck.provider(new ProviderFactory<>(self, 6));
    cacheStore = DoubleCheck.provider(new ProviderFactory<>(self, 11));
    orderApi = DoubleCheck.provider(new ProviderFactory<>(self, 13));
    orderNotifier = DoubleCheck.provider(new ProviderFactory<>(self, 14));
    orderRepository = DoubleCheck.provider(new ProviderFactory<>(self, 12));
  }

  @Override
  public final RetainedComponentBuilder retainedComponentBuilder() {
    return new RetainedComponentBuilder(self);
  }

  /**
   * One Provider class serves every entry of the graph: providerId selects the construction
   * branch, and appComponent gives access to the cached providers of the dependencies.
   */
  public static final class ProviderFactory<T> implements Provider<T> {
    public final AppComponent appComponent;
    public final int providerId;

    public ProviderFactory(AppComponent appComponent, int providerId) {
      this.appComponent = appComponent;
      this.providerId = providerId;
    }

    @Override
    public final T get() {
      // Ids run from 0 to 14; any other id reaches the default branch and fails with an
      // AssertionError carrying the id.
      switch (providerId) {
        case 0:
          {
            // A null Context from ContextModule fails here with a NullPointerException before any
            // repository is made; the auth service and local store come through their cached
            // providers, so the repository shares those instances with other consumers.
            Context context = (Context) appComponent.contextModule.context;
            if (context == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            AuthApi authApi = appComponent.authService.get();
            LocalStore store = appComponent.localStore.get();
            return (T) new AuthRepositoryImpl(context, authApi, store);
          }
        case 1:
          {
            // This branch builds its own OkHttp client with HeaderInterceptor instead of using
            // okHttpClient: that client needs AuthInterceptor, which needs LocalStore, which needs
            // AuthApi, so reusing it would make resolving id 1 recurse through ids 9, 10 and 4
            // back to 1.
            HttpLoggingInterceptor logging = appComponent.loggingInterceptor.get();
            Json json = appComponent.jsonFormat.get();
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            // Connect timeout is 10 seconds and read and write timeouts are 30 seconds each, the
            // same values as the shared client in case 9.
            clientBuilder.connectTimeout(10L, unit);
            clientBuilder.readTimeout(30L, unit);
            clientBuilder.writeTimeout(30L, unit);
            HeaderInterceptor headerInterceptor = new HeaderInterceptor();
            clientBuilder.addInterceptor(headerInterceptor);
            clientBuilder.addInterceptor(logging);
            OkHttpClient client = clientBuilder.build();
            // The base URL is the backend.url system property, or the built-in default host when
            // it is unset, with /auth/v1/ appended; the trailing slash lets Retrofit resolve
            // relative endpoint paths beneath it.
            Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", "https://backend.example") + "/auth/v1/").client(client);
            MediaType mediaType = MediaType.get("application/json");
            Object service = builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, mediaType))
                .build()
                .create(AuthApi.class);
            return (T) service;
          }
        case 2:
          {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // Level NONE makes this interceptor pass calls through without logging; both clients
            // add it after their own interceptor.
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            return (T) interceptor;
          }
        case 3:
          {
            // The default configuration with ignoreUnknownKeys and isLenient turned on.
            Json json = JsonKt.Json(Json.Default, builder -> {
              // Ignoring unknown keys lets responses carry fields that the data classes lack
              // without failing decoding.
              builder.setIgnoreUnknownKeys(true);
              builder.setLenient(true);
              return Unit.INSTANCE;
            });
            return (T) json;
          }
        case 4:
          {
            Context context = (Context) appComponent.contextModule.context;
            if (context == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            AuthApi authApi = appComponent.authService.get();
            return (T) new LocalStore(context, authApi);
          }
        case 5:
          {
            Context context = (Context) appComponent.contextModule.context;
            if (context == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            return (T) new PreferenceStore(context);
          }
        case 6:
          {
            // The session repository passed here is the same cached instance that
            // MainActivityComponent injects into the activity.
            DataApi dataApi = appComponent.dataService.get();
            AuthRepository session = appComponent.sessionRepository.get();
            return (T) new EmployeeRepositoryImpl(dataApi, session);
          }
        case 7:
          {
            Retrofit retrofit = appComponent.retrofit.get();
            // Retrofit.create returns a proxy implementing DataApi over the shared /rest/v1/
            // Retrofit; case 13 does the same for OnlineOrderApi, so both services use one client
            // and one Json.
            Object service = retrofit.create(DataApi.class);
            return (T) service;
          }
        case 8:
          {
            OkHttpClient client = appComponent.okHttpClient.get();
            Json json = appComponent.jsonFormat.get();
            Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", "https://backend.example") + "/rest/v1/").client(client);
            MediaType mediaType = MediaType.get("application/json");
            Retrofit retrofit = builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, mediaType)).build();
            return (T) retrofit;
          }
        case 9:
          {
            AuthInterceptor auth = appComponent.authInterceptor.get();
            HttpLoggingInterceptor logging = appComponent.loggingInterceptor.get();
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(10L, unit);
            clientBuilder.readTimeout(30L, unit);
            clientBuilder.writeTimeout(30L, unit);
            // The auth interceptor is added before the logging one, and OkHttp runs application
            // interceptors in the order they were added.
            clientBuilder.addInterceptor(auth);
            clientBuilder.addInterceptor(logging);
            return (T) clientBuilder.build();
          }
        case 10:
          {
            LocalStore store = appComponent.localStore.get();
            return (T) new AuthInterceptor(store);
          }
        case 11:
          {
            Context context = (Context) appComponent.contextModule.context;
            if (context == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            return (T) new CacheStore(context);
          }
        case 12:
          {
            OnlineOrderApi orderApi = appComponent.orderApi.get();
            Json json = appComponent.jsonFormat.get();
            OrderNotifier notifier = appComponent.orderNotifier.get();
            return (T) new OnlineOrderRepositoryImpl(orderApi, json, notifier);
          }
        case 13:
          {
            Retrofit retrofit = appComponent.retrofit.get();
            Object service = retrofit.create(OnlineOrderApi.class);
            return (T) service;
          }
        case 14:
          // The notifier has no dependencies, and DoubleCheck makes it one instance for everything
          // that reads orderNotifier.
          return (T) new OrderNotifier();
        default:
          throw new AssertionError(providerId);
      }
    }
  }
}
