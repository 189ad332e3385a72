/*
 * Checks the bottom bar of HomeActivity from end to end. A Ktor MockEngine answers requests from
 * the answers map, and a token, a pass and a signed-in user are put into Storage and UserSession.
 * Each tab is then tapped through select, which taps a tagged node, runs the main looper and waits
 * for compose. select returns the fragment in fragmentContainer1 together with every text in the
 * semantics tree. The same activity is kept while the session is cleared, so the Account and pass
 * tabs are checked again signed out. Each select reads the state left by the steps before it, so
 * the order of the steps matters.
 */
package com.lorravo.feature.home.presentation

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import api.network.HttpClientHolder
import api.network.installDefaults
import app.model.AmountModel
import app.model.CurrentPassModel
import app.model.Pass
import app.model.PassState
import app.model.TeslaLinkState
import app.model.UserPassModel
import app.notifications.NotificationsFragment
import app.route.planner.RoutePlannerFragment
import app.session.UserSession
import app.session.signedInUser
import app.storage.Storage
import app.storage.setAuthenticatedToken
import com.lorravo.multiplatform.storage.entities.AuthenticatedTokenStoredEntity
import com.norvirio.android.R
import community.CommunityFragment
import emptypass.EmptyPassFragment
import home.HomeFragment
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.headersOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.routeplanner.RoutePlanFragment

/** The home screen that the start opens (App and its routes): each tab shows its screen, with what the server gives. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    /**
     * Keys are matched as substrings of the request's encoded path, in map order, and the first
     * match wins. A path that matches no key makes first throw NoSuchElementException inside the
     * engine. The user id in the charge-box path must equal the 42 used for the token and the
     * signed-in user.
     */
    private val answers = mapOf(
        "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
        "/products/1" to """{"slug":"pass","taxed_price":"19.90"}""",
        "/users/42/chargeboxes" to """{"items":[{"id":5,"type":"DOMESTIC","status":"ONLINE","name":"Garage","display_identity":"WB-5","vendor":"Volt","model":"Home 7"}]}""",
    )

    /** Taps the tab, lets the fragment and its loads settle; returns the fragment shown above the bar and the texts on screen. */
    private fun select(tag: String): Pair<Any?, List<String>> {
        compose.onNodeWithTag(tag).performClick()
        // Twenty rounds of idling, each with a 25 ms sleep, give about half a second. This lets
        // fragment transactions and loads that post back to the main thread later arrive before
        // the tree is read.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        compose.waitForIdle()
        // Passing true reads the unmerged tree, so each child's text is collected on its own
        // rather than merged into its parent. A Text property can hold several strings, hence the
        // flatMap.
        val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true).fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        return compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer1) to texts
    }

    private fun string(id: Int) = compose.activity.getString(id)

    @Test
    fun eachTabShowsItsScreenSignedInWithAPassThenSignedOut() {
        // The client is replaced before any tab loads, so every request the screens make goes to
        // the mock engine.
        HttpClientHolder.client = HttpClient(MockEngine { request ->
            val answer = answers.entries.first { it.key in request.url.encodedPath }.value
            respond(answer, headers = headersOf("Content-Type", "application/json"))
        }) { installDefaults(1_000) }
        // Storage comes from the Koin global context, so the token is written where the app reads
        // it. Its user id, 42, matches the signed-in user and the charge-box path.
        GlobalContext.get().get<Storage>().setAuthenticatedToken(AuthenticatedTokenStoredEntity("token", "refresh", "2099-01-01 00:00:00.000", "2099-01-01 00:00:00.000", 42, "driver@example.org"))
        val pass = CurrentPassModel(Pass.PassIssuer.Fleet, 3, PassState.Activated, null, 1, 2026, 1, TeslaLinkState.DISABLED)
        UserSession.userPass.value = UserPassModel(pass, AmountModel("EUR", 0f), emptyList())
        UserSession.userLazy.value = signedInUser(42, "Lyon").copy(pass = pass)
        // Lets compose recompose with the signed-in state before the first tab is tapped.
        compose.waitForIdle()

        val (route, _) = select("hp-ft-route")
        // The cast throws if the route tab shows another fragment. Its child fragments must be
        // exactly one RoutePlanFragment.
        assertEquals(listOf(RoutePlanFragment::class.java), (route as RoutePlannerFragment).childFragmentManager.fragments.map { it.javaClass })

        // A business user's third tab is Recharges: the server's charge box, then the pass
        val (recharges, rechargeTexts) = select("hp-ft-pass")
        assertTrue(recharges is NotificationsFragment)
        // Texts are matched whole, so each string resource must appear as its own text node.
        assertTrue(rechargeTexts.containsAll(listOf(string(R.string.home_tab_recharges), string(R.string.charge_box_wallbox), string(R.string.pass_name))))

        val (community, communityTexts) = select("hp-ft-contribute")
        assertTrue(community is CommunityFragment)
        assertTrue(communityTexts.containsAll(listOf(string(R.string.generic_actions_contribute), string(R.string.generic_actions_checkin))))

        val (account, accountTexts) = select("hp-ft-account")
        // The in check on a list needs a text exactly equal to driver, not a longer text that
        // contains it.
        assertTrue(account is HomeFragment && "driver" in accountTexts)

        // Clearing both session values while the activity stays open switches the tabs to their
        // signed-out content without restarting anything.
        UserSession.userPass.value = null
        UserSession.userLazy.value = null
        val (_, signedOutTexts) = select("hp-ft-account")
        assertTrue(string(R.string.generic_register_free) in signedOutTexts)

        // Signed out, the third tab is Pass and offers the pass at the server's price
        val (offer, offerTexts) = select("hp-ft-pass")
        assertTrue(offer is EmptyPassFragment)
        // The price is compared as one whole text, so both the server's 19.90 and its formatting
        // with a space and the euro sign must match.
        assertTrue(offerTexts.containsAll(listOf(string(R.string.home_tab_pass), "19.90 €")))
    }
}
