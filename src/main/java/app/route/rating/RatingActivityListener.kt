/*
 * Callbacks the rating screen fires; onSubmitted also overrides a SheetController member.
 */
package app.route.rating

import app.planner.SheetController

interface RatingActivityListener: SheetController {
    fun onClose()
    override fun onSubmitted()
}
