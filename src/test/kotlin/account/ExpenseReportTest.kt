/*
 * Drives the expense-report path from the charges screen to the PDF viewer under Robolectric, with
 * a FakeServer answering the user's expense-report and charges requests. A bare ComponentActivity
 * hosts the first navigation. Each later screen is built from the intent the one before it
 * started, read through shadowOf(...).nextStartedActivity and opened with open. After idle, the
 * test reads the report list from the screen's presenter and presses the first row's action by
 * reflection. It then checks the viewer's class and the document id and URL in its Navigator.ARGS
 * extra.
 */
package account

import androidx.activity.ComponentActivity
import app.dialogs.BaseActivity
import app.expensereport.list.ExpenseReportState
import app.login.ui.ChargesListener
import app.session.signedInUser
import com.lorravo.feature.pdfView.presentation.PDFViewActivity
import community.FakeServer
import community.idle
import community.open
import destination.PdfViewDestination
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.ChargesRoute

/** The expense report: the charges page opens the user's expense reports from the server; a report's button opens its PDF. */
@RunWith(RobolectricTestRunner::class)
class ExpenseReportTest {
    /**
     * One report, ER-12, carrying both a report_url and a proof_url; the checks below expect its
     * receipt button enabled and only the report_url to reach the viewer.
     */
    private val server = FakeServer(mapOf(
        "/users/7/expense-reports" to """{"items":[{"number":"ER-12","charge_refund_status":"REFUNDED","start_date":"2026-11-01T00:00:00+00:00",
            "end_date":"2026-11-30T00:00:00+00:00","report_url":"https://reports.test/expense-reports/ER-12/document","proof_url":"https://reports.test/proofs/P-3/document"}]}""",
        "-charges" to """{"items":[]}""",
    )).install()

    @Test
    fun aReportOfTheChargesOpensItsPdf() {
        server.signIn(signedInUser(7, "Lyon"))
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(ChargesRoute.route, ChargesRoute.Args(0), false)
        // The charges screen is loaded by class name and cast to ChargesListener, so its
        // expense-report entry can be pressed without touching its views.
        val charges = open(Class.forName("com.lorravo.feature.pass.charges.list.ChargeListActivity") as Class<ComponentActivity>, shadowOf(host).nextStartedActivity)
        (charges as ChargesListener).onViewExpenseReportClick()
        val reports = open(Class.forName("com.lorravo.feature.pass.expenseReport.presentation.ExpenseReportActivity") as Class<ComponentActivity>, shadowOf(charges).nextStartedActivity)
        // Lets the expense-report request finish before the call list and the presenter's flow are
        // read.
        idle()
        assertTrue(server.calls.toString(), "GET /users/7/expense-reports" in server.calls)
        val state = (reports as BaseActivity).presenter() as ExpenseReportState
        assertEquals(listOf(true), state.expenseReportsFlow.value.map { it.receiptButton.enabled })  // the report, with its receipt

        // Index 0 is the only row; the method is looked up on the runtime class and called by
        // reflection.
        reports.javaClass.getMethod("onItemRemove", Int::class.java).invoke(reports, 0)  // its "expense report" button
        val pdf = shadowOf(reports).nextStartedActivity
        assertEquals(PDFViewActivity::class.java.name, pdf.component?.className)
        val args = pdf.getParcelableExtra<PdfViewDestination.Args>(Navigator.ARGS)!!
        assertEquals("ER-12" to "https://reports.test/expense-reports/ER-12/document", args.documentId to args.pdfUrl)
    }
}
