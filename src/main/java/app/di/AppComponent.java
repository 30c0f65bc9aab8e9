package app.di;

import android.content.Context;

import api.AuthApi;
import api.AuthInterceptor;
import api.DataApi;
import api.OnlineOrderApi;

import appcontext.ContextModule;

import checks.Checks;

import converter.JsonConverterFactory;
import converter.JsonConverters;

import http.HttpClient;
import http.MediaType;

import httputil.Timeouts;

import inject.DoubleCheck;
import inject.Provider;

import interceptors.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import json.ClassDiscriminatorMode;
import json.JsonCodec;
import json.JsonConfiguration;
import json.JsonImpl;

import logging.LoggingInterceptor;

import modules.SerializersModules;

import orders.OrderNotifier;

import polymorphism.PolymorphicModule;

import prefs.PreferenceStore;

import app.repository.AuthRepositoryImpl;
import app.repository.EmployeeRepositoryImpl;
import app.repository.OnlineOrderRepositoryImpl;

import retrofit2.Retrofit;

import serial.SerializersModule;

import session.SessionRepository;

import storage.CacheStore;
import storage.LocalStore;

public final class AppComponent extends ApplicationComponentBase {
  public final ContextModule contextModule;
  public final AppComponent self = this;
  public final Provider<JsonCodec> jsonFormat;
  public final Provider<LoggingInterceptor> loggingInterceptor;
  public final Provider<DataApi> dataService;
  public final Provider<HttpClient> okHttpClient;
  public final Provider<AuthInterceptor> authInterceptor;
  public final Provider<AuthApi> authService;
  public final Provider<LocalStore> localStore;
  public final Provider<AuthRepositoryImpl> sessionRepository;
  public final Provider<EmployeeRepositoryImpl> dataRepository;
  public final Provider<Retrofit> retrofit;
  public final Provider<PreferenceStore> preferenceStore;
  public final Provider<CacheStore> cacheStore;
  public final Provider<OnlineOrderRepositoryImpl> syncRepository;
  public final Provider<OnlineOrderApi> syncService;
  public final Provider<OrderNotifier> encoder;

  public AppComponent(ContextModule contextModule) {
    this.contextModule = contextModule;
    // Each field caches its factory's first result, so every dependency is created once per
    // AppComponent and shared.
    loggingInterceptor = DoubleCheck.provider(new ProviderFactory<>(self, 2));
    // Lazy creation means construction order here does not matter; a provider only resolves its
    // dependencies when get is first called.
    jsonFormat = DoubleCheck.provider(new ProviderFactory<>(self, 3));
    authService = DoubleCheck.provider(new ProviderFactory<>(self, 1));
    localStore = DoubleCheck.provider(new ProviderFactory<>(self, 4));
    // Id 0 builds the session repository and needs ids 1 and 4 on first get.
    sessionRepository = DoubleCheck.provider(new ProviderFactory<>(self, 0));
    preferenceStore = DoubleCheck.provider(new ProviderFactory<>(self, 5));
    authInterceptor = DoubleCheck.provider(new ProviderFactory<>(self, 10));
    okHttpClient = DoubleCheck.provider(new ProviderFactory<>(self, 9));
    retrofit = DoubleCheck.provider(new ProviderFactory<>(self, 8));
    dataService = DoubleCheck.provider(new ProviderFactory<>(self, 7));
    dataRepository = DoubleCheck.provider(new ProviderFactory<>(self, 6));
    cacheStore = DoubleCheck.provider(new ProviderFactory<>(self, 11));
    syncService = DoubleCheck.provider(new ProviderFactory<>(self, 13));
    encoder = DoubleCheck.provider(new ProviderFactory<>(self, 14));
    // Ids must match the switch in ProviderFactory.get; a wrong id yields the wrong type and fails
    // with ClassCastException at use.
    syncRepository = DoubleCheck.provider(new ProviderFactory<>(self, 12));
  }

  @Override
  public final InputConnectionBridge createBinder() {
    return new InputConnectionBridge(self);
  }

  public static final class ProviderFactory<T> implements Provider<T> {
    public final AppComponent appComponent;
    public final int providerId;

    public ProviderFactory(AppComponent appComponent, int providerId) {
      this.appComponent = appComponent;
      this.providerId = providerId;
    }

    @Override
    public final T get() {
      // Each case builds one dependency, pulling others through the cached providers rather than
      // constructing them directly.
      switch (providerId) {
        case 0:
          {
            Context context = (Context) appComponent.contextModule.context;
            // Every context-dependent case fails fast with an NPE when the module has no context.
            if (context == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            AuthApi authApi = appComponent.authService.get();
            LocalStore store = appComponent.localStore.get();
            return (T) new AuthRepositoryImpl(context, authApi, store);
          }
        case 1:
          {
            LoggingInterceptor logging = appComponent.loggingInterceptor.get();
            JsonCodec json = appComponent.jsonFormat.get();
            // The auth client is built privately here with its own headers and no AuthInterceptor,
            // so it is not the shared client from id 9.
            HttpClient.Builder clientBuilder = new HttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            // Connect timeout is 10 seconds; read and write are 30 seconds, matching the main
            // client.
            clientBuilder.connectTimeout = Timeouts.checkDuration(10L, unit);
            clientBuilder.readTimeout = Timeouts.checkDuration(30L, unit);
            clientBuilder.writeTimeout = Timeouts.checkDuration(30L, unit);
            HeaderInterceptor headerInterceptor = new HeaderInterceptor();
            clientBuilder.interceptors.add(headerInterceptor);
            clientBuilder.interceptors.add(logging);
            HttpClient client = new HttpClient(clientBuilder);
            Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://backend.example/auth/v1/").client(client);
            MediaType mediaType = MediaType.Parser.parse("application/json");
            JsonConverters.FromString serializer = new JsonConverters.FromString(json);
            Object service = builder.addConverterFactory(new JsonConverterFactory(mediaType, serializer))
                .build()
                .create(AuthApi.class);
            return (T) service;
          }
        case 2:
          {
            LoggingInterceptor interceptor = new LoggingInterceptor(0);
            // Level NONE means the interceptor is in the chain but logs nothing.
            interceptor.level = LoggingInterceptor.Level.NONE;
            return (T) interceptor;
          }
        case 3:
          {
            // The default configuration with ignoreUnknownKeys and isLenient turned on.
            JsonCodec from = JsonCodec.Default;
            JsonConfiguration configuration = from.configuration;
            boolean encodeDefaults = configuration.encodeDefaults;
            boolean useArrayPolymorphism = configuration.useArrayPolymorphism;
            String classDiscriminator = configuration.classDiscriminator;
            ClassDiscriminatorMode discriminatorMode = configuration.classDiscriminatorMode;
            // These checks repeat the library's builder validation, since the configuration is
            // rebuilt by hand below.
            if (useArrayPolymorphism) {
              if (!Checks.areEqual(classDiscriminator, "type")) {
                throw new IllegalArgumentException(
                    "Class discriminator should not be specified when array polymorphism is specified");
              }
              if (discriminatorMode != ClassDiscriminatorMode.POLYMORPHIC) {
                throw new IllegalArgumentException(
                    "useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.");
              }
            }
            boolean prettyPrint = configuration.prettyPrint;
            String prettyPrintIndent = configuration.prettyPrintIndent;
            if (!prettyPrint) {
              if (!Checks.areEqual(prettyPrintIndent, "    ")) {
                throw new IllegalArgumentException(
                    "Indent should not be specified when default printing mode is used");
              }
            } else if (!Checks.areEqual(prettyPrintIndent, "    ")) {
              // A custom indent may contain only space, tab, carriage return and newline.
              for (int i = 0; i < prettyPrintIndent.length(); i++) {
                char c = prettyPrintIndent.charAt(i);
                if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                  throw new IllegalArgumentException(
                      "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had "
                          .concat(prettyPrintIndent));
                }
              }
            }
            boolean decodeEnumsCaseInsensitive = configuration.decodeEnumsCaseInsensitive;
            boolean allowTrailingComma = configuration.allowTrailingComma;
            boolean allowStructuredMapKeys = configuration.allowStructuredMapKeys;
            boolean explicitNulls = configuration.explicitNulls;
            boolean coerceInputValues = configuration.coerceInputValues;
            boolean allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues;
            boolean useAlternativeNames = configuration.useAlternativeNames;
            // The second and third arguments are hardcoded true; every other setting is copied
            // from the default configuration.
            JsonConfiguration newConfiguration = new JsonConfiguration(
                encodeDefaults, true, true, allowStructuredMapKeys, prettyPrint, explicitNulls,
                prettyPrintIndent, coerceInputValues, useArrayPolymorphism, classDiscriminator,
                allowSpecialFloatingPointValues, useAlternativeNames, decodeEnumsCaseInsensitive,
                allowTrailingComma, discriminatorMode);
            SerializersModule module = from.serializersModule;
            JsonImpl json = new JsonImpl(newConfiguration, module);
            // Polymorphic serializers are registered only when the module is not the empty one.
            if (!module.equals(SerializersModules.EMPTY)) {
              module.dumpTo(new PolymorphicModule(useArrayPolymorphism, classDiscriminator));
            }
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
            DataApi dataApi = appComponent.dataService.get();
            SessionRepository session = appComponent.sessionRepository.get();
            return (T) new EmployeeRepositoryImpl(dataApi, session);
          }
        case 7:
          {
            Retrofit retrofit = appComponent.retrofit.get();
            Object service = retrofit.create(DataApi.class);
            return (T) service;
          }
        case 8:
          {
            HttpClient client = appComponent.okHttpClient.get();
            JsonCodec json = appComponent.jsonFormat.get();
            Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://backend.example/rest/v1/").client(client);
            MediaType mediaType = MediaType.Parser.parse("application/json");
            JsonConverters.FromString serializer = new JsonConverters.FromString(json);
            Retrofit retrofit = builder.addConverterFactory(new JsonConverterFactory(mediaType, serializer)).build();
            return (T) retrofit;
          }
        case 9:
          {
            AuthInterceptor auth = appComponent.authInterceptor.get();
            LoggingInterceptor logging = appComponent.loggingInterceptor.get();
            HttpClient.Builder clientBuilder = new HttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout = Timeouts.checkDuration(10L, unit);
            clientBuilder.readTimeout = Timeouts.checkDuration(30L, unit);
            clientBuilder.writeTimeout = Timeouts.checkDuration(30L, unit);
            // The auth interceptor is added before logging, so logged requests already include
            // whatever it adds.
            clientBuilder.interceptors.add(auth);
            clientBuilder.interceptors.add(logging);
            return (T) new HttpClient(clientBuilder);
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
            // The order repository needs the order API (13), the JSON codec (3) and the notifier
            // (14) on first get.
            OnlineOrderApi orderApi = appComponent.syncService.get();
            JsonCodec json = appComponent.jsonFormat.get();
            OrderNotifier notifier = appComponent.encoder.get();
            return (T) new OnlineOrderRepositoryImpl(orderApi, json, notifier);
          }
        case 13:
          {
            Retrofit retrofit = appComponent.retrofit.get();
            Object service = retrofit.create(OnlineOrderApi.class);
            return (T) service;
          }
        case 14:
          return (T) new OrderNotifier();
        default:
          // Reached only for ids outside 0 to 14.
          throw new AssertionError(providerId);
      }
    }
  }
}
