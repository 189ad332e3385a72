/*
 * Wraps an expense-reports model as a UseCaseResponse's content.
 */
package app.usecases

import app.expensereport2.ExpenseReportsModel

data class GetExpenseReportUCResponse(
	override val content: ExpenseReportsModel,
): UseCaseResponse
