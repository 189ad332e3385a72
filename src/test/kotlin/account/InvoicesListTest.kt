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
import app.invoices2.InvoicesActivity
import app.model.InvoiceModel
import app.model.InvoiceState
import app.session.signedInUser
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.pdfView.presentation.PDFViewActivity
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

/** Invoices: the account tab's invoices row opens the list of the user's invoices, a page at a time, as the server returns them. */
@RunWith(RobolectricTestRunner::class)
class InvoicesListTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    @Test
    fun theInvoicesRowListsTheServersInvoices() {
        val invoice = InvoiceModel(12, DateTime(2026, 11, 30), 1990, InvoiceState.PROCEEDED, null, null, "http://localhost/12.pdf")
        FakeServer(mapOf()).install().signIn(signedInUser(7, "Lyon").copy(invoices = listOf(invoice)))
        // Page 0 holds two invoices, page 1 none: the list then stops asking.
        val asked = mutableListOf<String>()
        HttpClientHolder.client = HttpClient(MockEngine { request ->
            val path = request.url.encodedPath
            if (!path.endsWith("/invoices.json")) return@MockEngine respond("{}", HttpStatusCode.NotFound, headersOf("Content-Type", "application/json"))
            val page = request.url.parameters["page"]
            synchronized(asked) { asked += "$path $page ${request.headers["Authorization"]}" }
            val invoices = if (page == "0") """{"id":12,"no":"F-12","price":"1990","date_created":"2026-11-30T10:00:00+00:00","state":"proceeded","payment_link":null,"payment_error":null,"url":"http://localhost/12.pdf"},
                {"id":13,"no":"F-13","price":"2450","date_created":"2026-12-10T10:00:00+00:00","state":"late","payment_link":"http://localhost/pay","payment_error":null,"url":"http://localhost/13.pdf"}""" else ""
            respond("""{"count":2,"page_num":$page,"invoices":[$invoices]}""", HttpStatusCode.OK, headersOf("Content-Type", "application/json"))
        }) { installDefaults(1_000) }

        compose.onNodeWithTag("hp-ft-account").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Invoices").performScrollTo().performClick()
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(InvoicesActivity::class.java.name, opened.component?.className)

        ActivityScenario.launch<InvoicesActivity>(opened).use {
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("2026-12-10")).fetchSemanticsNodes().isNotEmpty() }
            compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); synchronized(asked) { asked.size } >= 2 }
            compose.waitForIdle()
            listOf("2026-11-30", "Paid", "2026-12-10", "Late").forEach { compose.onNodeWithText(it).assertExists() }
            assertEquals(listOf("/users/7/invoices.json 0 token", "/users/7/invoices.json 1 token"), asked)
            // A row opens its invoice's PDF.
            compose.onNodeWithText("2026-12-10").performClick()
            it.onActivity { list -> assertEquals(PDFViewActivity::class.java.name, shadowOf(list).nextStartedActivity.component?.className) }
        }
    }
}
