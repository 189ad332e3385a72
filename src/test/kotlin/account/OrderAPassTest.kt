package account

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.model.AbandonedCartOrderModel
import app.model.AmountModel
import app.model.CurrentPassModel
import app.model.Pass
import app.model.PassState
import app.model.TeslaLinkState
import app.model.UserPassModel
import app.model.OrderPassModel
import app.notifications.NotificationsFragment
import app.pass.menu.PassFragment
import app.session.UserSession
import app.session.signedInUser
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.pass.menu.presentation.details.RechargeMeanDetailsActivity
import com.norvirio.android.R
import community.FakeServer
import community.idle
import destination.WebViewDestination
import navigation.Navigator
import testing.ComposeNodes
import emptypass.EmptyPassFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Order a pass from the Pass tab: the order button reloads the user's pass from the server, whose order waits for
 * its payment; the tab then shows the pass card with that status, and the card opens the pass page, whose status
 * section shows the order's status (paying opens the cart's payment page, emptying it cancels the order) and, once
 * the pass is activated, that status and the pass's code.
 */
@RunWith(RobolectricTestRunner::class)
class OrderAPassTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    private val server = FakeServer(mapOf(
        "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
        "/products/1" to """{"slug":"pass","taxed_price":"19.90"}""",
        "/v2/users/7.json" to """{"response":{"content":{"id":7,"username":"driver"}}}""",
        "/orders" to """{"count":1,"items":[{"id":31,"payment_url":"https://pay.example/cart/31","issuer":"BMW","state":"abandoned_cart"}]}""",
        "/users/7/chargeboxes" to """{"items":[]}""",
    )).install()

    /** Waits (up to 10 s, as the calls run on other threads) until the tab shows [expected]. */
    private fun shown(vararg expected: String): Pair<Any?, List<String>> {
        var texts = emptyList<String>()
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25)
            compose.waitForIdle()
            texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true).fetchSemanticsNodes()
                .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
            if (texts.containsAll(expected.toList())) break
        }
        return compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer1) to texts
    }

    @Test
    fun anOrderedPassShowsItsPaymentStatus() {
        server.signIn(signedInUser(7, "Lyon").copy(businessUnitName = null))
        compose.onNodeWithTag("hp-ft-pass").performClick()
        val (offer, offerTexts) = shown("19.90 €")
        assertTrue(offerTexts.toString(), "19.90 €" in offerTexts)

        (offer as EmptyPassFragment).buyPass()  // "order the pass"
        idle()
        val order = UserSession.userPass.value?.pass as? OrderPassModel ?: error(server.calls.toString())
        assertEquals("https://pay.example/cart/31", (order.order as AbandonedCartOrderModel).paymentURL)
        val (passes, passTexts) = shown(compose.activity.getString(R.string.pass_name), compose.activity.getString(R.string.order_state_abandonned_cart))
        assertTrue(passes is NotificationsFragment)
        assertTrue(passTexts.toString(), passTexts.containsAll(listOf(compose.activity.getString(R.string.pass_name), compose.activity.getString(R.string.order_state_abandonned_cart))))

        ((passes as NotificationsFragment).presenter() as app.notifications.PassFeatureViewModel).items.value.first { it.title.resId == R.string.pass_name }.onClick()  // the pass card
        idle()
        val details = Robolectric.buildActivity(RechargeMeanDetailsActivity::class.java, shadowOf(compose.activity).nextStartedActivity).setup().get()
        compose.waitForIdle()
        assertTrue(details.supportFragmentManager.fragments.any { it is PassFragment })

        // The pass page shows the order's status and its banner; paying opens the cart's payment page
        fun page() = ComposeNodes.hostedNodes(details.window.decorView).also { compose.waitForIdle() }
        fun pageTexts() = page().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        val pay = details.getString(R.string.process_payment)
        assertTrue(pageTexts().toString(), pageTexts().containsAll(listOf(details.getString(R.string.order_state_abandonned_cart), pay, details.getString(R.string.empty_cart))))
        fun click(label: String) = generateSequence(page().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        click(pay)
        val payment = shadowOf(details).nextStartedActivity.getParcelableExtra<WebViewDestination.Args>(Navigator.ARGS)
        assertEquals("https://pay.example/cart/31", payment?.config?.url)
        click(details.getString(R.string.empty_cart))  // the order is cancelled
        idle()
        assertTrue(server.calls.toString(), server.calls.any { it.startsWith("PATCH /orders/31") })

        // Once activated, the page shows that status and the pass's code
        UserSession.userPass.value = UserPassModel(CurrentPassModel(Pass.PassIssuer.Chargemap, 3, PassState.Activated, null, 4271, 2026, 1, TeslaLinkState.DISABLED), AmountModel("EUR", 0f), emptyList())
        idle()
        assertTrue(pageTexts().toString(), pageTexts().containsAll(listOf(details.getString(R.string.pass_state_activated), "CMP-202601-4271")))
        UserSession.userPass.value = null
        UserSession.userLazy.value = null
    }
}
