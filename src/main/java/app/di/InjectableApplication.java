package app.di;

import android.app.Application;

import app.fenvelor.online.OnlineApp;

import components.ApplicationComponentHolder;
import components.ComponentSupplier;

import appcontext.ContextModule;

import generated.ComponentManager;

/**
 * Base application that holds the application component for injection.
 */
public abstract class InjectableApplication extends Application implements ComponentManager {

    public final ApplicationComponentHolder componentHolder = new ApplicationComponentHolder(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ContextModule(InjectableApplication.this));
        }
    });

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes the checks run once even if onCreate is called again.
        if (!injected) {
            injected = true;

            // The casts check the component and application types.
            ApplicationComponent appComponent =
                    (ApplicationComponent) componentHolder.generatedComponent();

            OnlineApp app = (OnlineApp) this;
        }
        // Runs after the checks, so a wrong component type fails before Application.onCreate.
        super.onCreate();
    }
}
