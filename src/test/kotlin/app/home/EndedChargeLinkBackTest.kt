package app.home

import app.session.UserSession
import community.pass
import community.shown
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The info dialog for a remote charge link that is not the user's, closed by the system back: the starter closes with it. */
@RunWith(RobolectricTestRunner::class)
class EndedChargeLinkBackTest {
    private val server = endedChargeServer().install()

    @Test
    fun backOnTheDialogClosesTheStarter() {
        val (starter, dialog) = openEndedChargeLink(server)
        shown(dialog)
        dialog.onBackPressedDispatcher.onBackPressed()
        pass(500)
        assertTrue(dialog.isFinishing)
        assertTrue(starter.isFinishing)
        UserSession.userLazy.value = null
    }
}
