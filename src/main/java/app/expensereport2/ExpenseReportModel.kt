/*
 * Parcelable record of one expense report: its status, start and end dates, report link, and an
 * optional invoice link.
 */
package app.expensereport2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import korlibs.time.DateTime

@Parcelize
data class ExpenseReportModel(
    val status: ExpenseReportStatus,
    val start: DateTime,
    val end: DateTime,
    val reportUrl: String,
    val invoiceUrl: String?
) : Parcelable
