package app.telrefen.view

import app.pricing.ui.SyvoRoVehicleViewModel
import com.google.android.gms.internal.ads.q30_2

import java.util.Comparator

/**
 * Orders items by isEnabled with the arguments swapped, so b is compared against a; both items
 * must be SyvoRoVehicleViewModel or the cast throws.
 */
class ChargeComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return q30_2.m((b as SyvoRoVehicleViewModel).isEnabled, (a as SyvoRoVehicleViewModel).isEnabled)
    }
}
