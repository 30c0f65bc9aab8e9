/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package components;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.RetainedComponentBuilder;
import dagger.hilt.android.ActivityRetainedLifecycle;

import host.ComponentHostActivity;


import state.SavedStateHolder;

/**
 * Keeps the retained component of an activity in a view model, so that it outlives configuration
 * changes.
 */
public final class RetainedComponentHolder {
    public final ComponentHostActivity activity;
    public final Context context;

    public RetainedComponentHolder(ComponentHostActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public Object generatedComponent() {
        ViewModelProvider provider = new ViewModelProvider(
                activity.getViewModelStore(), new RetainedViewModelFactory(context),
                activity.getDefaultViewModelCreationExtras());
        return provider.get(RetainedViewModel.class).component;
    }

    /** Implemented by the application component: starts the retained component. */
    public interface RetainedBuilderEntryPoint {
        RetainedComponentBuilder retainedComponentBuilder();
    }

    /** Implemented by the retained component: its lifecycle. */
    public interface LifecycleEntryPoint {
        ActivityRetainedLifecycle getActivityRetainedLifecycle();
    }

    public static final class RetainedViewModel extends ViewModel {
        public final Object component;
        public final SavedStateHolder savedStateHolder = new SavedStateHolder();

        public RetainedViewModel(Object component) {
            this.component = component;
        }
    }
}
