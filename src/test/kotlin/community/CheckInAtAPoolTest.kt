/*
 * Walks a check-in from the pool selector starter to the sent request, against a fake server that
 * answers the nearby pools, pool 77 with one 22 kW connector, and the check-in post. It first
 * navigates while signed out and expects the starter to open the sign-in sheet and finish. After
 * signing in with a vehicle whose version id is 3, it navigates again with the same host and args.
 * It then follows starter, selector, feedback form and rating wizard by the intent each one
 * starts. Finally it checks the posted body for the user, pool, vehicle version and connector
 * values, and for a 30-minute charge span.
 */
package community

import android.Manifest
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.model.LocationModel
import app.model.UserVehicleModel
import app.model.Vehicle
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.session.signedInUser
import checkin.CheckinReferrer
import com.lorravo.feature.feedback.presentation.create.BelnoTiaActivity
import com.lorravo.core.presentation.bottomSheets.signIn.SignInRequiredBottomSheet
import com.lorravo.feature.pool.selector.presentation.DalroTixActivity
import com.lorravo.feature.pool.selector.presentation.starter.DalroTixStarterActivity
import com.lorravo.feature.rating.presentation.RatingWizardActivity
import com.norvirio.android.R
import korlibs.time.DateFormat
import korlibs.time.minutes
import korlibs.time.parse
import testing.ComposeNodes
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.ContributeAction
import route.PoolSelectorStarterRoute

/** Check in at a pool: the selector lists the pools near a position, then the feedback form, the rating wizard, and the check-in is sent. */
@RunWith(RobolectricTestRunner::class)
class CheckInAtAPoolTest {
    /**
     * NEARBY_POINT_77 is interpolated into the selector's list answer, so the single pool the
     * selector receives is the one whose details /v2/pools/77 returns.
     */
    private val server = FakeServer(mapOf(
        "/charging_pools.json" to """{"response":{"content":{"items":[$NEARBY_POINT_77]}}}""",
        "/photos.json" to """{"photos":[]}""",
        "/v2/pools/77" to """{"id":77,"slug":"gare","name":"Gare Part-Dieu","icon":"i","coordinates":{"lat":45.76,"lon":4.86},"postal_code":"69003","city":"Lyon","amenities":[],"speed":"fast",
            "location":"public","state":"PUBLISHED","stations":[{"id":1,"label":"A","connectors":[{"id":501,"type":"mennekes_type_2","power":22.0}]}]}""",
        "/checkins" to """{"id":900,"user_id":7,"user_username":"driver","pool_id":77,"pool_name":"Gare Part-Dieu","is_anonymous":false,"creation_date":"2026-12-15T09:00:00Z",
            "charge_start_date":"2026-12-15T09:00:00Z","charge_end_date":null,"is_charge_with_pass":false}""",
    )).install()

    @Test
    fun aCheckInAtANearbyPoolCarriesWhatWasEntered() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val args = PoolSelectorStarterRoute.Args(ContributeAction.Checkin, CheckinReferrer.Contribute_Toggle)
        // signed out: the starter closes on the sign-in prompt
        Navigator.from(host).navigate(PoolSelectorStarterRoute, args, false)
        val signedOut = open(DalroTixStarterActivity::class.java, shadowOf(host).nextStartedActivity)
        // The signed-out run must come before signIn, because the same navigation is repeated
        // below and must then reach the selector instead of the sign-in sheet.
        assertEquals(SignInRequiredBottomSheet::class.java.name, shadowOf(signedOut).nextStartedActivity.component?.className)
        assertTrue(signedOut.isFinishing)

        // The vehicle version id 3 is what vehicle_version_id must carry, and the brand, model and
        // version labels form the row text the form is tapped by below.
        server.signIn(signedInUser(7, "Lyon").copy(vehicles = listOf(UserVehicleModel(
            Vehicle(VehicleBrandModel(1, "Peugeot"), VehicleModelModel(2, "e-208", Vehicle.VehicleType.Car, Vehicle.EngineType.EV), VehicleVersionModel(3, "50 kWh")), true))))
        Navigator.from(host).navigate(PoolSelectorStarterRoute, args, false)
        val starter = open(DalroTixStarterActivity::class.java, shadowOf(host).nextStartedActivity)
        val selector = open(DalroTixActivity::class.java, shadowOf(starter).nextStartedActivity)
        selector.presenter.loadPoolsAround(LocationModel(45.76, 4.83))  // the first fix the location callback hands on
        idle()
        // single() fails unless exactly one pool came back, which makes onPoolClicked(0) pick pool
        // 77.
        assertEquals("Gare Part-Dieu", selector.presenter.pools.value!!.single().name)
        selector.onPoolClicked(0)
        idle()

        // Now, the duration's Next (30 min), the driver's e-208, the pool's connector row; then the summary's Send
        val form = Robolectric.buildActivity(BelnoTiaActivity::class.java, shadowOf(selector).nextStartedActivity).setup().get()
        idle()
        // The taps run in the order the form presents its steps, each found by test tag or
        // displayed text, so a renamed tag or string resource breaks the sequence at that step.
        listOf("ctrsP-date-now", form.getString(R.string.generic_next), "Peugeot e-208\n50 kWh", "connector-line").forEach { tap(form, it) }
        val wizard = Robolectric.buildActivity(RatingWizardActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        tap(wizard, wizard.getString(R.string.generic_actions_send))
        idle()

        // single fails if the check-in was posted zero times or more than once.
        val sent = server.calls.single { it.startsWith("POST /v1/checkins") }
        // The body is matched as raw text with the separator spacing shown; connector_max_power 22
        // comes from the connector's 22.0 power in the pool answer.
        listOf("\"user_id\": 7", "\"pool_id\": 77", "\"vehicle_version_id\": 3", "\"connector_type_id\": 7", "\"connector_max_power\": 22").forEach { assertTrue(sent, it in sent) }
        // Pulls a quoted date field out of the raw body by regex and parses it with FORMAT1 as UTC
        // so the two ends can be subtracted; the !! fails the test if the field is missing.
        fun date(name: String) = DateFormat.FORMAT1.parse(Regex("\"$name\": \"([^\"]+)\"").find(sent)!!.groupValues[1]).utc
        // Only the gap is checked; for example, a start at 09:00 and an end at 09:30 pass whatever
        // the actual clock time.
        assertEquals(30.minutes, date("charge_end_date") - date("charge_start_date"))
        assertEquals(1, wizard.state.currentPage.value)  // the thanks step
    }
}
