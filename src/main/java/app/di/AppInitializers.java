package app.di;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroidOptions;

/**
 * Sentry options for the app, read when Sentry starts.
 */
public final class AppInitializers implements
        Sentry.OptionsConfiguration<SentryAndroidOptions> {

    /**
     * Sets Sentry options at startup; traces sample rate 0.2 means about one transaction in five
     * is traced.
     */
    @Override
    public void configure(SentryAndroidOptions options) {
        SentryAndroidOptions o = (SentryAndroidOptions) options;

        o.setDsn("YOUR_SENTRY_DSN");
        o.setEnvironment("production");
        o.setRelease("app.fenvelor.online@1.0.4+5");
        o.setEnableAutoSessionTracking(true);
        o.setTracesSampleRate(0.2);
        o.setAnrEnabled(true);
        // An ANR is reported after the main thread has been blocked for 3000 ms.
        o.setAnrTimeoutIntervalMillis(3000L);
        o.setAttachScreenshot(true);
        o.setAttachViewHierarchy(true);
    }
}
