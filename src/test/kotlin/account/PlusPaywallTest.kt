/*
 * Drives the Plus paywall under Robolectric with a server that has no canned answers. A signed-in
 * user opens the paywall through the navigator, and the paywall reports its load error both as a
 * bus event and as a snackbar. The test then triggers a purchase and a restore, and each one must
 * leave an error event and clear its busy flags. BusState.events is shared state that the test
 * reads after each step. It is reset to null before every action, so each assertion sees only the
 * message from that action.
 */
package account

import androidx.activity.ComponentActivity
import app.core2.BusState
import app.session.UserSession
import app.session.signedInUser
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyProductSubscriptionDetails
import com.adapty.models.AdaptyProductSubscriptionPeriod
import com.lorravo.feature.plus.presentation.PlusActivity
import community.FakeServer
import community.idle
import community.open
import destinations.PlusDestination
import com.google.android.material.snackbar.Snackbar
import java.math.BigDecimal
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Plus paywall answers unpaid through the billing stand-in: the purchase and the restore report failure and the user stays without Plus. */
@RunWith(RobolectricTestRunner::class)
class PlusPaywallTest {
    private val server = FakeServer(mapOf()).install()

    @Test
    fun purchaseAndRestoreFail() {
        server.signIn(signedInUser(7, "Lyon"))
        // A bare host activity only gives Navigator a context to start from; the paywall's intent
        // is then read back from the host's shadow.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(PlusDestination)
        val paywall = open(PlusActivity::class.java, shadowOf(host).nextStartedActivity)
        idle()
        assertEquals("PlusActivity.ActivityAction", BusState.events.value?.subject)  // no paywall: its error message
        val content = paywall.findViewById<android.view.ViewGroup>(android.R.id.content)
        assertEquals(Snackbar.SnackbarLayout::class.java, content.getChildAt(content.childCount - 1).javaClass)  // shown, in the app's Material theme
        val viewModel = paywall.viewModel
        // A product is set by hand so that onPrimaryAction runs with a product selected.
        viewModel.selectedProduct.value = AdaptyPaywallProduct("plus_year", AdaptyPaywallProduct.Price(BigDecimal("49.99"), "49,99 €", "EUR", "€"),
            AdaptyProductSubscriptionDetails(AdaptyProductSubscriptionPeriod(AdaptyPeriodUnit.YEAR, 1)))  // the test's own product: the stand-in serves none
        BusState.events.value = null
        paywall.onPrimaryAction()
        idle()
        assertEquals("PlusActivity.ActivityAction", BusState.events.value?.subject)  // the purchase's error message
        // Both the observable flag and the plain field must be cleared after the failed purchase.
        assertFalse(viewModel.purchasing.value || viewModel.purchaseInProgress)
        BusState.events.value = null
        paywall.restore()
        idle()
        assertEquals("PlusActivity.ActivityAction", BusState.events.value?.subject)  // the restore's error message
        assertFalse(viewModel.restoring.value)
        assertFalse(UserSession.getUser()!!.subscriptions.hasPremiumSubscription)
    }
}
