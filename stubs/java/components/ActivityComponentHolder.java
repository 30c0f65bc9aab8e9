/* Stand-in for the dependency-injection runtime the app was built with, which is not served
 * under these names: only what app/di calls, written from those callers. */
package components;

import app.di.ActivityComponentBuilder;

import host.ComponentHostActivity;

/** Creates the component of one activity from its retained component, once. */
public final class ActivityComponentHolder {
    public final RetainedComponentHolder retainedHolder;
    private Object component;

    public ActivityComponentHolder(ComponentHostActivity activity) {
        retainedHolder = new RetainedComponentHolder(activity);
    }

    public synchronized Object generatedComponent() {
        if (component == null) {
            Object retained = retainedHolder.generatedComponent();
            component = ((ActivityBuilderEntryPoint) retained).activityComponentBuilder().build();
        }
        return component;
    }

    /** Implemented by the retained component: starts an activity component. */
    public interface ActivityBuilderEntryPoint {
        ActivityComponentBuilder activityComponentBuilder();
    }
}
