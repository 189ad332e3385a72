/*
 * Signs in a user whose pass has its link state disabled and checks that the view model lists five
 * page texts, in order, starting with the ordering page. `UserSession.userState` is shared across
 * tests, so `@After` signs out.
 */
package tesla.link

import android.app.Application
import app.model.CurrentPassModel
import app.model.Pass
import app.model.PassState
import app.model.TeslaLinkState
import app.session.UserSession
import app.session.signedInUser
import com.norvirio.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Tesla link pages for the signed-in user's pass. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeslaLinkViewModelTest {

    @After
    fun signOut() {
        // Without this, the signed-in user would leak into later tests in the same process.
        UserSession.userState.value = null
    }

    @Test
    fun aDisabledLinkShowsTheOrderPageFirst() {
        val pass = CurrentPassModel(Pass.PassIssuer.Chargemap, 3, PassState.Activated, null, 1, 2026, 1, TeslaLinkState.DISABLED)
        UserSession.userState.value = signedInUser(7, "Lyon").copy(pass = pass)
        // The pages are read right after construction, with no waiting.
        val texts = TeslaLinkViewModel().pagers.value.map { it.text }
        assertEquals(listOf(R.string.tesla_linking_arg2, R.string.tesla_linking_arg3, R.string.tesla_linking_arg4, R.string.tesla_linking_arg5, R.string.tesla_linking_arg6), texts)
    }
}
