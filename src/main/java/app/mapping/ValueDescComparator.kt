package app.mapping

import app.model.UserVehicleModel
import com.google.android.gms.internal.ads.q30_2

/**
 * Orders vehicles by comparing isDefault with the arguments swapped, so the order is descending.
 */
class ValueDescComparator<T> : Comparator<UserVehicleModel> {
    override fun compare(o: UserVehicleModel, o1: UserVehicleModel): Int =
        q30_2.m(o1.isDefault, o.isDefault)
}
