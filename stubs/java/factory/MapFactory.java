/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package factory;

import java.util.Map;

/** The providers of a component, by key. */
public final class MapFactory<V> {
    public final Map<String, V> map;

    public MapFactory(Map<String, V> map) {
        this.map = map;
    }
}
