/*
 * Extends SheetController with save, which the picker hands to showSheet.
 */
package datepicker

import app.planner.SheetController

internal interface SaveListener : SheetController {

    fun save()

}
