/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package util;

import java.util.LinkedHashMap;

public final class MapBuilder {
    public final LinkedHashMap<Object, Object> map;

    public MapBuilder(int expectedSize) {
        map = new LinkedHashMap<>(expectedSize);
    }
}
