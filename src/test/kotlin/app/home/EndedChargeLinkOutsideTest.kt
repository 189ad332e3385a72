package app.home

import androidx.compose.ui.semantics.SemanticsActions
import app.session.UserSession
import community.pass
import community.shown
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The info dialog for a remote charge link that is not the user's, closed by a tap outside it: the starter closes with it. */
@RunWith(RobolectricTestRunner::class)
class EndedChargeLinkOutsideTest {
    private val server = endedChargeServer().install()

    @Test
    fun aTapOutsideTheDialogClosesTheStarter() {
        val (starter, dialog) = openEndedChargeLink(server)
        val onClick = SemanticsActions.OnClick
        // the scrim: the clickable node that no clickable node holds
        shown(dialog).first { node -> onClick in node.config && generateSequence(node.parent) { it.parent }.none { onClick in it.config } }.config[onClick].action!!.invoke()
        pass(500)
        assertTrue(dialog.isFinishing)
        assertTrue(starter.isFinishing)
        UserSession.userLazy.value = null
    }
}
