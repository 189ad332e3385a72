/*
 * Supplier that returns a new ExpenseReportScreen on every call; instance holds one shared
 * supplier.
 */
package app.factories

import app.expensereport.screen.ExpenseReportScreen

class InstanceFactory : () -> ExpenseReportScreen {
    override fun invoke(): ExpenseReportScreen {
        return ExpenseReportScreen()
    }

    companion object {
        val instance = InstanceFactory()
    }
}
