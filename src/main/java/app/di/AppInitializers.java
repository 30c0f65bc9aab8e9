package app.di;

import app.fenvelor.online.OnlineApp;

import cmac.CmacPrimitive;

import color.TransferFunction;

import failures.Failures;

import fips.FipsSupport;

import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.hints.SubmissionResult;
import io.sentry.transport.AsyncHttpTransport;
import io.sentry.util.HintUtils;

import keys.CryptoKey;

import mac.CmacKey;

import node.UiNode$Companion$Setter;

import serialization.PrimitiveFactory;

import util.UiComposer;

import java.security.GeneralSecurityException;

/**
 * Bundles several small callbacks and helpers in one class.
 */
public final class AppInitializers implements
        Sentry.OptionsConfiguration,
        PrimitiveFactory.Creator,
        TransferFunction,
        HintUtils.SentryConsumer {

    /**
     * Example: join("a", 5, "b") returns "a5b".
     */
    public static String join(String first, int middle, String last) {
        return new StringBuilder(first).append(middle).append(last).toString();
    }

    public static String appendNumber(StringBuilder sb, int number, char suffix) {
        sb.append(number);
        sb.append(suffix);
        return sb.toString();
    }

    public static void startAndUpdate(int key, UiComposer composer, int slot, UiNode$Companion$Setter setter) {
        composer.startGroup(key);
        composer.update(slot, setter);
    }

    /**
     * Failures.raise is expected to throw; the trailing throw only marks the end for the compiler.
     */
    public static void fail(StringBuilder s, int index, String first, String second, String third) {
        s.append(index);
        s.append(first);
        s.append(second);
        s.append(third);
        Failures.raise(s.toString());
        throw null;
    }

    @Override
    public void accept(Object observation) {
        AsyncHttpTransport.a((SubmissionResult) observation);
    }

    /**
     * Sets Sentry options at startup; traces sample rate 0.2 means about one transaction in five
     * is traced.
     */
    @Override
    public void configure(SentryOptions options) {
        SentryAndroidOptions o = (SentryAndroidOptions) options;
        int j = OnlineApp.DEFAULT_FLAGS;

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

    /**
     * Identity transfer function: the value is returned unchanged.
     */
    @Override
    public double convert(double value) {
        return value;
    }

    @Override
    public Object create(CryptoKey keyFormat) throws GeneralSecurityException {
        CmacKey aesCmacKey = (CmacKey) keyFormat;
        CmacPrimitive result = new CmacPrimitive();
        // Throws when AES-CMAC is not allowed in the current FIPS mode; the primitive is returned
        // only after this check passes.
        if (!FipsSupport.Compatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        return result;
    }
}
