/*
 * Drives the car screen flow under Robolectric. homeScreen builds the car service and its session,
 * and attaches the session's CarContext to the application the way a host binding would. It then
 * creates the first screen, moves it to ON_CREATE and idles the main looper. The test calls it
 * twice. The first call comes before any permission is granted and expects a message template. The
 * second comes after fine location is granted and LocationStore holds a position, and expects a
 * place list of four rows. Both calls share the application and LocationStore, so what is set
 * between them is what changes the second template.
 */
package com.lorravo.feature.auto.home

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import com.veldedor.location.LocationService
import android.content.Intent
import androidx.car.app.CarContext
import android.content.res.Configuration
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.PlaceListMapTemplate
import androidx.car.app.model.Row
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.model.LocationModel
import location.LocationStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Android Auto: the car service's session opens the home screen, which asks for location, then lists its rows. */
@RunWith(RobolectricTestRunner::class)
class AutoServiceTest {
    private fun homeScreen(): HomeScreen {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registers the LocationService binder for its component, so any bindService call made for
        // that component during setup is answered with this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LocationService::class.java), LocationService().binder)
        // setupService takes the service through its create step before the session is asked for.
        val session = Robolectric.setupService(AutoService::class.java).onCreateSession()
        // What the car host does when it binds (CarContext.attachBaseContext is package-private).
        CarContext::class.java.getDeclaredMethod("attachBaseContext", Context::class.java, Configuration::class.java)
            .apply { isAccessible = true }.invoke(session.carContext, app, Configuration(app.resources.configuration))
        // An empty Intent is passed, so the screen does not depend on launch extras. The cast
        // fails the test if the session returns another screen type.
        val screen = session.onCreateScreen(Intent()) as HomeScreen
        // Dispatching ON_CREATE and then idling the main looper lets work posted on creation run
        // before onGetTemplate is read.
        screen.dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE)
        ShadowLooper.idleMainLooper()
        return screen
    }

    @Test
    fun withoutLocationTheHomeScreenAsksForItThenListsFavoritesTripsNearbyAndSearch() {
        assertTrue(homeScreen().onGetTemplate() is MessageTemplate)

        // The permission grant and the location value are both set before the second homeScreen
        // call, and the PlaceListMapTemplate cast below depends on them.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationStore.currentLocation.value = LocationModel(48.85, 2.35)
        val template = homeScreen().onGetTemplate() as PlaceListMapTemplate
        // Every item is cast to Row, so an item of any other type fails the test. Only the number
        // of titles is then checked.
        val titles = template.itemList!!.items.map { (it as Row).title.toString() }
        assertEquals(4, titles.size)
    }
}
