package app.fenvelor.online;

/** Build settings. An empty SENTRY_DSN leaves Sentry off. */
public final class BuildConfig {
    public static final String SENTRY_DSN = "";
}
