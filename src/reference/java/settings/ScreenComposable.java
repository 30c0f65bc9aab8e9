/*
 * Recompose callback for the settings screen. On every call it passes the three callbacks and the
 * view model captured at construction, together with the supplied composer, to SettingsScreen.
 */
package settings;

import crypto.aes.SettingsScreenKt;

import G2.p;

import I.j_2;
import I.w_2;

import t2.D_2;

// Recompose callback that renders the settings screen again with updated change flags.
public final class ScreenComposable implements p {
    public final G2.a_2 footer;
    public final G2.a_2 header;
    public final G2.a_2 onBack;
    public final int changed;
    public final SettingsViewModel viewModel;

    public ScreenComposable(G2.a_2 header, G2.a_2 footer, G2.a_2 onBack, SettingsViewModel viewModel, int changed) {
        this.header = header;
        this.footer = footer;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of changed is forced on before w_2.j, so a stored 4 is passed in as 5.
        int flags = w_2.j(changed | 1);
        // Arguments go in header, footer, onBack, viewModel order, which matches the constructor
        // rather than the order the fields are declared in.
        SettingsScreenKt.SettingsScreen(this.header, this.footer, this.onBack, this.viewModel, composer, flags);
        return D_2.a;
    }
}
