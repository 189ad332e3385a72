/*
 * Signs in a user whose pass is abandoned order 31 and who also owes a late invoice. The test
 * opens the pass tab, taps its pass item and builds the detail page from the started intent.
 * Tapping the empty-cart text must send a PATCH on the order and start no activity, so the
 * invoice's payment page never opens.
 */
package account

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.model.AbandonedCartOrderModel
import app.model.AmountModel
import app.model.InvoiceModel
import app.model.InvoiceState
import app.model.OrderPassModel
import app.model.Pass
import app.model.UserPassModel
import app.notifications.NotificationsFragment
import app.session.UserSession
import app.session.signedInUser
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.pass.menu.presentation.details.RechargeMeanDetailsActivity
import com.norvirio.android.R
import community.FakeServer
import community.idle
import korlibs.time.DateTime
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

/** The pass page of an abandoned order, for a user who also has a late invoice: its empty-cart button cancels the order. */
@RunWith(RobolectricTestRunner::class)
class EmptyCartWithLateInvoiceTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    /**
     * Answers for the token, an orders list holding order 31 in the abandoned_cart state, and an
     * empty list of the user's chargeboxes.
     */
    private val server = FakeServer(mapOf(
        "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
        "/orders" to """{"count":1,"items":[{"id":31,"payment_url":"https://pay.example/cart/31","issuer":"BMW","state":"abandoned_cart"}]}""",
        "/users/7/chargeboxes" to """{"items":[]}""",
    )).install()

    @Test
    fun emptyingTheCartCancelsTheOrderNotPaysTheInvoice() {
        val order = OrderPassModel(Pass.PassIssuer.Chargemap, AbandonedCartOrderModel("abandoned_cart", "BMW", 31, "https://pay.example/cart/31"))
        val late = InvoiceModel(13, DateTime(2026, 12, 10), 2450, InvoiceState.LATE, null, "http://localhost/pay", "http://localhost/13.pdf")
        // The session's pass is set directly with the same order, a zero EUR amount and an empty
        // list.
        UserSession.userPass.value = UserPassModel(order, AmountModel("EUR", 0f), emptyList())
        server.signIn(signedInUser(7, "Lyon").copy(businessUnitName = null, pass = order, invoices = listOf(late)))
        compose.onNodeWithTag("hp-ft-pass").performClick()
        // Forty looper rounds with short sleeps let the pass tab load before its fragment is read.
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        compose.waitForIdle()
        val tab = compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer1) as NotificationsFragment
        (tab.presenter() as app.notifications.PassFeatureViewModel).items.value.first { it.title.resId == R.string.pass_name }.onClick()
        idle()
        val details = Robolectric.buildActivity(RechargeMeanDetailsActivity::class.java, shadowOf(compose.activity).nextStartedActivity).setup().get()
        compose.waitForIdle()

        val emptyCart = details.getString(R.string.empty_cart)
        // Finds the node whose text is the empty_cart string, then walks up its parents to the
        // first one with a click action, since the text node itself may not be clickable.
        generateSequence(ComposeNodes.hostedNodes(details.window.decorView).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == emptyCart } }) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertNull(shadowOf(details).nextStartedActivity)  // no payment page opens
        assertTrue(server.calls.toString(), server.calls.any { it.startsWith("PATCH /orders/31") })
        // Both session values are reset so the pass and the user do not carry into other tests.
        UserSession.userPass.value = null
        UserSession.userLazy.value = null
    }
}
