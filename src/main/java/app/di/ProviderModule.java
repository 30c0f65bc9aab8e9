/*
 * Supplies the bindings of the view model component: four providers, each tied to the app
 * component with a fixed index, are published in a map keyed by view model class name, which view
 * model lookup reads. No extra bindings are added. Every get call on a provider builds a new view
 * model from repositories and stores held by the app component, and the index decides which class
 * is built.
 */
package app.di;

import app.ui.orders.OrderInboxViewModel;

import dagger.internal.Provider;

import factory.MapFactory;

import util.MapBuilder;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProviderModule extends ViewModelComponentBase {

    public final ProviderFactory employeePinViewModelProvider;
    public final ProviderFactory loginViewModelProvider;
    public final ProviderFactory orderInboxViewModelProvider;
    public final ProviderFactory settingsViewModelProvider;

    public ProviderModule(AppComponent parentComponent, ActivityComponentImpl activityComponentImpl) {
        // Each index must match a branch in ProviderFactory.get; an index with no branch throws
        // AssertionError when get runs.
        employeePinViewModelProvider = new ProviderFactory<>(parentComponent, 0);
        loginViewModelProvider = new ProviderFactory<>(parentComponent, 1);
        orderInboxViewModelProvider = new ProviderFactory<>(parentComponent, 2);
        settingsViewModelProvider = new ProviderFactory<>(parentComponent, 3);
    }

    @Override
    public final Map<Class<?>, Object> extraBindings() {
        return Collections.emptyMap();
    }

    @Override
    public final MapFactory providers() {
        MapBuilder builder = new MapBuilder(1);
        Map map = (LinkedHashMap) builder.map;
        // Keys are the view model class names used for lookup.
        map.put("app.ui.grid.EmployeePinViewModel", employeePinViewModelProvider);
        map.put("app.login.LoginViewModel", loginViewModelProvider);
        map.put("app.ui.orders.OrderInboxViewModel", orderInboxViewModelProvider);
        map.put("settings.SettingsViewModel", settingsViewModelProvider);
        // An empty map is replaced by the shared empty map; otherwise callers get a read-only
        // view, so lookups cannot add or remove entries.
        Map result = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        return new MapFactory<>(result);
    }

    /**
     * Provider for one view model class, selected by an index rather than by a separate provider
     * class per view model.
     */
    public static final class ProviderFactory<T> implements Provider<T> {
        public final AppComponent component;
        public final int index;

        public ProviderFactory(AppComponent component, int index) {
            this.component = component;
            this.index = index;
        }

        @Override
        public final T get() {
            AppComponent component = this.component;
            int id = index;

            // For example, index 2 builds an OrderInboxViewModel from orderRepository;
            // dependencies are fetched from the component again on each call.
            if (id == 0) {
                return (T) new app.ui.grid.EmployeePinViewModel(
                        component.employeeRepository.get(),
                        component.cacheStore.get()
                );
            } else if (id == 1) {
                return (T) new app.login.LoginViewModel(
                        component.sessionRepository.get()
                );
            } else if (id == 2) {
                return (T) new OrderInboxViewModel(
                        component.orderRepository.get()
                );
            } else if (id == 3) {
                return (T) new settings.SettingsViewModel(
                        component.sessionRepository.get(),
                        component.cacheStore.get(),
                        component.preferenceStore.get()
                );
            } else {
                throw new AssertionError(id);
            }
        }
    }

    public static final class Constants {
        public static final int INDEX_ZERO = 0;
    }
}
