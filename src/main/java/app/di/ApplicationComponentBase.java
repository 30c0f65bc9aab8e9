package app.di;

import components.RetainedComponentHolder;

import generated.GeneratedComponent;

/**
 * Application component contract plus the entry point for building the retained component.
 */
public abstract class ApplicationComponentBase implements ApplicationComponent, RetainedComponentHolder.RetainedBuilderEntryPoint, GeneratedComponent {}
