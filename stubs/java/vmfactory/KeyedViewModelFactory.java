/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package vmfactory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.ViewModelComponentBuilder;
import dagger.internal.Provider;

import factory.MapFactory;

import java.util.Map;

/**
 * Makes the view models whose class name is a key through a new view model component; any other
 * view model through the default factory.
 */
public final class KeyedViewModelFactory implements ViewModelProvider.Factory {
    private final Map<String, ?> keys;
    private final ViewModelProvider.Factory delegate;
    private final ViewModelComponentBuilder builder;

    public KeyedViewModelFactory(Map<String, ?> keys, ViewModelProvider.Factory delegate, ViewModelComponentBuilder builder) {
        this.keys = keys;
        this.delegate = delegate;
        this.builder = builder;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        String key = modelClass.getName();
        if (!keys.containsKey(key)) {
            return delegate.create(modelClass, extras);
        }
        MapFactory<?> providers = ((FactoriesEntryPoint) builder.build()).providers();
        Provider<?> provider = (Provider<?>) providers.map.get(key);
        if (provider == null) {
            throw new IllegalStateException("No provider for the view model " + key);
        }
        return (T) provider.get();
    }

    /** Implemented by the view model component. */
    public interface FactoriesEntryPoint {
        Map<Class<?>, Object> extraBindings();

        MapFactory providers();
    }
}
