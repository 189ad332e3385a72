/*
 * Takes a page's search text changes and the index of a tapped row.
 */
package app.vehicle.screen

interface VehicleSearchListener {

    fun updateSearch(value: String)

    fun onItemSelected(position: Int)

}
