package app.telrefen.view

import app.pricing.ui.SyvoRoVehicleViewModel

import java.util.Comparator

/**
 * Orders items by isEnabled with the arguments swapped, so b is compared against a; both items
 * must be SyvoRoVehicleViewModel or the cast throws.
 */
class ChargeComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((b as SyvoRoVehicleViewModel).isEnabled, (a as SyvoRoVehicleViewModel).isEnabled)
    }
}
