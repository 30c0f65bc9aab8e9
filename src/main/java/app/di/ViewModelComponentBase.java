/*
 * Abstract base type for the view model component, exposing its keyed factories entry point.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

import vmfactory.KeyedViewModelFactory;

public abstract class ViewModelComponentBase implements KeyedViewModelFactory.FactoriesEntryPoint, GeneratedComponent {}
