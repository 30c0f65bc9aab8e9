package app.di;

public final class InputConnectionBridge {
  public Object host;

  public InputConnectionBridge(Object host) {
    this.host = host;
  }

  public InputConnectionBridge() {}

  /** Builds the retained component of an activity from the application component held. */
  public ActivityComponentImpl build() {
    return new ActivityComponentImpl((AppComponent) host);
  }
}
