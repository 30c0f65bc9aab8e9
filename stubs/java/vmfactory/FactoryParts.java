/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package vmfactory;

import app.di.ViewModelComponentBuilder;

import java.util.Map;

public final class FactoryParts {
    public final Map<String, ?> keyMap;
    public final ViewModelComponentBuilder componentBuilder;

    public FactoryParts(Map<String, ?> keyMap, ViewModelComponentBuilder componentBuilder) {
        this.keyMap = keyMap;
        this.componentBuilder = componentBuilder;
    }
}
