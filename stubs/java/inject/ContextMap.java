/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package inject;

import java.util.Map;

public final class ContextMap<V> {
    public final Map<String, V> map;

    public ContextMap(Map<String, V> map) {
        this.map = map;
    }
}
