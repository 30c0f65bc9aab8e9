/*
 * No-argument callback that applies a theme mode string to a settings view model. The mode is
 * fixed at construction, so one instance always requests the same mode.
 */
package settings;

import H2.m_2;

import androidx.lifecycle.ViewModelKt;

import t2.D_2;

public final class ModeLauncher implements G2.a_2 {
    public final SettingsViewModel viewModel;
    public final String mode;

    public ModeLauncher(SettingsViewModel settingsViewModel, String mode) {
        this.viewModel = settingsViewModel;
        this.mode = mode;
    }

    @Override
    public final Object c() {
        SettingsViewModel settingsViewModel = this.viewModel;
        // getClass throws NullPointerException on a null view model before the mode is checked or
        // any coroutine is started.
        settingsViewModel.getClass();
        String mode = this.mode;
        m_2.f(mode, "mode");
        // Applies the selected mode in the view model's coroutine scope.
        R2.e_2.a(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new SetThemeModeCoroutine(settingsViewModel, mode, null), 3);
        return D_2.a;
    }
}
