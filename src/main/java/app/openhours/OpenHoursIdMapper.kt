/*
 * Maps an index to a new Distance2 built from that item's value.
 */
package app.openhours

import units.Distance2

class OpenHoursIdMapper(val items: List<Distance2>): (Int) -> Distance2 {
    override fun invoke(index: Int): Distance2 {
        return Distance2(items.get(index).value)
    }
}
