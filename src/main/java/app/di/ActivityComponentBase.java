/*
 * Abstract base type for the activity component, joining activity injection with the view model
 * factory and component-source entry points.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

import vmfactory.FactoryEntryPoint;
import vmfactory.ViewModelComponentSource;

public abstract class ActivityComponentBase implements ActivityInjector, FactoryEntryPoint, ViewModelComponentSource, GeneratedComponent {}
