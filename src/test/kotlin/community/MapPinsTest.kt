package community

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Map tab's pins: once the camera stops on the device's position, the pools API is asked for the area the map shows. */
@RunWith(RobolectricTestRunner::class)
class MapPinsTest {
    private val server = FakeServer(garePartDieuServer + mapOf(
        "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
    )).install()

    @Test
    fun thePositionButtonLoadsThePoolsOfTheAreaShown() {
        showMapAroundLyon()

        val pools = server.urls.single { "/charging_pools.json" in it }
        val (north, west) = Regex("viewportNW=([0-9.]+)%3B([0-9.]+)").find(pools)!!.destructured.toList().map { it.toDouble() }
        val (south, east) = Regex("viewportSE=([0-9.]+)%3B([0-9.]+)").find(pools)!!.destructured.toList().map { it.toDouble() }
        assertTrue(pools, 45.76 in south..north && 4.86 in west..east && north - south < 0.1)
    }
}
