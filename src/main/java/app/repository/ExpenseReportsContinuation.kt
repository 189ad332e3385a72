/*
 * Holds the paused state of getExpenseReports. The resumed value is kept in result, and the call
 * re-enters with this object so it can continue from its label.
 */
package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ExpenseReportsContinuation(val repository3: APIExpenseReportsRepository, completion: Continuation<ExpenseReportsContinuation>?): ContinuationImpl(completion as Continuation<Any?>?) {

	var result: Any? = null
    var label: Int = 0

	override fun invokeSuspend(value: Result<Any?>): Any? {
		result = value
		// Sign bit tells getExpenseReports that this continuation is being resumed
		label = label or Int.MIN_VALUE
        return repository3.getExpenseReports(0, 0, 0L, null, this)
    }

}
