/*
 * Follows the invoices row from the account tab to the list, then a row to its details, then the
 * details' pay button, with the shared HTTP client swapped for a Ktor MockEngine. The engine
 * answers paged invoices.json requests and one invoice's details request. It records each path,
 * page and Authorization header in asked under a lock, since the test reads that list while
 * requests are being served. Each screen is launched from the intent the previous one started. The
 * list is checked for both page requests in order, and the details for the failure reason that
 * only the details answer carries.
 */
package account

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import api.network.HttpClientHolder
import api.network.installDefaults
import android.content.Intent
import app.invoice.InvoiceActivity
import app.invoices2.InvoicesActivity
import destination.WebViewDestination
import navigation.Navigator
import app.model.InvoiceModel
import app.model.InvoiceState
import app.session.signedInUser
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
import java.time.Duration

/** Invoices: the account tab's invoices row opens the list of the user's invoices, a page at a time, as the server returns them; a row opens its details. */
@RunWith(RobolectricTestRunner::class)
class InvoicesListTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    @Test
    fun theInvoicesRowListsTheServersInvoices() {
        val invoice = InvoiceModel(12, DateTime(2026, 11, 30), 1990, InvoiceState.PROCEEDED, null, null, "http://localhost/12.pdf")
        FakeServer(mapOf()).install().signIn(signedInUser(7, "Lyon").copy(invoices = listOf(invoice)))
        // Page 0 holds two invoices, page 1 none: the list then stops asking.
        val asked = mutableListOf<String>()
        // Every screen in this test gets its HTTP client from HttpClientHolder, so all their
        // requests reach this engine.
        HttpClientHolder.client = HttpClient(MockEngine { request ->
            val path = request.url.encodedPath
            // Checked before the list path, so invoice 13's details get their own body, whose
            // payment_error the details screen must show.
            if (path.endsWith("/invoices/13")) {  // the invoice's details: the server tells why its payment failed
                synchronized(asked) { asked += "$path ${request.headers["Authorization"]}" }
                return@MockEngine respond("""{"id":13,"no":"F-13","price":"2450","date_created":"2026-12-10T10:00:00+00:00","state":"late","payment_link":"http://localhost/pay",
                    "payment_error":"card declined","url":"http://localhost/13.pdf"}""", HttpStatusCode.OK, headersOf("Content-Type", "application/json"))
            }
            // Any path other than the two handled here gets a 404 with an empty JSON object.
            if (!path.endsWith("/invoices.json")) return@MockEngine respond("{}", HttpStatusCode.NotFound, headersOf("Content-Type", "application/json"))
            val page = request.url.parameters["page"]
            synchronized(asked) { asked += "$path $page ${request.headers["Authorization"]}" }
            // For any page but "0" the empty string leaves the array empty, so the response reads
            // "invoices":[].
            val invoices = if (page == "0") """{"id":12,"no":"F-12","price":"1990","date_created":"2026-11-30T10:00:00+00:00","state":"proceeded","payment_link":null,"payment_error":null,"url":"http://localhost/12.pdf"},
                {"id":13,"no":"F-13","price":"2450","date_created":"2026-12-10T10:00:00+00:00","state":"late","payment_link":"http://localhost/pay","payment_error":null,"url":"http://localhost/13.pdf"}""" else ""
            // count stays 2 on every page; page_num echoes the page parameter, so a request
            // without one would produce a bare null.
            respond("""{"count":2,"page_num":$page,"invoices":[$invoices]}""", HttpStatusCode.OK, headersOf("Content-Type", "application/json"))
        }) { installDefaults(1_000) }

        compose.onNodeWithTag("hp-ft-account").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Invoices").performScrollTo().performClick()
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(InvoicesActivity::class.java.name, opened.component?.className)

        val details = ActivityScenario.launch<InvoicesActivity>(opened).use {
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("2026-12-10")).fetchSemanticsNodes().isNotEmpty() }
            // Runs the main looper 50 ms at a time until both page requests are recorded, giving
            // up after 15 seconds.
            compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); synchronized(asked) { asked.size } >= 2 }
            compose.waitForIdle()
            // The server's states proceeded and late must appear as Paid and Late.
            listOf("2026-11-30", "Paid", "2026-12-10", "Late").forEach { compose.onNodeWithText(it).assertExists() }
            // Each entry is path, page and header: page 0 then page 1, both with the token.
            assertEquals(listOf("/users/7/invoices.json 0 token", "/users/7/invoices.json 1 token"), asked)
            // A row opens its invoice's details.
            compose.onNodeWithText("2026-12-10").performClick()
            var next: Intent? = null
            it.onActivity { list -> next = shadowOf(list).nextStartedActivity }
            // Returned from use, so the intent outlives the closed list scenario and becomes
            // details.
            next!!
        }
        assertEquals(InvoiceActivity::class.java.name, details.component?.className)
        ActivityScenario.launch<InvoiceActivity>(details).use {
            // The details show the invoice's date, amount and state, then the server's answer: why its payment failed.
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("Payment failed → card declined")).fetchSemanticsNodes().isNotEmpty() }
            // price "2450" must show as 24.50 €: the amount is in cents, divided by 100.
            listOf("2026-12-10", "24.50 €", "Late").forEach { compose.onNodeWithText(it).assertExists() }
            // The details request is the last recorded and carries the same token as the list
            // requests.
            assertEquals("/invoices/13 token", asked.last())
            // A late invoice's pay button opens its payment page.
            compose.onNodeWithText("Pay now").performClick()
            // The started web view's config URL must be invoice 13's payment_link.
            it.onActivity { screen -> assertEquals("http://localhost/pay", (shadowOf(screen).nextStartedActivity.getParcelableExtra<WebViewDestination.Args>(Navigator.ARGS))?.config?.url) }
        }
    }
}
