/*
 * Fetches one page of a user's expense reports through the endpoint API and turns the outcome into
 * app models. A failure passes its error through unchanged. On success, each report entity is
 * mapped in order: its status text becomes an enum, and its start and end text is parsed into
 * dates.
 */
package app.repository

import api.communitybusiness.expense.CommunityBusinessEndpoints
import app.expensereport2.ExpenseReportModel
import app.expensereport2.ExpenseReportStatus
import app.expensereport2.ExpenseReportsModel
import app.result.DateParser
import app.remote.RequestRetrier
import app.result.ApiResult
import korlibs.time.DateTime

class ExpenseReportsRepositoryImpl(
    private val api: CommunityBusinessEndpoints,
) : RequestRetrier {

    override suspend fun retryRequest(
        page: Int,
        pageSize: Int,
        userId: Long,
        authToken: String,
    ): ApiResult<Throwable, ExpenseReportsModel> {
        // Only the exact strings BILLED, REFUNDABLE and REFUNDED get a specific status, so any
        // other value, including one in a different case, becomes UNKNOWN. Both dates are parsed
        // with the default format, and the number returned is read as Unix milliseconds.
        return when (val result = api.getExpenseReports(page, pageSize, userId, authToken)) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(
                ExpenseReportsModel(
                    result.value.reports.map { entity ->
                        ExpenseReportModel(
                            status = when (entity.status) {
                                "BILLED" -> ExpenseReportStatus.AWAITING
                                "REFUNDABLE" -> ExpenseReportStatus.PROCESSING
                                "REFUNDED" -> ExpenseReportStatus.REFUNDED
                                else -> ExpenseReportStatus.UNKNOWN
                            },
                            start = DateTime.fromUnixMillis(DateParser.parse(entity.start, DateParser.defaultFormat())),
                            end = DateTime.fromUnixMillis(DateParser.parse(entity.end, DateParser.defaultFormat())),
                            invoiceUrl = entity.invoiceUrl,
                            reportUrl = entity.reportUrl,
                        )
                    }
                )
            )
        }
    }
}
