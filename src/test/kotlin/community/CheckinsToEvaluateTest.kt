package community

import androidx.activity.ComponentActivity
import app.route.FeedbackStarterListRoute
import app.session.signedInUser
import app.repository2.CheckinCallbacks
import androidx.lifecycle.lifecycleScope
import com.lorravo.feature.feedback.presentation.create.BelnoTiaActivity
import com.lorravo.feature.feedback.presentation.list.FeedbackStarterListActivity
import com.lorravo.feature.rating.presentation.RatingWizardActivity
import com.lorravo.core.presentation.bottomSheets.signIn.SignInRequiredBottomSheet
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.FeedbackRoute
import com.norvirio.android.R

/**
 * The check-ins to evaluate: the list the server returns after the community refresh; the chosen one is evaluated through its feedback form
 * and the rating wizard, and sent as an edit followed by its rating.
 */
@RunWith(RobolectricTestRunner::class)
class CheckinsToEvaluateTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val server = FakeServer(mapOf(
        "/v1/users/7/checkins-to-be-evaluated" to """{"items":[{"type":"CHECKIN","id":41,"user_id":7,"user_username":"driver","pool_id":77,"pool_name":"Gare Part-Dieu",
            "is_anonymous":false,"creation_date":"2026-12-14T09:00:00Z","charge_start_date":"2026-12-14T09:00:00Z","charge_end_date":"2026-12-14T10:00:00Z",
            "connector_type":"combo_type_2","connector_max_power":50,"is_charge_with_pass":false}]}""",
        "/photos.json" to """{"photos":[]}""",
        "/v2/pools/77" to """{"id":77,"slug":"gare","name":"Gare Part-Dieu","icon":"i","coordinates":{"lat":45.76,"lon":4.86},"postal_code":"69003","city":"Lyon","amenities":[],
            "speed":"fast","location":"public","state":"PUBLISHED","stations":[{"id":1,"label":"A","connectors":[{"id":501,"type":"combo_type_2","power":50.0}]}]}""",
        "/v1/checkins/41" to "{}",
        "/pools/77/rating-availability" to """{"availability":true}""",
        "/ratings" to """{"id":5,"global_note":4}""",
    )).install()

    @Test
    fun theListShowsTheServersCheckinsAndOpensTheChosenOne() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(FeedbackStarterListRoute.ROUTE, FeedbackStarterListRoute.Args(), false)
        val signedOut = open(FeedbackStarterListActivity::class.java, shadowOf(host).nextStartedActivity)
        assertEquals(SignInRequiredBottomSheet::class.java.name, shadowOf(signedOut).nextStartedActivity.component?.className)
        assertTrue(signedOut.isFinishing)

        server.signIn(signedInUser(7, "Lyon"))
        CheckinCallbacks(GlobalContext.get().get(), host.lifecycleScope)  // the refresh the contributions view model runs when its view is ready
        idle()
        Navigator.from(host).navigate(FeedbackStarterListRoute.ROUTE, FeedbackStarterListRoute.Args(), false)
        val list = ActivityScenario.launch<FeedbackStarterListActivity>(shadowOf(host).nextStartedActivity)
        // StatusScreen shows the rows once the list's refresh answered; a row's tap opens its feedback form
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Gare Part-Dieu")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Gare Part-Dieu").performClick()
        idle()
        var next: Intent? = null
        list.onActivity { next = shadowOf(it).nextStartedActivity }
        val form = Robolectric.buildActivity(BelnoTiaActivity::class.java, next).setup().get()
        assertEquals(41L, form.intent.getParcelableExtra<FeedbackRoute.Args>(Navigator.ARGS)?.charge?.id)
        assertEquals(2, form.state.selectedSteps.value.size)  // the start and the details of the charge
        idle()
        // Yesterday, then the duration's Next on the last step opens the rating wizard: four stars, the sliders, a comment, then Send
        listOf("ctrsP-date-yesterday", form.getString(R.string.generic_next)).forEach { tap(form, it, compose) }
        val wizard = Robolectric.buildActivity(RatingWizardActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        rateAndSend(wizard, compose)
        idle()
        val edit = server.calls.indexOfFirst { it.startsWith("PATCH /v1/checkins/41") }  // the evaluated check-in is edited
        assertTrue(server.calls.toString(), edit >= 0 && "\"connector_type_id\": 16" in server.calls[edit])
        val rating = server.calls.drop(edit + 1).single { it.startsWith("POST /v1/ratings") }  // then rated
        listOf("\"feedback_id\": 41", "\"global_note\": 4", "\"material_note\": 2", "\"price_note\": 3", "\"location_note\": 1", "\"security_note\": 5",
            "\"comment\": \"Two bays free\"").forEach { assertTrue(rating, it in rating) }
        assertEquals(wizard.state.items.value.size - 1, wizard.state.currentPage.value)  // the thanks step
    }
}
