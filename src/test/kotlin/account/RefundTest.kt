/*
 * Walks the refund flow across three activities: the charge box details sheet, the refund screen
 * and the bank account form. Each is built from the intent that the previous one started.
 * FakeServer's ordered call log proves two things: the opt-in POST comes before the bank account
 * PUT, and the refund screen fetches its status again once the form's result is delivered. The
 * empty compose rule sets no content of its own and queries the activities the test launches.
 */
package account

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.model.LanriLiaInfoModel
import app.model.LanriLiaModel
import app.model.LanriLiaStatus
import app.model.LanriLiaType
import app.session.signedInUser
import com.lorravo.feature.pass.menu.presentation.details.RechargeMeanDetailsActivity
import com.lorravo.feature.pass.refund.bankAccount.BankAccountActivity
import com.lorravo.feature.pass.refund.home.RefundActivity
import community.FakeServer
import community.idle
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.RechargeMeanDetailsRoute

/**
 * Home charges refund: the charge box sheet shows the refund state the server gives and opens it; the refund screen's bank
 * account is edited, the new IBAN and BIC reach the server once its conditions are accepted, and the refund screen loads the state again.
 */
@RunWith(RobolectricTestRunner::class)
class RefundTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val server = FakeServer(mapOf(
        "/users/7/refund-status" to """{"is_feature_enabled":true,"is_active":true,"tariff":null,"bank_account":{"iban":"FR7630006000011234567890189","bic":"AGRIFRPP"},"user_can_edit":true}""",
        "/users/7/refund-bank-account" to "{}", "/optins" to "{}",
    )).install()

    @Test
    fun theRefundBankAccountIsChanged() {
        server.signIn(signedInUser(7, "Lyon"))
        val account = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val box = LanriLiaModel(5L, "Garage", LanriLiaType.Station, LanriLiaStatus.Available, LanriLiaInfoModel("LBL-5", "Vendor", null, "Model 1", "CP-1", "LL-1", "1.0"))
        Navigator.from(account).navigate(RechargeMeanDetailsRoute.route, RechargeMeanDetailsRoute.Args(box), false)
        val sheet = Robolectric.buildActivity(RechargeMeanDetailsActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        idle()
        compose.onNodeWithText("Home charges refund").performScrollTo().performClick()

        val refund = Robolectric.buildActivity(RefundActivity::class.java, shadowOf(sheet).nextStartedActivity).setup().get()
        idle()
        // The server's IBAN is shown grouped in blocks of four, so the matcher uses the spaced
        // text rather than the raw value.
        compose.onNodeWithText("FR76 3000 6000 0112 3456 7890 189").assertExists()  // the account the server holds
        compose.onNodeWithText("Edit").performScrollTo().performClick()

        val opened = shadowOf(refund).nextStartedActivityForResult
        // The form goes through create, start, postCreate and resume, but unlike setup() it is not
        // made visible.
        val form = Robolectric.buildActivity(BankAccountActivity::class.java, opened.intent).create().start().postCreate(null).resume().get()
        // The IBAN has spaces at both ends; the assertion below expects them trimmed in the
        // request body.
        form.onSearchChanged(" DE89370400440532013000 ")
        form.onInputChanged("COBADEFFXXX")
        shadowOf(Looper.getMainLooper()).idle()  // the fields take the text typed
        form.onSubmitted()
        idle()
        val optin = server.calls.indexOfFirst { it.startsWith("POST /optins") }  // the refund conditions are accepted first
        // Whitespace is stripped from the recorded call so the comparison ignores how the JSON
        // body is formatted; single() fails unless exactly one PUT follows the opt-in.
        val sent = server.calls.drop(optin + 1).single { it.startsWith("PUT ") }.replace(Regex("\\s"), "")
        assertEquals("PUT/users/7/refund-bank-account{\"iban\":\"DE89370400440532013000\",\"bic\":\"COBADEFFXXX\"}", sent)  // trimmed
        // Result code and finishing are compared as one pair, so a failure shows both.
        assertEquals(Activity.RESULT_OK to true, shadowOf(form).resultCode to form.isFinishing)

        // This count, taken before the result is delivered, is the baseline that any later
        // refund-status load must raise.
        val loads = server.calls.count { it.endsWith("refund-status") }
        shadowOf(refund).receiveResult(opened.intent, shadowOf(form).resultCode, null)
        idle()
        assertTrue(server.calls.count { it.endsWith("refund-status") } > loads)  // the refund screen loads the state again
    }
}
