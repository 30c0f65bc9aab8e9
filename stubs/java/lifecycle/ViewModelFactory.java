/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package lifecycle;

import app.di.ViewModelComponentBuilder;

import inject.ContextMap;

/** The keys of the injectable view models and the builder of the component that makes them. */
public final class ViewModelFactory {
    public final ContextMap<?> keys;
    public final ViewModelComponentBuilder builder;

    public ViewModelFactory(ContextMap<?> keys, ViewModelComponentBuilder builder) {
        this.keys = keys;
        this.builder = builder;
    }
}
