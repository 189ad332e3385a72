package community

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.Vehicle
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.session.signedInUser
import com.lorravo.feature.feedback.presentation.create.BelnoTiaActivity
import com.lorravo.feature.feedback.presentation.starter.FeedbackStarterActivity
import com.lorravo.feature.rating.presentation.RatingWizardActivity
import feedback.pages.FeedbackAction
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rating2.SlidersStep
import rating2.StarsStep
import sliders.SliderKind

/** Rate a pool from its details: Contribute → the charge form → the rating wizard with its stars, sliders and comment → the check-in sent carries them. */
@RunWith(RobolectricTestRunner::class)
class RateAPoolTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val server = FakeServer(mapOf(
        "/pools/77/rating-availability" to """{"availability":true}""",
        "/photos.json" to """{"photos":[]}""",
        "/v2/pools/77" to POOL_77,
        "/checkins" to """{"id":900,"user_id":7,"user_username":"driver","pool_id":77,"pool_name":"Gare Part-Dieu","is_anonymous":false,"creation_date":"2026-12-15T09:00:00Z",
            "charge_start_date":"2026-12-15T09:00:00Z","charge_end_date":null,"is_charge_with_pass":false}""",
    )).install()

    @Test
    fun theRatingEnteredInTheWizardIsSentWithTheCheckin() {
        server.signIn(signedInUser(7, "Lyon"))
        val details = openPoolDetails(compose, 77L, "Contribute")
        compose.onNodeWithText("Contribute").performClick()
        var starterIntent: android.content.Intent? = null
        details.onActivity { starterIntent = shadowOf(it).nextStartedActivity }
        val starter = open(FeedbackStarterActivity::class.java, starterIntent)

        val form = open(BelnoTiaActivity::class.java, shadowOf(starter).nextStartedActivity)
        idle()
        form.onFeedbackAction(FeedbackAction.NOW)
        form.onVehicleSelected(Vehicle(VehicleBrandModel(1, "Renault"), VehicleModelModel(2, "Zoe", Vehicle.VehicleType.Car, Vehicle.EngineType.EV), VehicleVersionModel(3, "R135")))
        form.onPageChanged(0)
        val wizard = open(RatingWizardActivity::class.java, shadowOf(form).nextStartedActivity)
        val steps = wizard.state.items.value
        steps.filterIsInstance<StarsStep>().single().onRatingChanged(4.0)
        val sliders = steps.filterIsInstance<SlidersStep>().single()
        SliderKind.entries.forEachIndexed { index, kind -> sliders.setSliderValue(index + 2.0, kind) }
        idle()
        wizard.onCommentChanged("Two bays free")
        wizard.onCommentSubmitted()
        wizard.onSend()
        idle()

        val sent = server.calls.single { it.startsWith("POST /v1/checkins") }
        listOf("\"pool_id\": 77", "\"global_note\": 4", "\"material_note\": 2", "\"security_note\": 5", "\"comment\": \"Two bays free\"").forEach { assertTrue(sent, it in sent) }
    }
}
