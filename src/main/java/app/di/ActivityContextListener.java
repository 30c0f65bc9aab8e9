/*
 * Injects the activity through its generated component the first time a context becomes available.
 */
package app.di;

import android.content.Context;

import app.fenvelor.online.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context ctx) {
        InjectableActivity activity = this.activity;
        // The flag is set before injection, so any later context callback skips it and fields are
        // set only once.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).injectActivity((MainActivity) activity);
        }
    }
}
