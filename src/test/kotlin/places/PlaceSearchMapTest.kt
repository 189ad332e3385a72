package places

import androidx.lifecycle.ViewModelProvider
import app.core2.AppGlobals
import com.lorravo.feature.home.presentation.BottomSheetViewModel
import com.lorravo.feature.home.presentation.HomeActivity
import community.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Map tab's search bar opens the place search; the place picked there is named in the bar, and the map moves to it. */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchMapTest {
    @Test
    fun theSearchBarOpensThePlaceSearchWhosePickedPlaceMovesTheMap() {
        val server = searchServer()
        // the map's wizard steps are seen, so their badges do not animate for ever
        AppGlobals.prefs.edit().putString("WIZARD", "[\"MapFilter\",\"MapLegend\"]").commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        click(shown(home), "hp-searchLocationINP")

        pickLyon(home, server)

        assertTrue(texts(shown(home)).toString(), "Lyon" in texts(shown(home)))
        val camera = ViewModelProvider(home)[BottomSheetViewModel::class.java].projection.value.position
        assertEquals(45.76, camera.latitude, 0.01)
        assertEquals(4.83, camera.longitude, 0.01)
    }
}
