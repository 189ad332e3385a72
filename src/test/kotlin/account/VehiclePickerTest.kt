/*
 * Runs the vehicle picker against FakeServer's brand, model and version lists. It checks that a
 * backward swipe after the brand is picked does not lose the step: the model and version can still
 * be tapped, and the vehicle is then added.
 */
package account

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import app.session.signedInUser
import app.user.routes.VehiclesRoute
import com.lorravo.feature.user.vehicle.presentation.UserVehiclesActivity
import com.lorravo.feature.vehicle.presentation.VehicleActivity
import community.FakeServer
import community.idle
import community.open
import community.pass
import community.shown
import community.tap
import navigation.Navigator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The vehicle picker opened from the user's vehicles: brand, model, then version, each step on its own page. */
@RunWith(RobolectricTestRunner::class)
class VehiclePickerTest {
    @Test
    fun aSwipeLeavesThePickerOnItsStep() {
        val server = FakeServer(mapOf(
            "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
            "/brands.json" to """{"content":[{"id":1,"name":"Renault"}]}""",
            "/brands/1/models.json" to """{"content":[{"id":2,"name":"Zoe","is_hybrid":false}]}""",
            "/models/2/versions.json" to """{"content":[{"id":3,"name":"R135"}]}""",
            "/users/7/vehicles/3.json" to "{}",
            "/v2/users/7.json" to "{}",
        )).install()
        server.signIn(signedInUser(7, "Lyon"))
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(VehiclesRoute.route)
        val screen = open(UserVehiclesActivity::class.java, shadowOf(host).nextStartedActivity)
        screen.onAddClick()
        val picker = Robolectric.buildActivity(VehicleActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        tap(picker, "Renault")
        // a swipe back over the pages
        shown(picker).filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(-10_000f, 0f) }
        pass(1_000)
        tap(picker, "Zoe")
        tap(picker, "R135")
        idle()
        // Only membership is checked, so any other calls, such as a default-vehicle update, may
        // also appear.
        assertTrue(server.calls.toString(), "POST /users/7/vehicles/3.json" in server.calls)
    }
}
