/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package entry;

import generated.ComponentManager;

/** The component of an owner, seen as one of its entry points. */
public final class EntryPointLookup {
    public static <T> T get(Class<T> entryPoint, Object owner) {
        return entryPoint.cast(((ComponentManager) owner).generatedComponent());
    }
}
