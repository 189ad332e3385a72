package app.home

import app.session.UserSession
import app.session.signedInUser
import app.storage.Storage
import com.lorravo.core.dialogs.info.InfoDialog
import com.lorravo.feature.onboarding.presentation.OnboardingActivity
import com.lorravo.feature.telreFen.presentation.view.starter.TelreFenViewStarterActivity
import community.FakeServer
import community.idle
import community.open
import community.tap
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A remote charge link to a session that is not among the signed-in user's live ones (an ended charge's): the failure shows in the info dialog, whose OK closes the starter. */
@RunWith(RobolectricTestRunner::class)
class EndedChargeLinkTest {
    private val server = endedChargeServer().install()

    @Test
    fun anEndedChargeLinkShowsTheFailureAndItsOkClosesTheStarter() {
        val (starter, dialog) = openEndedChargeLink(server)
        tap(dialog, "OK")
        assertTrue(dialog.isFinishing)
        assertTrue(starter.isFinishing)
        UserSession.userLazy.value = null
    }
}

/** The fake server for user 7, whose only live session is s-1. */
fun endedChargeServer() = FakeServer(mapOf("/v2/users/7.json" to """{"response":{"content":{"id":7,"username":"driver","email":"driver@example.org"}}}""",
    "/users/7/sessions" to """[{"uid":"s-1","pass_id":3,"date_created":"2026-12-15T08:00:00+00:00","status":"WAITING_STATION","is_remote_charge_available":true,
        "pool_id":77,"pool_name":"Gare Part-Dieu","connector_id":71,"connector_type":"combo_type_2"}]"""))

/** Signs user 7 in, past the onboarding, and opens the link to session s-42, not that user's, on the launcher up to the info dialog that the starter shows. */
fun openEndedChargeLink(server: FakeServer): Pair<TelreFenViewStarterActivity, InfoDialog> {
    server.signIn(signedInUser(7, "Lyon"))
    GlobalContext.get().get<Storage>().putBoolean(OnboardingActivity.ONBOARDING_DONE, true)
    val starter = open(TelreFenViewStarterActivity::class.java, openLink("https://app.example/telreFen/s-42", TelreFenViewStarterActivity::class.java))
    idle()  // the user's live sessions come: s-1 only
    val info = generateSequence { shadowOf(starter).nextStartedActivity }.first { it.component?.className == InfoDialog::class.java.name }
    return starter to Robolectric.buildActivity(InfoDialog::class.java, info).setup().get()
}
