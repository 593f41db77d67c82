package app.login

import android.view.View
import app.account.ui.UserViewModel
import app.data.Result
import app.di2.ServiceModule
import app.notes.LoginException
import app.notes.OptInPreferences
import app.notes.UserDataFixture
import app.notes.UserDataFixture.Companion.next
import app.notes.UserDataFixture.Companion.observed
import testutil.waitFor
import de.mellatec.android.mobileapi.community.LogoutArgs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Login (and a wrong password), logout from the drawer's header, and a stale login. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val data = UserDataFixture()

    @After
    fun tearDown() = data.close()

    @Test
    fun loginWrongPasswordLogoutAndStaleLogin() {
        UserDataFixture.initFirebase()
        val login = LoginViewModel(data.account)
        val result = login.loginResult.observed()
        login.login("anna@example.de", "mond789")
        waitFor { result() != null }
        // LoginFragment shows a LoginException's user message under the e-mail field.
        assertEquals("E-Mail-Adresse oder Passwort ist falsch.", ((result() as Result.Error).exception as LoginException).userMessage)

        login.login("anna@example.de", "sonne123")
        waitFor { result() is Result.Success }
        val session = UserViewModel(data.api, data.account,
            OptInPreferences(ServiceModule.provideDefaultPreferences(RuntimeEnvironment.getApplication())), data.analytics)
        val status = session.userStatus.observed()
        session.loadUser()
        waitFor { status() == View.VISIBLE }

        // The drawer header's button logs a logged-in user out.
        session.onContinueClicked()
        assertTrue(session.result.next())
        assertNull(runBlocking { data.account.getLoggedInUser() })

        // A login the server no longer knows: the next account call reports it, MainActivity logs out.
        runBlocking {
            val user = (data.account.login("anna@example.de", "sonne123") as Result.Success).data
            data.api.logout(LogoutArgs(user.memberId, user.authToken!!, null))
            data.noteLists.syncAll()
        }
        session.loggedIn.next()
        session.fetchData()
        assertTrue(session.result.next())
        assertNull(runBlocking { data.account.getLoggedInUser() })
    }
}
