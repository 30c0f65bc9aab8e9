/*
 * Base activity that owns a lazily built activity component, injects itself once a context exists,
 * and supplies view model factories from that component. The constructor registers an
 * ActivityContextListener, which reaches generatedComponent and so componentManager the first time
 * it fires. onCreate fetches a retained view model from this activity's view model store, keeps
 * its saved-state holder and fills the holder's creation extras if they are missing. onDestroy
 * clears those extras again. getDefaultViewModelProviderFactory combines the platform default
 * factory with the component's key map and builder in a KeyedViewModelFactory.
 */
package app.di;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import components.ActivityComponentHolder;
import components.RetainedComponentHolder;
import components.RetainedViewModelFactory;

import contextaware.ContextHolder;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

import host.ComponentHostActivity;

import state.SavedStateHolder;

import vmfactory.FactoryEntryPoint;
import vmfactory.FactoryParts;
import vmfactory.KeyedViewModelFactory;

import vmstore.ViewModelResolver;

import java.util.Map;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class InjectableActivity extends ComponentHostActivity implements GeneratedComponentManager<Object> {
    /**
     * Built at most once under componentLock; volatile so a thread that skips the lock still sees
     * the fully assigned holder.
     */
    public volatile ActivityComponentHolder cachedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ActivityContextListener just before injecting, so injection runs a single time.
     */
    public boolean injected = false;
    /**
     * Null until onCreate runs with an application that manages a generated component; onDestroy
     * checks for that.
     */
    public SavedStateHolder viewModelHolder;

    public InjectableActivity() {
        ActivityContextListener listener = new ActivityContextListener(this);
        ContextHolder helper = this.contextHelper;
        Context context = helper.context;
        // A context that is already there is handed over at once.
        if (context != null) {
            listener.onContextAvailable(context);
        }
        // The listener is also kept for contexts that arrive later; its injected flag stops a
        // second injection.
        helper.listeners.add(listener);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Looks up the factory parts on this activity's component, so the component must be
        // obtainable when the factory is requested.
        FactoryParts parts = EntryPoints.get(this, FactoryEntryPoint.class).internalFactory();
        ViewModelComponentBuilder builder = parts.componentBuilder;
        Map keys = parts.keyMap;
        return new KeyedViewModelFactory(keys, defaultFactory, builder);
    }

    public final ActivityComponentHolder componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                // Checked again inside the lock so two threads that both pass the first check
                // create only one holder.
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Object applicationContext = getApplication();
        // The retained setup runs only when the application itself manages a generated component.
        if (applicationContext instanceof GeneratedComponentManager) {
            RetainedComponentHolder retained = componentManager().retainedHolder;
            ComponentHostActivity owner = retained.activity;
            RetainedViewModelFactory factory = new RetainedViewModelFactory(retained.context);
            ViewModelStore store = owner.getViewModelStore();
            CreationExtras extras = owner.getDefaultViewModelCreationExtras();
            ViewModelResolver resolver = new ViewModelResolver(store, factory, extras);
            KClass<?> viewModelClass = Reflection.getOrCreateKotlinClass(RetainedComponentHolder.RetainedViewModel.class);
            String name = viewModelClass.getQualifiedName();
            // getQualifiedName is null for local and anonymous classes, and without a name no
            // default store key can be built.
            if (name == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The retained view model keeps the saved state holder across configuration changes.
            SavedStateHolder holder = ((RetainedComponentHolder.RetainedViewModel) resolver.resolve(
                    viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name))).savedStateHolder;
            this.viewModelHolder = holder;
            // Extras are filled only when the holder has none.
            if (holder.extras == null) {
                holder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = this.viewModelHolder;
        if (holder != null) {
            // Drops this activity's creation extras from the retained holder, which can outlive
            // the activity across configuration changes.
            holder.extras = null;
        }
    }
}
