/*
 * Covers the network offers path twice. Signed out, the offer screen must close without any user
 * request. Signed in, the path runs from the account tab through an offer's subscription page to
 * the pass purchase link. The FakeServer serves the user's offer list and the single offer from
 * the same OFFER body. Screens are built from each started intent, and the home fragment's
 * presenter and the subscription view model are read directly to check the listed items and the
 * parsed offer. The session's user is cleared at the end.
 */
package account

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.core2.TransitionAnim
import app.route.OfferRoute
import app.session.UserSession
import app.session.signedInUser
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.subscriptions.networks.activity.NetworkOfferActivity
import com.lorravo.feature.subscriptions.networks.activity.NetworkSubscriptionActivity
import com.norvirio.android.R
import community.FakeServer
import community.idle
import community.open
import home.HomeFragment
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

/**
 * Subscriptions and networks: signed out, the offer screen closes; signed in, the account tab lists the networks' offers the server gives,
 * an offer opens its network's subscription page, and its "Order a pass" opens the pass purchase page.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkOffersTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    private val server = FakeServer(mapOf(
        "/v1/users/7/offers/IONITY" to OFFER,
        "/v1/users/7/offers" to """{"items":[$OFFER]}""",
    )).install()

    @Test
    fun anOfferOfTheAccountTabOpensItsSubscriptionWhoseOrderOpensThePassPurchase() {
        // Signed out, the offer screen (opened as the account tab opens it) loads no offer and closes.
        Navigator.from(compose.activity).navigate(OfferRoute, OfferRoute.Args("IONITY", TransitionAnim.slideRight), false)
        val signedOut = open(NetworkOfferActivity::class.java, shadowOf(compose.activity).nextStartedActivity)
        idle()
        // Signed out, the offer screen must finish and start nothing.
        assertTrue(signedOut.isFinishing)
        assertEquals(null, shadowOf(signedOut).nextStartedActivity)
        // No request under /v1/users may have been made while signed out; the call list becomes
        // the failure message.
        assertTrue(server.calls.toString(), server.calls.none { it.startsWith("GET /v1/users") })

        server.signIn(signedInUser(7, "Lyon").copy(businessUnitName = null))
        compose.onNodeWithTag("hp-ft-account").performClick()
        // Twenty rounds of main-looper idling, each followed by a 25 ms sleep, about half a second
        // for the account tab to load.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        compose.waitForIdle()
        val account = compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer1) as HomeFragment
        idle()
        // The items are read from the presenter's state rather than from the screen.
        val items = account.presenter().favoriteItems.value
        assertEquals(listOf("", "userProfile-subscription-12"), items.map { it.accessibilityIdentifier })  // Plus, then the server's offer

        compose.onNodeWithTag("userProfile-subscription-12").performSemanticsAction(SemanticsActions.OnClick)  // the offer's row
        idle()
        val offer = open(NetworkOfferActivity::class.java, shadowOf(compose.activity).nextStartedActivity)
        idle()
        assertTrue(server.calls.any { it.startsWith("GET /v1/users/7/offers/IONITY") })
        // The offer screen hands off by starting the subscription page, which is built here from
        // that intent.
        val page = Robolectric.buildActivity(NetworkSubscriptionActivity::class.java, shadowOf(offer).nextStartedActivity).setup().get()
        val network = (page.presenter() as app.subscription.network.NetworkSubscriptionVM).offerModel
        // 1290 is the id of OFFER's only subscription mode, and the name comes straight from its
        // name field.
        assertEquals("Ionity Passport" to 1290L, network.name to network.offerDetailModel.pricing.id)

        // Order a pass, for a user without a pass: the pass purchase page, from the subscription details.
        ComposeNodes.click(page, "Order a pass")
        val purchase = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, purchase.action)
        // The URI must hold both the step-one purchase path and the Subscription_Details source;
        // the URI becomes the failure message.
        assertTrue(purchase.dataString, "/pass/purchase/step1?" in purchase.dataString!! && "utm_source=Subscription_Details" in purchase.dataString!!)
        UserSession.userLazy.value = null
    }

    companion object {
        /**
         * One offer body reused for the list and the single-offer answers; its only subscription
         * mode has id 1290, with ISO-8601 one-month periods for its frequency and delay.
         */
        const val OFFER = """{"id":12,"code":"IONITY","name":"Ionity Passport","description":"Lower prices","brand_name":"Ionity","brand_icon_url":"https://img.example/ionity.png",
            "about_url":"https://ionity.example/about","all_prices_url":"https://ionity.example/prices","advantages":["0.39 €/kWh"],"condition_id":3,
            "subscription_modes":[{"id":1290,"name":"Monthly","initial_payment_taxed_amount":1190,"recurring_payment_frequency":"P0Y1M0DT0H0M0S",
            "recurring_payment_taxed_amount":1190,"recurring_payment_delay":"P0Y1M0DT0H0M0S"}]}"""
    }
}
