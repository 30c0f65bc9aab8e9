package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ActivityComponentImpl extends ActivityCallbacksBase {
  public final ActivityComponentImpl self = this;
  public final AppComponent appComponent;
  public final Provider<ActivityRetainedLifecycle> retainedLifecycle;

  public ActivityComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
    // DoubleCheck caches the first lifecycle, so getActivityRetainedLifecycle returns the same
    // instance for this component.
    retainedLifecycle = DoubleCheck.provider(new RetainedLifecycleFactory<>());
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    // Passes the app component and this component, which build the activity component.
    return new ActivityComponentBuilder(appComponent, self);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return retainedLifecycle.get();
  }

  public static final class RetainedLifecycleFactory<T> implements Provider<T> {
    @Override
    public final T get() {
      return (T) new RetainedLifecycleImpl();
    }
  }
}
