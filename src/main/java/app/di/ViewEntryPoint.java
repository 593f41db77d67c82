/*
 * View-level component type with no entry points beyond its component interfaces.
 */
package app.di;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewEntryPoint implements ViewComponent, GeneratedComponent {
}
