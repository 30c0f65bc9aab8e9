/*
 * Returns w_2.g called with an empty string and U0_2.c on every invoke.
 */
package app.login;

import I.U0_2;

import I.w_2;

import kotlin.jvm.functions.Function0;

public final class EmptyStringSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return w_2.g("", U0_2.c);
    }
}
