package app.di;

/**
 * Which constructor was used decides what values and scratch hold; build needs the component
 * variant.
 */
public final class ActivityComponentBuilder {
  /**
   * Holds an AppComponent or a float array, depending on the constructor used.
   */
  public final Object values;
  /**
   * Holds an ActivityComponentImpl, or a fresh two-int array for the float constructor.
   */
  public final Object scratch;

  public ActivityComponentBuilder(AppComponent appComponent, ActivityComponentImpl activityComponent) {
    values = appComponent;
    scratch = activityComponent;
  }

  public ActivityComponentBuilder(float[] values) {
    this.values = values;
    scratch = new int[2];
  }

  /** Builds the activity component from the application and retained components held. */
  public MainActivityComponent build() {
    return new MainActivityComponent((AppComponent) values, (ActivityComponentImpl) scratch);
  }
}
