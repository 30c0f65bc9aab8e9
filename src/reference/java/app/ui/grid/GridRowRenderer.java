/*
 * Recomposition callback that calls ProfileScreen.showProfileState again with the stored action,
 * view model and the given Composer.
 */
package app.ui.grid;

import androidx.compose.runtime.Composer;

import I.w_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class GridRowRenderer implements Function2 {
    public final Function0 action;
    public final ProfileViewModel viewModel;
    public final int index;

    public GridRowRenderer(Function0 action, ProfileViewModel viewModel, int index) {
        this.action = action;
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        ((Integer) obj2).getClass();
        // The field named index supplies the flag bits; bit 0 is forced on before w_2.j, so 4 goes
        // in as 5.
        int changedFlags = w_2.j(index | 1);
        ProfileScreen.showProfileState(action, viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
