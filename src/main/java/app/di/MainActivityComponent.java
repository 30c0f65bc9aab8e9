/*
 * Supplies MainActivity with its dependencies and its view-model factory. injectActivity fills two
 * fields from the application's cached providers. createFactory pairs the allowed view-model keys
 * from createContextMap with a builder that carries the application and retained components into
 * each view-model component.
 */
package app.di;

import app.fenvelor.online.MainActivity;

import inject.ContextMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import lifecycle.ViewModelFactory;

import util.MapBuilder;

public final class MainActivityComponent extends ActivityComponentBase {
  public final AppComponent appComponent;
  public final ActivityComponentImpl activityComponent;

  public MainActivityComponent(AppComponent appComponent, ActivityComponentImpl activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final ViewModelFactory createFactory() {
    // The factory receives the allowed keys together with a fresh builder of kind 0.
    ContextMap contextMap = createContextMap();
    return new ViewModelFactory(
      contextMap,
      new ProviderModuleBuilder(
        appComponent,
        /* kind= */ 0,
        activityComponent
      )
    );
  }

  @Override
  @SuppressWarnings("unchecked")
  public final ContextMap createContextMap() {
    MapBuilder builder = new MapBuilder(1);
    Boolean value = Boolean.TRUE;
    // Entries go into a LinkedHashMap, so the keys keep the order in which they are added.
    Map map = (LinkedHashMap) builder.map;
    // Keys of the view models this activity may create.
    map.put("app.ui.grid.EmployeePinViewModel", value);
    map.put("app.login.LoginViewModel", value);
    map.put("app.ui.orders.OrderInboxViewModel", value);
    map.put("settings.SettingsViewModel", value);
    // Four keys are always added above, so the map is never empty here and the unmodifiable view
    // is the branch taken.
    Map result = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    return new ContextMap<>(result);
  }

  @Override
  public final void injectActivity(MainActivity activity) {
    // Both values come from DoubleCheck providers, so every activity injected through the same
    // AppComponent receives the same instances.
    activity.authRepository = appComponent.sessionRepository.get();
    activity.settingsDataStore = appComponent.preferenceStore.get();
  }

  @Override
  public final ProviderModuleBuilder viewModelComponentBuilder() {
    // Each call returns a new builder; kind 0 with the two components is the variant whose build
    // succeeds.
    return new ProviderModuleBuilder(
      appComponent,
      /* kind= */ 0,
      activityComponent
    );
  }

  public static final class Defaults {
    public static final int DEFAULT_FLAGS = 0;
  }
}
