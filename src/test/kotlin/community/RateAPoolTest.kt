/*
 * Follows a rating from a pool's details screen through to the check-in request sent to the
 * server. The fake server answers rating availability, photos, pool 77's details and the check-in.
 * Signed-in user 7 is given one vehicle, so the charge form has a vehicle row to pick. Each screen
 * is built from the intent the previous activity started, read through its Robolectric shadow:
 * details, feedback starter, charge form, rating wizard. rateAndSend drives the wizard, and the
 * test then checks the single POST to /v1/checkins for each expected field.
 */
package community

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import app.model.UserVehicleModel
import app.model.Vehicle
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.session.signedInUser
import com.lorravo.feature.feedback.presentation.create.BelnoTiaActivity
import com.lorravo.feature.feedback.presentation.starter.FeedbackStarterActivity
import com.lorravo.feature.rating.presentation.RatingWizardActivity
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.norvirio.android.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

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
        // The vehicle carries brand id 1, model id 2 and version id 3; that version id is what
        // later shows up as vehicle_version_id 3 in the request body.
        server.signIn(signedInUser(7, "Lyon").copy(vehicles = listOf(UserVehicleModel(
            Vehicle(VehicleBrandModel(1, "Renault"), VehicleModelModel(2, "Zoe", Vehicle.VehicleType.Car, Vehicle.EngineType.EV), VehicleVersionModel(3, "R135")), true))))
        val details = openPoolDetails(compose, 77L, "Contribute")
        compose.onNodeWithText("Contribute").performClick()
        var starterIntent: android.content.Intent? = null
        // The details screen is held as a scenario, so its started intent can only be read inside
        // onActivity; that is why a nullable var is used.
        details.onActivity { starterIntent = shadowOf(it).nextStartedActivity }
        val starter = open(FeedbackStarterActivity::class.java, starterIntent)

        // A charge of today, the driver's Zoe, the pool's connector row
        val form = Robolectric.buildActivity(BelnoTiaActivity::class.java, shadowOf(starter).nextStartedActivity).setup().get()
        idle()
        // The rows are tapped in this order: today's date, the vehicle row (brand and model, then
        // the version on a new line), and the connector row.
        listOf("ctrsP-date-today", "Renault Zoe\nR135", "connector-line").forEach { tap(form, it, compose) }

        // Four stars, each slider by its label, a comment, then Send
        val wizard = Robolectric.buildActivity(RatingWizardActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        rateAndSend(wizard, compose)
        idle()

        // single fails if the check-in was sent zero times or more than once.
        val sent = server.calls.single { it.startsWith("POST /v1/checkins") }
        // The body is passed as the failure message, so a miss prints what was sent. The notes
        // trace the wizard's input: 4 comes from the fourth star, and the sliders give material 2,
        // money to price_note 3, amenities to location_note 1 and comfort to security_note 5.
        listOf("\"pool_id\": 77", "\"vehicle_version_id\": 3", "\"connector_type_id\": 16", "\"global_note\": 4", "\"material_note\": 2", "\"price_note\": 3",
            "\"location_note\": 1", "\"security_note\": 5", "\"comment\": \"Two bays free\"").forEach { assertTrue(sent, it in sent) }
    }
}

/** In the rating wizard: the fourth star, the sliders by their labels to 2, 3, 1 and 5, the comment "Two bays free", then Send. */
internal fun rateAndSend(wizard: RatingWizardActivity, compose: ComposeTestRule) {
    // Lets 500 ms pass, so the wizard's first step is composed before any of its nodes are read.
    pass(500, compose)
    // Stars are the shown nodes whose text contains an empty star; index 3 is the fourth one,
    // which gives the global_note of 4.
    val fourthStar = shown(wizard, compose).filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "☆" } }[3]
    // The star's text node may not be clickable itself, so the code walks up the parent chain to
    // the first node with an OnClick action and invokes that directly.
    generateSequence(fourthStar) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    tap(wizard, wizard.getString(R.string.generic_next), compose)
    // Each slider is found through its localized label and set to the paired value, with 100 ms
    // allowed after each one.
    listOf(R.string.rating_title_material to 2f, R.string.rating_title_money to 3f, R.string.rating_title_amenities to 1f, R.string.rating_title_comfort to 5f)
        .forEach { (label, value) -> ComposeNodes.slide(wizard, wizard.getString(label), value); pass(100, compose) }
    tap(wizard, wizard.getString(R.string.generic_next), compose)
    // The comment field is the first shown node that supports SetText, and the text is entered
    // through that semantics action.
    shown(wizard, compose).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Two bays free"))
    tap(wizard, wizard.getString(R.string.generic_actions_add), compose)
    tap(wizard, wizard.getString(R.string.generic_actions_send), compose)
}
