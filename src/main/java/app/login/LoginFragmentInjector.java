/*
 * Declares the inject method for LoginFragment in the fragment component; BaseFragment reaches it
 * by casting its component, which works because FragmentEntryPoint implements this interface.
 */
package app.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.login.LoginFragment;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LoginFragment.class
)
@GeneratedEntryPoint
public interface LoginFragmentInjector {
  void inject(LoginFragment loginFragment);
}
