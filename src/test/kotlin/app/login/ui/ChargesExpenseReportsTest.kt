package app.login.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import app.dialogs.BaseActivity
import app.expensereport.list.ExpenseReportState
import app.model.AmountModel
import app.model.CurrentPassModel
import app.model.Pass
import app.model.PassState
import app.model.TeslaLinkState
import app.model.UserPassModel
import app.session.UserSession
import app.session.signedInUser
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.pass.expenseReport.presentation.ExpenseReportActivity
import com.lorravo.feature.pass.menu.presentation.details.RechargeMeanDetailsActivity
import community.FakeServer
import community.idle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Pass tab's charge box card → Charge history → the home charges' "See expense reports": eight reports, six a page; the list
 * scrolled to its end loads the second page, whose older reports follow the first page's.
 */
@RunWith(RobolectricTestRunner::class)
class ChargesExpenseReportsTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    private fun reports(vararg months: Int) = months.joinToString(",", """{"items":[""", "]}") { m ->
        """{"number":"ER-$m","charge_refund_status":"REFUNDED","start_date":"2026-%02d-01T00:00:00+00:00","end_date":"2026-%02d-28T00:00:00+00:00",
            "report_url":"https://reports.test/expense-reports/ER-$m/document","proof_url":null}""".format(m, m)
    }

    private val server = FakeServer(chargeBoxServer + mapOf(
        "/expense-reports?offset=0" to reports(11, 10, 9, 8, 7, 6),
        "/expense-reports?offset=6" to reports(5, 4),
    )).install()

    @Test
    fun theSecondPageOfExpenseReportsFollowsTheFirst() {
        val reports = openExpenseReports(compose, server)
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("From 01/11/2026 to 28/11/2026")).fetchSemanticsNodes().isNotEmpty() }

        idle()
        fun pages() = server.urls.filter { "/expense-reports" in it }.map { it.substringAfter("?") }
        assertEquals(listOf("offset=0&limit=6"), pages())  // the first page alone until the list is scrolled

        // The list scrolled to its last report asks for the next page, which goes after it
        val list = compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("/2026 to ", substring = true)))
        list.performScrollToIndex(5)
        idle()
        assertEquals(listOf("offset=0&limit=6", "offset=6&limit=6"), pages())
        list.performScrollToIndex(7)
        compose.onNodeWithText("From 01/04/2026 to 28/04/2026").assertExists()
        var shown: List<String> = emptyList()
        reports.onActivity { shown = ((it as BaseActivity).presenter() as ExpenseReportState).expenseReportsFlow.value.map { report -> report.title } }
        assertEquals((11 downTo 4).map { "From 01/%02d/2026 to 28/%02d/2026".format(it, it) }, shown)
        UserSession.userPass.value = null
        UserSession.userLazy.value = null
    }
}

/** The servers of user 7, a fleet-pass holder with the charge box "Garage" and one home charge (an empty list shows its message, not the
 * expense-report rows); the expense reports are the caller's. */
val chargeBoxServer = mapOf(
    "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
    "/users/7/chargeboxes" to """{"items":[{"id":5,"type":"DOMESTIC","status":"ONLINE","name":"Garage","display_identity":"WB-5","vendor":"Volt","model":"Home 7"}]}""",
    "/domestic-charges" to """{"items":[{"date":"2026-12-14","charges":[{"uid":"d-1","user_id":7,"start_date":"2026-12-14T09:00:00+00:00","end_date":"2026-12-14T10:00:00+00:00",
        "duration":60,"energy":7000,"amount":2.1,"chargemap_pass_serial":"PASS-1","refund_status":"REFUNDED","zone_name":"Home","lanrilia_name":"Garage",
        "timezone":"Europe/Paris","is_suspicious":false}]}]}""",
    "-charges" to """{"items":[]}""",
)

/** Signs user 7 in on [server], then the Pass tab's charge box card → Charge history → the home charges' "See expense reports": the expense reports' screen. */
fun openExpenseReports(compose: AndroidComposeTestRule<*, HomeActivity>, server: FakeServer): ActivityScenario<ComponentActivity> {
    val pass = CurrentPassModel(Pass.PassIssuer.Fleet, 3, PassState.Activated, null, 1, 2026, 1, TeslaLinkState.DISABLED)
    UserSession.userPass.value = UserPassModel(pass, AmountModel("EUR", 0f), emptyList())
    server.signIn(signedInUser(7, "Lyon").copy(pass = pass))
    compose.onNodeWithTag("hp-ft-pass").performClick()
    compose.waitUntil(5_000) { compose.onAllNodes(hasText("Wallbox")).fetchSemanticsNodes().isNotEmpty() }
    compose.onNodeWithText("Wallbox").performClick()  // the charge box card
    idle()
    val box = Robolectric.buildActivity(RechargeMeanDetailsActivity::class.java, shadowOf(compose.activity).nextStartedActivity).setup().get()
    idle()
    compose.onNodeWithText("Charge history").performScrollTo().performClick()
    val charges = ActivityScenario.launch<ComponentActivity>(shadowOf(box).nextStartedActivity)  // the home charges
    compose.waitUntil(5_000) { compose.onAllNodes(hasText("See expense reports")).fetchSemanticsNodes().isNotEmpty() }
    compose.onNodeWithText("See expense reports").performClick()
    var opened: Intent? = null
    charges.onActivity { opened = shadowOf(it).nextStartedActivity }
    val reports = ActivityScenario.launch<ComponentActivity>(opened)
    assertEquals(ExpenseReportActivity::class.java.name, opened?.component?.className)
    return reports
}
