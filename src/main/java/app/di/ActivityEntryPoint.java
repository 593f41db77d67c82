/*
 * Gathers on one abstract type the activity-level component and the entry points that code reaches
 * by casting an activity's component, including MainActivityInjector and HiltTestActivityInjector.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.account.ui.MainActivityInjector;
import app.util.idle.HiltTestActivityInjector;

/**
 * The body is empty, so a concrete subclass must implement every listed interface method, and
 * casting a component of this type to an interface left off this list fails.
 */
public abstract class ActivityEntryPoint implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivityInjector, HiltTestActivityInjector {
}
