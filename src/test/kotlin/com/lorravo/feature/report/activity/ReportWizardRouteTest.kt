/*
 * Checks the report flow in two phases on one host activity. With no user,
 * PoolSelectorStarterRoute's starter opens the sign-in prompt. Once a token and a user are set,
 * ReportRoute opens ReportWizardActivity, which the test drives by calling its page callbacks in
 * order instead of tapping the pages. It then polls the FakeServer's recorded requests for the
 * POST to /reports and checks its body. Finally it opens the success dialog by hand and taps OK,
 * so the wizard finishes with RESULT_OK.
 */
package com.lorravo.feature.report.activity

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import com.norvirio.android.R
import androidx.activity.ComponentActivity
import app.dialogs.BaseActivity
import app.model2.PoolInfo
import app.route.ReportRoute
import app.session.UserSession
import app.session.signedInUser
import app.storage.Storage
import app.storage.setAuthenticatedToken
import checkin.CheckinReferrer
import com.lorravo.core.presentation.bottomSheets.signIn.SignInRequiredBottomSheet
import com.lorravo.multiplatform.storage.entities.AuthenticatedTokenStoredEntity
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.ContributeAction
import route.PoolSelectorStarterRoute
import testing.ComposeNodes
import app.report.ui.MainReportReason
import app.report.ui.ReportStepNotWorking
import app.report.ui.ReportStepPool
import app.report.ui.Result
import report.ReportReason
import testing.FakeServer
import java.time.Duration

/** Reporting a problem on a pool: signed out, the sign-in prompt; signed in, the report's pages, then the report sent. */
@RunWith(RobolectricTestRunner::class)
class ReportWizardRouteTest {
    /**
     * Each pass hands a number of milliseconds, 500 by default, to ComposeNodes.settle.
     */
    private fun pass(ms: Long = 500) = ComposeNodes.settle(ms)

    @Test
    fun signedOutTheSignInPromptShowsAndSignedInTheReportPagesSendTheReport() {
        // Each answer pairs a path fragment with a status and a body. requests is the list of
        // recorded request strings that the test later searches by "POST" prefix and by "reports".
        val requests = FakeServer(mapOf("/reports" to (200 to
            """{"id":5,"user_id":42,"user_username":"driver","pool_id":77,"pool_name":"Gare","is_anonymous":false,"creation_date":"2026-12-15T08:00:00+00:00","incident_date":"2026-12-15T08:00:00+00:00","reason_type":"delivered_low_power"}"""),
            "rating-availability" to (200 to """{"availability":true}"""))).requests
        // With no user in the session, the starter behaves as if the driver is signed out.
        UserSession.userLazy.value = null
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(PoolSelectorStarterRoute, PoolSelectorStarterRoute.Args(ContributeAction.Report, CheckinReferrer.Pool_Detail), false)
        val opened = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val starter = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<BaseActivity>, opened).setup().get()
        // The safe calls turn a missing start into a failed assertEquals rather than a
        // null-pointer exception.
        assertEquals(SignInRequiredBottomSheet::class.java.name, shadowOf(starter).nextStartedActivity?.component?.className)

        // The token's user id 42 matches the signedInUser below, so storage and session agree.
        GlobalContext.get().get<Storage>().setAuthenticatedToken(AuthenticatedTokenStoredEntity("token", "refresh", "2099-01-01 00:00:00.000", "2099-01-01 00:00:00.000", 42, "driver@example.org"))
        val user = signedInUser(42, "Lyon")
        UserSession.userLazy.value = user
        Navigator.from(host).navigate(ReportRoute.REPORT_ROUTE, ReportRoute.ReportArgs(user, PoolInfo(77, "Gare"), CheckinReferrer.Pool_Detail, false), false)
        val wizard = Robolectric.buildActivity(ReportWizardActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The pages' buttons, as the report pages call the wizard: the main reason, the reason, the day, the owner question, the comment.
        wizard.onReasonSelected(MainReportReason.NotWorking); pass()
        // Choosing NotWorking puts the not-working page at index 1 of the wizard's items.
        assertTrue(wizard.state.items.value[1] is ReportStepNotWorking)
        wizard.setErrorState(ReportReason.DeliveredLowPower); pass()
        wizard.setSubmitState(Result.Today); pass()
        // After the day is chosen, index 3 holds ReportStepPool.
        assertTrue(wizard.state.items.value[3] is ReportStepPool)
        // The POST body checked below must carry "is_operator_warned":true after this call.
        wizard.setLoading(true); pass()
        wizard.updateComment("Only 7 kW on a 50 kW charger")
        wizard.sendComment()
        // Polls up to 100 rounds, each a 50 ms pass plus a 20 ms sleep, until a request mentioning
        // reports is recorded.
        repeat(100) { if (requests.none { "reports" in it }) { pass(50); Thread.sleep(20) } }

        // Spaces are removed so the checks do not depend on JSON formatting, which is also why the
        // comment is matched as "Only7kW".
        val report = requests.single { it.startsWith("POST") && "reports" in it }.replace(" ", "")
        assertTrue(report, "\"pool_id\":77" in report && "\"is_operator_warned\":true" in report && "delivered_low_power" in report && "Only7kW" in report)

        // "Your report has been sent. Thank you!": its OK closes the wizard with RESULT_OK
        repeat(20) { pass(100); Thread.sleep(20) }
        // After about two seconds of passes, the wizard's next started activity is the "sent"
        // dialog.
        val sentDialog = shadowOf(wizard).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val dialog = Robolectric.buildActivity(Class.forName(sentDialog.component!!.className) as Class<Activity>, sentDialog).setup().get()
        // The results of these calls are discarded; they only give the slide-in time to finish
        // before the texts are read.
        repeat(8) { community.shown(dialog) }  // the dialog's card slides in
        // Nodes without a Text property give null, and orEmpty turns that into no entries.
        val texts = community.shown(dialog).flatMap { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } }
        // The expected text is the resolved string resource, so the check follows the active
        // locale's translation.
        assertTrue(texts.toString(), dialog.getString(R.string.report_sent_successfully) in texts)
        community.tap(dialog, dialog.getString(R.string.generic_actions_ok))
        // Lets the OK tap's result reach the wizard before its state is read.
        repeat(10) { pass(100) }
        assertTrue(wizard.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)
    }
}
