/*
 * Wraps a place in a PlaceContainer and posts it as an event keyed to PlaceActivity.
 */
package places.ui

import app.place.PlaceContainer
import app.model.Place
import app.model.Subscription2
import app.util.helpers.postTypedEvent
import com.lorravo.feature.places.presentation.PlaceActivity

object OpenPlaceActivity : (Place) -> Unit {
    override fun invoke(place: Place) {
        // Throws ClassCastException unless the place is a Subscription2.
        val container: PlaceContainer = PlaceContainer(place as Subscription2)
        postTypedEvent(PlaceActivity::class, container)
    }
}
