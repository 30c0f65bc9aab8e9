/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package vmfactory;

import inject.ContextMap;

import lifecycle.ViewModelFactory;

/** Implemented by the activity component: what the keyed view model factory is made of. */
public interface FactoryEntryPoint {
    ViewModelFactory createFactory();

    ContextMap createContextMap();

    default FactoryParts internalFactory() {
        ViewModelFactory factory = createFactory();
        return new FactoryParts(factory.keys.map, factory.builder);
    }
}
