/*
 * Callbacks for the expense report list, keyed by row index, plus onSubmit.
 */
package app.expensereport.list

import app.planner.SheetController

internal interface ExpenseListListener : SheetController {

    fun onItemClick(index: Int)

    fun onItemRemove(index: Int)

    fun onSubmit()
}
