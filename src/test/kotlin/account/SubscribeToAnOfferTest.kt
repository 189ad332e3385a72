/*
 * Subscribes to a network offer and cancels it through NetworkSubscriptionActivity, checked
 * against FakeServer's call log and the view model's subscriptionState. The list endpoint answers
 * SUBSCRIPTION with its initial payment pending. The single-subscription endpoint answers the same
 * JSON rewritten to a user cancellation with an end date, so the GET after cancelling is what
 * turns the state into Cancelled. UserSession.versionTag and ComposeColorMapper.cachedValue are
 * preset because the screen reads them as earlier steps leave them. The signed-in user is cleared
 * at the end.
 */
package account

import androidx.activity.ComponentActivity
import app.core2.TransitionAnim
import app.session.UserSession
import app.session.signedInUser
import app.solnomex.toNetworkOffer
import app.subscription.network.NetworkSubscriptionVM
import app.subscriptions.Cancelled
import app.ui.ComposeColorMapper
import com.google.android.material.snackbar.Snackbar
import com.lorravo.feature.subscriptions.networks.activity.NetworkSubscriptionActivity
import com.lorravo.multiplatform.api.apis.network_subscriptions.entities.NetworkOfferEntity
import community.FakeServer
import community.idle
import community.open
import destination.WebViewDestination
import kotlinx.serialization.json.Json
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.SubscriptionRoute

/** Subscribe to a network's offer (the archive use cases): the subscription is posted and its first payment opens in the web view; then it is cancelled. */
@RunWith(RobolectricTestRunner::class)
class SubscribeToAnOfferTest {
    private val server = FakeServer(mapOf(
        "/v1/users/7/subscriptions/55" to SUBSCRIPTION.replace("INITIAL_PAYMENT_PENDING", "USER_CANCELLATION").replace("null", "\"2027-01-15T00:00:00+00:00\""),
        "/v1/users/7/subscriptions" to SUBSCRIPTION,
    )).install()

    @Test
    fun subscribeThenCancel() {
        server.signIn(signedInUser(7, "Lyon").copy(businessUnitName = null))
        UserSession.versionTag = "token"  // as LoginUC keeps it
        ComposeColorMapper.cachedValue = Json.decodeFromString<NetworkOfferEntity>(NetworkOffersTest.OFFER).toNetworkOffer()  // as the offer screen leaves it
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(SubscriptionRoute, SubscriptionRoute.Args("IONITY", TransitionAnim.slideDown), false)
        val page = open(NetworkSubscriptionActivity::class.java, shadowOf(host).nextStartedActivity)
        val viewModel = page.presenter() as NetworkSubscriptionVM

        // On this screen onCloseClick is the subscribe action, and it must produce exactly one
        // call, as single() checks.
        page.onCloseClick()  // "subscribe now"
        idle()
        val sent = server.calls.single()
        assertTrue(sent, sent.startsWith("POST /v1/users/7/subscriptions") && "\"offer_subscription_mode_id\": 1290" in sent)
        val payment = shadowOf(page).nextStartedActivity.getParcelableExtra<WebViewDestination.Args>(Navigator.ARGS)!!
        // The payment URL carries the subscription's initial_payment_hash, pay-55, and the
        // versionTag set above as its access token.
        assertTrue(payment.config.url, payment.config.url.startsWith("https://pay.service.example/subscription?jwt=pay-55&access_token=token"))
        assertEquals(55L, viewModel.subscriptionState.value?.id)

        page.onResiliationClick()
        idle()
        assertEquals("GET /v1/users/7/subscriptions/55", server.calls.last())
        assertTrue(viewModel.subscriptionState.value?.status is Cancelled)
        val content = page.findViewById<android.view.ViewGroup>(android.R.id.content)
        assertEquals(Snackbar.SnackbarLayout::class.java, content.getChildAt(content.childCount - 1).javaClass)  // "cancelled"
        UserSession.userLazy.value = null
    }

    companion object {
        const val SUBSCRIPTION = """{"id":55,"user_id":7,"offer_id":12,"offer_code":"IONITY","offer_subscription_mode_id":1290,"status":"INITIAL_PAYMENT_PENDING",
            "end_date":null,"initial_payment_hash":"pay-55"}"""
    }
}
