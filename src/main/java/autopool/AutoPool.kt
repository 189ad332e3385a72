package autopool

import app.model.AddressModel
import app.model.LocationModel

/** A pool as the car lists show it: its marker takes [color] (day, night). */
data class AutoPool(val id: String, val title: String, val location: LocationModel, val address: AddressModel, val color: Pair<Int, Int>)
