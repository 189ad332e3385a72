/*
 * Ignores the deep-link parameters and always returns fresh, empty expense report arguments.
 */
package routes

object ExpenseReportArgsFactory : (Map<*, *>) -> ExpenseReportRoute.ExpenseReportArgs {
    override fun invoke(params: Map<*, *>): ExpenseReportRoute.ExpenseReportArgs {
        return ExpenseReportRoute.ExpenseReportArgs()
    }
}
