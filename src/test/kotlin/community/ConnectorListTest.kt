/*
 * Checks that a pool's connector list groups its connectors and starts a charge for the picked
 * one. The fake server answers pool 77 with two 50 kW combo connectors and one 22 kW type 2
 * connector. The pool is loaded through the injected loader and passed to the list route from a
 * bare host. The list's view model must hold a 50 kW group with 501 and 502, followed by a 22 kW
 * group with 503. Calling sendChargeId must then start the charge starter with 503 as its charge
 * id.
 */
package community

import androidx.activity.ComponentActivity
import app.model.ConnectorType
import app.model.PoolDetailsModel
import app.pool2.PoolDetailsLoader
import app.route.TelreFenStarterRoute
import com.lorravo.feature.telreFen.presentation.launch.TelreFenConnectorActivity
import com.lorravo.feature.telreFen.presentation.launch.starter.TelreFenStarterActivity
import app.connector2.ConnectorListViewModel
import connectors.ConnectorListRoute
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pool's connector list: its connectors grouped by type and power; picking one starts its charge. */
@RunWith(RobolectricTestRunner::class)
class ConnectorListTest {
    /**
     * No user is signed in during this test, and /token answers with an anonymous access token.
     */
    private val server = FakeServer(mapOf(
        "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
        "/photos.json" to """{"photos":[]}""",
        "/v2/pools/77" to """{"id":77,"slug":"gare","name":"Gare Part-Dieu","icon":"i","coordinates":{"lat":45.76,"lon":4.86},"postal_code":"69003","city":"Lyon","amenities":[],
            "speed":"fast","location":"public","state":"PUBLISHED","stations":[{"id":1,"label":"A","connectors":[{"id":501,"type":"combo_type_2","power":50.0},
            {"id":502,"type":"combo_type_2","power":50.0},{"id":503,"type":"type_2","power":22.0}]}]}""",
    )).install()

    @Test
    fun theListGroupsThePoolsConnectors() {
        val pool: PoolDetailsModel = runBlocking { GlobalContext.get().get<PoolDetailsLoader>().loadPoolDetails(77L).first() }.details
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(ConnectorListRoute, ConnectorListRoute.Args(pool, null), false)
        val list = open(TelreFenConnectorActivity::class.java, shadowOf(host).nextStartedActivity)
        idle()
        val groups = (list.presenter() as ConnectorListViewModel).items.value
        // Both group order and id order are checked: the 50 kW group must come before the 22 kW
        // group, and 501 must precede 502 as in the pool answer.
        assertEquals(listOf(50f to listOf(501L, 502L), 22f to listOf(503L)), groups.map { g -> g.powerInKw to g.connectors.map { it.id } })
        assertEquals(ConnectorType.ComboType2, groups[0].connectorType)
        // 503 is the lone 22 kW connector; the starter intent's args must carry that same id.
        list.sendChargeId(503)
        val start = shadowOf(list).nextStartedActivity
        assertEquals(TelreFenStarterActivity::class.java.name, start.component?.className)
        assertEquals(503L, start.getParcelableExtra<TelreFenStarterRoute.Args>(Navigator.ARGS)?.chargeId)
    }
}
