/*
 * Swapping the arguments sorts by isDefault in descending order, so default vehicles come first.
 */
package app.mapping

import app.model.UserVehicleModel

class ValueDescComparator<T> : Comparator<UserVehicleModel> {
    override fun compare(o: UserVehicleModel, o1: UserVehicleModel): Int =
        compareValues(o1.isDefault, o.isDefault)
}
