/*
 * Abstract base type for the generated activity component, joining the activity entry point with
 * the holder's builder and lifecycle entry points.
 */
package app.di;

import components.ActivityComponentHolder;
import components.RetainedComponentHolder;

import entrypoints.ActivityEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityCallbacksBase implements ActivityEntryPoint, ActivityComponentHolder.ActivityBuilderEntryPoint, RetainedComponentHolder.LifecycleEntryPoint, GeneratedComponent {}
