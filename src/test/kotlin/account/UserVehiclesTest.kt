/*
 * Adds and removes a vehicle on UserVehiclesActivity without running the picker. The test checks
 * that the add button starts VehicleActivity, then calls the VehicleRoute listener directly with a
 * chosen vehicle in the picker's place. FakeServer's call log must show the vehicle added by its
 * version id and then made the default through the user update, and UserSession must reflect each
 * change. Removal goes through the primary action of the confirmation InfoDialog.
 */
package account

import androidx.activity.ComponentActivity
import app.dialogs2.InfoRoute
import app.model.Vehicle
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.session.UserSession
import app.session.signedInUser
import app.user.routes.VehiclesRoute
import com.lorravo.core.presentation.dialogs.info.InfoDialog
import com.lorravo.feature.vehicle.presentation.VehicleActivity
import com.lorravo.feature.user.vehicle.presentation.UserVehiclesActivity
import community.FakeServer
import community.idle
import community.open
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.VehicleRoute

/** The user's vehicles: the add button opens the vehicle picker; the vehicle it hands back is added on the server (and made the default), then removed. */
@RunWith(RobolectricTestRunner::class)
class UserVehiclesTest {
    private val server = FakeServer(mapOf("/users/7/vehicles/3.json" to "{}", "/v2/users/7.json" to "{}")).install()

    @Test
    fun aVehicleIsAddedThenRemoved() {
        server.signIn(signedInUser(7, "Lyon"))
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(VehiclesRoute.route)
        val screen = open(UserVehiclesActivity::class.java, shadowOf(host).nextStartedActivity)
        screen.onAddClick()
        assertEquals(VehicleActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        val zoe = Vehicle(VehicleBrandModel(1, "Renault"), VehicleModelModel(2, "Zoe", Vehicle.VehicleType.Car, Vehicle.EngineType.EV), VehicleVersionModel(3, "R135"))
        (Navigator.listenerFor(VehicleRoute) as VehicleRoute.Listener).onVehicleChosen(zoe)  // brand, model, then version picked
        idle()
        // Both calls use the version id, 3, not the brand id 1 or the model id 2. The exact list
        // also pins their order.
        assertEquals(listOf("POST /users/7/vehicles/3.json", "PUT /v2/users/7.json {\n    \"vehicle_version_id\": \"3\"\n}"), server.calls)  // added, and made the default
        assertEquals(listOf("Zoe"), UserSession.getUser()!!.vehicles.map { it.vehicle.model.name })
        screen.onVehicleRemoved(zoe)
        // The dialog's click is routed through the listener that Navigator holds for InfoRoute,
        // not through the dialog itself.
        val dialog = open(InfoDialog::class.java, shadowOf(screen).nextStartedActivity)
        (Navigator.listenerFor(InfoRoute.route) as InfoRoute.InfoListener).onPrimaryClick(dialog)  // "delete"
        idle()
        assertEquals("DELETE /users/7/vehicles/3.json", server.calls.last())
        assertEquals(emptyList<Any>(), UserSession.getUser()!!.vehicles)
    }
}
