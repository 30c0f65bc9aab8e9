/*
 * Sets Sentry's reporting options: target, environment, release tag, session tracking, trace
 * sampling, ANR detection, and screenshots and view hierarchies attached to events.
 */
package app.di;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroidOptions;

/**
 * Sentry options for the app, read when Sentry starts.
 */
public final class AppInitializers implements
        Sentry.OptionsConfiguration<SentryAndroidOptions> {

    @Override
    public void configure(SentryAndroidOptions options) {
        options.setDsn("YOUR_SENTRY_DSN");
        options.setEnvironment("production");
        options.setRelease("app.fenvelor.online@1.0.4+5");
        options.setEnableAutoSessionTracking(true);
        // A rate of 0.2 keeps about one transaction in five for performance tracing.
        options.setTracesSampleRate(0.2);
        options.setAnrEnabled(true);
        // The main thread must stay blocked for 3000 ms before an ANR is reported.
        options.setAnrTimeoutIntervalMillis(3000L);
        options.setAttachScreenshot(true);
        options.setAttachViewHierarchy(true);
    }
}
