package app.login.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.lorravo.feature.home.presentation.HomeActivity
import community.FakeServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Pass tab's charge box card → Charge history → "See expense reports", with no expense report on the server: the list's empty message. */
@RunWith(RobolectricTestRunner::class)
class EmptyExpenseReportsTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    private val server = FakeServer(chargeBoxServer + mapOf("/expense-reports" to """{"items":[]}""")).install()

    @Test
    fun noExpenseReportShowsTheEmptyMessage() {
        openExpenseReports(compose, server)
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("No expense report yet")).fetchSemanticsNodes().isNotEmpty() }
    }
}
