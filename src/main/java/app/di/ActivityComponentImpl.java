package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import lifecycle.MetricsCollector;

import metrics.Metrics;

public final class ActivityComponentImpl extends ActivityCallbacksBase {
  public final ActivityComponentImpl self = this;
  public final AppComponent appComponent;
  public final Provider<Metrics> sharedMetrics;

  public ActivityComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
    // DoubleCheck caches the first MetricsCollector, so getMetrics returns the same instance for
    // this component.
    sharedMetrics = DoubleCheck.provider(new MetricsFactory<>());
  }

  @Override
  public final ViewMatrixProvider createMatrixProvider() {
    // Passes the app component and this component, so the result holds those two objects, not a
    // matrix array.
    return new ViewMatrixProvider(appComponent, self);
  }

  @Override
  public final Metrics getMetrics() {
    return sharedMetrics.get();
  }

  public static final class MetricsFactory<T> implements Provider<T> {
    @Override
    public final T get() {
      return (T) new MetricsCollector();
    }
  }
}
