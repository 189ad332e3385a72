package app.login.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.session.UserSession
import app.session.signedInUser
import com.lorravo.feature.pass.expenseReport.presentation.ExpenseReportActivity
import community.FakeServer
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.ChargesRoute

/** The home charges tab of the charges page shows its expense-report section above the charges; "See expense reports" opens them. */
@RunWith(RobolectricTestRunner::class)
class ChargesExpenseReportsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val server = FakeServer(mapOf(
        "/domestic-charges" to """{"items":[{"date":"2026-12-14","charges":[{"uid":"d-1","user_id":7,"start_date":"2026-12-14T20:00:00+00:00","end_date":"2026-12-14T23:00:00+00:00",
            "duration":180,"energy":11000,"amount":2.5,"chargemap_pass_serial":"PASS-1","refund_status":"allowed","zone_name":"Home","lanrilia_name":"Garage","timezone":"Europe/Paris","is_suspicious":true}]}]}""",
        "/public-charges" to """{"items":[]}""", "/private-charges" to """{"items":[]}""", "/connected-cable-charges" to """{"items":[]}""",
    )).install()

    @Test
    fun theHomeChargesOpenTheExpenseReports() {
        server.signIn(signedInUser(7, "Lyon"))
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(ChargesRoute.route, ChargesRoute.Args(2), false)  // the home charges tab
        val page = ActivityScenario.launch<ComponentActivity>(shadowOf(host).nextStartedActivity)
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("See expense reports")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("See expense reports").performClick()
        var opened: String? = null
        page.onActivity { opened = shadowOf(it).nextStartedActivity?.component?.className }
        assertEquals(ExpenseReportActivity::class.java.name, opened)
        UserSession.userLazy.value = null
    }
}
