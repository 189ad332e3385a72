/*
 * Parcelable holder for a list of expense reports; the list itself may be null.
 */
package app.expensereport2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExpenseReportsModel(
    val reports: List<ExpenseReportModel>?
) : Parcelable
