/*
 * Component type for views inflated under a fragment, with no extra entry points.
 */
package app.di;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewWithFragmentEntryPoint implements ViewWithFragmentComponent, GeneratedComponent {
}
