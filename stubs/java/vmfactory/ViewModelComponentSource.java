/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package vmfactory;

import app.di.ProviderModuleBuilder;

/** Implemented by the activity component: starts a view model component. */
public interface ViewModelComponentSource {
    ProviderModuleBuilder viewModelComponentBuilder();
}
