/*
 * Gives typed, non-null references to the main activity's views. inflate goes through
 * ViewDataBinding.inflateInternal, which builds the concrete subclass; that subclass passes the
 * found views to the protected constructor, and the constructor stores each one once in a final
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.mellatec.android.R;

/**
 * Base binding of activity_main: the drawer, its content column with the nav host and the bottom
 * navigation, and the drawer's Compose view.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ComposeView navView;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, LinearLayout container, DrawerLayout drawerLayout,
      FragmentContainerView navHostFragment, ComposeView navView) {
    // _localFieldCount sizes the observer slots the subclass registers. This base class declares
    // no variables of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // root is null and attachToRoot is false, so the returned binding's root is not attached to
    // anything. The caller has to install it, for example as the activity's content view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
  }
}
