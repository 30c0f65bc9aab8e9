/*
 * Base application that supplies the app-wide component through an ApplicationComponentManager
 * whose supplier builds an AppComponent around a ContextModule for this application. onCreate
 * obtains the component once, guarded by the injected flag, before the platform onCreate runs.
 */
package app.di;

import android.app.Application;

import app.fenvelor.online.OnlineApp;

import appcontext.ContextModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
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
        // The flag limits the component lookup to the first onCreate call.
        if (!injected) {
            injected = true;

            // The casts check the component and application types.
            ApplicationComponent appComponent =
                    (ApplicationComponent) componentHolder.generatedComponent();

            OnlineApp app = (OnlineApp) this;
        }
        super.onCreate();
    }
}
