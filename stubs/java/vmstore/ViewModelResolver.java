/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package vmstore;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Gets a view model from a store under a key, creating it with the factory when missing. */
public final class ViewModelResolver {
    private final ViewModelProvider provider;

    public ViewModelResolver(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        provider = new ViewModelProvider(store, factory, extras);
    }

    @SuppressWarnings("unchecked")
    public ViewModel resolve(KClass<?> ref, String key) {
        return provider.get(key, (Class<ViewModel>) JvmClassMappingKt.getJavaClass(ref));
    }
}
