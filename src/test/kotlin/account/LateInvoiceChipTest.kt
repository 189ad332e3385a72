/*
 * Checks the text colour of a late invoice's state chip on the invoices list. The signed-in user
 * holds a paid invoice, while a MockEngine serves a list with one late invoice on page 0 and none
 * after. The "Late" text can therefore only come from the served list. After waiting for that
 * text, the test asks the text node for its layout result. It compares the laid-out colour with
 * the negative status colour of a newly created colour scheme.
 */
package account

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import api.network.HttpClientHolder
import api.network.installDefaults
import app.invoices2.InvoicesActivity
import app.model.InvoiceModel
import app.model.InvoiceState
import app.session.signedInUser
import app.theme.ColorSchemeFactory
import com.lorravo.feature.home.presentation.HomeActivity
import community.FakeServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import korlibs.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The invoices list writes a late invoice's state chip ("Late", a negative chip) in the scheme's negative text colour. */
@RunWith(RobolectricTestRunner::class)
class LateInvoiceChipTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    @Test
    fun aLateInvoicesChipIsWrittenInTheNegativeColour() {
        val invoice = InvoiceModel(12, DateTime(2026, 11, 30), 1990, InvoiceState.PROCEEDED, null, null, "http://localhost/12.pdf")
        FakeServer(mapOf()).install().signIn(signedInUser(7, "Lyon").copy(invoices = listOf(invoice)))
        // This engine ignores the path and answers every request with a list page; count is 1
        // whatever page is asked for.
        HttpClientHolder.client = HttpClient(MockEngine { request ->
            val page = request.url.parameters["page"]
            val invoices = if (page == "0") """{"id":13,"no":"F-13","price":"2450","date_created":"2026-12-10T10:00:00+00:00","state":"late",
                "payment_link":null,"payment_error":null,"url":"http://localhost/13.pdf"}""" else ""
            respond("""{"count":1,"page_num":$page,"invoices":[$invoices]}""", HttpStatusCode.OK, headersOf("Content-Type", "application/json"))
        }) { installDefaults(1_000) }

        compose.onNodeWithTag("hp-ft-account").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Invoices").performScrollTo().performClick()
        ActivityScenario.launch<InvoicesActivity>(shadowOf(compose.activity).nextStartedActivity).use {
            // Waits up to 15 seconds for the served late invoice to show.
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("Late")).fetchSemanticsNodes().isNotEmpty() }
            val layout = mutableListOf<TextLayoutResult>()
            // The unmerged tree reaches the text node itself, whose GetTextLayoutResult action
            // appends its layout to the list; single then fails unless exactly one was given.
            compose.onNodeWithText("Late", useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layout) }
            // The colour is taken from the style used to lay the text out, so the check covers
            // what is drawn, not a semantics property.
            assertEquals(ColorSchemeFactory.create().text.status.negative, layout.single().layoutInput.style.color)
        }
    }
}
