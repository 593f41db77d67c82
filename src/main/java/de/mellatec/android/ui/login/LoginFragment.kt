/*
 * Runs the login screen. It inflates a data-bound layout tied to a fragment-scoped LoginViewModel
 * and puts a black close icon on the toolbar; onViewCreated then attaches the input listeners,
 * snackbar, observers and error-icon listeners. Enter or the Done action in the email field sends
 * both field texts to login. handleLoginState consumes the Result: on data it updates the
 * activity-scoped UserViewModel and navigates back; on error it shows a message on the email
 * layout.
 */
package de.mellatec.android.ui.login

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.data.EventObserver
import app.data.Result
import app.data.hasData
import app.databinding.LoginFragmentBinding
import app.login.BaseFragment
import app.login.LoginViewModel
import app.account.ui.UserViewModel
import logging.Logger
import app.notes.LoginException
import app.ui.dialog.UrlOpener
import app.ui.dialog.hideKeyboard
import app.ui.dialog.observeSnackbar
import androidx.lifecycle.LiveData
import app.data.Event
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R

@AndroidEntryPoint
class LoginFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every later use runs in onViewCreated or in callbacks registered
     * there, so it is always set before it is read.
     */
    private lateinit var binding: LoginFragmentBinding
    private val loginViewModel by viewModels<LoginViewModel>()

    // Shared with the hosting activity
    private val sessionViewModel by activityViewModels<UserViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = loginViewModel
            toolbar.toolbar.also {
                setupToolbar(it)
                it.context.setTheme(R.style.ThemeOverlay_AppCompat_ActionBar)
                // The !! makes a missing drawable throw here rather than leave the toolbar without
                // an icon.
                val closeIcon: Drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ico_close)!!
                closeIcon.setTint(ContextCompat.getColor(requireContext(), R.color.black))
                it.navigationIcon = closeIcon
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping bound LiveData to the view lifecycle lets layout expressions update and stop
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        setInputListeners()
        initSnackbar()
        observeViewModel()
        setErrorIconClickListeners()
    }

    /**
     * Shown on the activity's decor view rather than this fragment's view.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initSnackbar(): Unit = requireActivity().window.decorView.observeSnackbar(viewLifecycleOwner, loginViewModel.snackbarMessage as LiveData<Event<Int?>>, Snackbar.LENGTH_SHORT)

    private fun observeViewModel() {
        loginViewModel.loginResult.observe(viewLifecycleOwner, ::handleLoginState)
        // The handlers take Unit, so these events carry no payload.
        loginViewModel.reloadEvent.observe(viewLifecycleOwner, EventObserver(::openRegistration))
        loginViewModel.dismissEvent.observe(viewLifecycleOwner, EventObserver(::openPasswordReset))
    }

    /**
     * The keyboard is hidden for any result, even one that is neither data nor an error.
     */
    private fun handleLoginState(result: Result<*>) {
        hideKeyboard()
        if (result.hasData) {
            loginViewModel.postSnackbarMessage(R.string.login_success)
            // loadUser and triggerRefresh act on the activity-scoped model, so they keep working
            // after navigateBack leaves this fragment.
            sessionViewModel.loadUser()
            navigateBack()
            sessionViewModel.triggerRefresh()
        } else if (result is Result.Error) {
            val exception = result.exception
            Logger.log(exception)
            // A LoginException supplies its own userMessage; any other exception gets the generic
            // login_failed text, always on the email layout.
            when (exception) {
                is LoginException -> binding.emailLayout.error = exception.userMessage
                else -> binding.emailLayout.error = getString(R.string.login_failed)
            }
        }
    }

    private fun openRegistration(it: Unit) = UrlOpener.openUrl(requireContext(), "https://www.pricecompare.example/registration?app=android")

    private fun openPasswordReset(it: Unit) = UrlOpener.openUrl(requireContext(), "https://www.pricecompare.example/password/lost?app=android")

    private fun setErrorIconClickListeners() {
        // Each layout's error icon clears that same layout's error, as the handler bodies show.
        binding.passwordLayout.setErrorIconOnClickListener(this::clearUsernameError)
        binding.emailLayout.setErrorIconOnClickListener(this::clearPasswordError)
    }

    private fun clearUsernameError(view: View) {
        binding.passwordLayout.error = null
    }

    private fun clearPasswordError(view: View) {
        binding.emailLayout.error = null
    }

    private fun setInputListeners() {
        binding.emailInput.setOnKeyListener(this::onLoginKey)
        binding.emailInput.setOnEditorActionListener(this::onLoginEditorAction)
    }

    /**
     * Only the key-up of Enter submits, so one press calls login once; other keys return false and
     * are handled normally. Only the email field has this listener.
     */
    private fun onLoginKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            loginViewModel.login(binding.emailInput.text.toString(), binding.passwordInput.text.toString())
            return true
        }
        return false
    }

    private fun onLoginEditorAction(view: TextView, keyCode: Int, event: KeyEvent?): Boolean {
        // The second parameter carries the IME action id; event may be null for soft-keyboard
        // actions, so it is not read.
        if (keyCode == EditorInfo.IME_ACTION_DONE) {
            loginViewModel.login(binding.emailInput.text.toString(), binding.passwordInput.text.toString())
            return true
        }
        return false
    }
}
