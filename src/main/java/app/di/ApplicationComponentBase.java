/*
 * Abstract base type for the application component, adding the retained-component builder entry
 * point.
 */
package app.di;

import components.RetainedComponentHolder;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationComponentBase implements ApplicationComponent, RetainedComponentHolder.RetainedBuilderEntryPoint, GeneratedComponent {}
