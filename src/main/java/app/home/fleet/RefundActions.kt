package app.home.fleet

import app.pool.base.Dismisser
import app.pool.base.Opener
import app.pool.base.Refresher

// The refund screen's actions (RefundActivity) under the names its sections call them.
fun Refresher.modifyBankAccount() = clear()
fun Refresher.openBankAccountHelper() = refresh()
fun Dismisser.openTariffHelper() = dismiss()
fun Opener.expenseReportLineClick() = open()
