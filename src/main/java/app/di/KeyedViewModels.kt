package app.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * The activity's keyed factory. A navigation destination's own default factory can't build the
 * app's view models, so its screens hand this one to viewModel().
 */
@Composable
fun keyedViewModelFactory(): ViewModelProvider.Factory =
    (LocalContext.current as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
