/*
 * Groups small helpers with a key-data converter and a Sentry hint consumer that passes each
 * observation to HintUtils.
 */
package app.crypto;

import android.os.Bundle;

import internal.NullChecks;

import io.sentry.util.HintUtils;

import lambdas.ComposableBlock;

import util.UiComposer;
import util.UiScope;

public final class SentryHintConsumer implements
        KeyDataConverter,
        HintUtils.SentryConsumer
{

    public static int hashStep(int value, int multiplier, boolean flag) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so value 0, multiplier 31 and
        // true give 38161; large products wrap in int arithmetic.
        return (Boolean.hashCode(flag) + value) * multiplier;
    }

    public static Object getChecked(Bundle bundle, String bundleName, String value, String valueName, String key) {
        NullChecks.checkParameter(bundle, bundleName);
        NullChecks.checkParameter(value, valueName);
        // Both parameters are checked before the lookup; value is only checked, and key alone
        // selects the entry.
        return bundle.get(key);
    }

    public static void invokeAndEnd(int changed, ComposableBlock block, UiScope scope, UiComposer composer, int key) {
        // The block runs before its group is closed.
        block.invoke(scope, composer, changed);
        composer.endGroup(key);
    }

    @Override
    public KeyData toKeyData(KeyFormat keyFormat) {
        return KeyDataConversions.build(keyFormat, KeyDataConverter$Strategies$ForHints.INSTANCE);
    }

    @Override
    public void accept(Object observation) {
        HintUtils.d(observation);
    }
}
