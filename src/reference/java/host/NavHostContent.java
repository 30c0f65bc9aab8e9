/*
 * Recompose callback that renders the app host again. Each call hands the stored view model,
 * content and change flags, with the supplied composer, to AppHost.render.
 */
package host;

import G2.p;

import I.j_2;
import I.w_2;

import t2.D_2;

import viewmodel.MainViewModel;

public final class NavHostContent implements p {
    public final int changed;
    public final p content;
    public final MainViewModel viewModel;

    public NavHostContent(MainViewModel viewModel, Q.a_2 content, int changed) {
        this.viewModel = viewModel;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set before w_2.j, so a stored changed of 6 is passed in as 7.
        int flags = w_2.j(changed | 1);
        // The cast back to Q.a_2 holds because the constructor accepts only that type.
        AppHost.render(viewModel, (Q.a_2) content, composer, flags);
        return D_2.a;
    }
}
