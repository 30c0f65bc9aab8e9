package app.di;

/**
 * host is public and mutable, so it can be set after construction.
 */
public final class RetainedComponentBuilder {
  public Object host;

  public RetainedComponentBuilder(Object host) {
    this.host = host;
  }

  /**
   * Leaves host null, and build then passes null on.
   */
  public RetainedComponentBuilder() {}

  /** Builds the retained component of an activity from the application component held. */
  public ActivityComponentImpl build() {
    return new ActivityComponentImpl((AppComponent) host);
  }
}
