package app.route

import androidx.activity.ComponentActivity
import app.analytics.events.FeatureType
import app.analytics.events.ReferrerType
import com.lorravo.feature.pool.prices.presentation.prices.PricesBottomSheet
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pool's prices: the route App.onCreate registers opens the prices sheet, which reads the pool it is given. */
@RunWith(RobolectricTestRunner::class)
class PricesRouteTest {
    @Test
    fun thePricesRouteOpensThePricesSheetOfThePool() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val pool = PricesRoute.BundlePool(3L, 42L, "pool-42", ReferrerType.Pool_Details, FeatureType.Pool_Info)
        Navigator.from(activity).navigate(PricesRoute.PRICES_ROUTE, pool, false)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PricesBottomSheet::class.java.name, started.component!!.className)
        val sheet = Robolectric.buildActivity(PricesBottomSheet::class.java, started).setup().get()
        assertEquals(pool, sheet.args)
    }
}
