/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package components;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.internal.GeneratedComponentManager;

/** Makes the retained view model with a new retained component of the application component. */
public final class RetainedViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;

    public RetainedViewModelFactory(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        Object app = ((GeneratedComponentManager<?>) context.getApplicationContext()).generatedComponent();
        Object component = ((RetainedComponentHolder.RetainedBuilderEntryPoint) app).retainedComponentBuilder().build();
        return (T) new RetainedComponentHolder.RetainedViewModel(component);
    }
}
