/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package vmstore;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;

/** The extras a view model is created with. */
public final class CreationData extends CreationExtras {
    private final CreationExtras initial;

    public CreationData(CreationExtras initial) {
        this.initial = initial;
    }

    @Override
    public <T> T get(@NonNull CreationExtras.Key<T> key) {
        return initial.get(key);
    }
}
