package app.expensereport2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u00.c_2

/**
 * Parcelable so a report can pass through a Bundle; invoiceUrl may be absent.
 */
@Parcelize
data class ExpenseReportModel(
    val status: ExpenseReportStatus,
    val start: c_2,
    val end: c_2,
    val reportUrl: String,
    val invoiceUrl: String?
) : Parcelable
