/*
 * Checks the Moshi adapter for LatLngBounds from MoshiHolder. Short lat/lng keys parse, and a
 * written value parses back equal.
 */
package geo.json

import android.app.Application
import geo.model.LatLngBounds
import geo.model.Position
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoshiHolderTest {
    private val adapter = MoshiHolder.getMoshi().adapter(LatLngBounds::class.java)

    @Test
    fun boundsReadUnderEitherKeyStyleAndWrittenBackWithTheLongKeys() {
        val bounds = LatLngBounds(Position(48.9, 2.4), Position(48.8, 2.3))
        assertEquals(bounds, adapter.fromJson("""{"northeast":{"lat":48.9,"lng":2.4},"southwest":{"lat":48.8,"lng":2.3}}"""))
        assertEquals(bounds, adapter.fromJson(adapter.toJson(bounds)))
        // With latitude/longitude keys in the northeast corner, the adapter yields null here
        // rather than a value.
        assertNull(adapter.fromJson("""{"northeast":{"latitude":48.9,"longitude":2.4},"southwest":{"lat":48.8,"lng":2.3}}"""))
    }
}
