/*
 * Opens a pool's details through the route, against a mocked Ktor client, and checks the header,
 * the photo, the connectors tab and the reviews tab. The companion is shared with other tests. Its
 * answers map pairs path fragments with JSON bodies, openDetails installs the session, the token
 * and the mock client before navigating, and settle pumps the UI. Some callers pass an answerFirst
 * hook to override single responses.
 */
package com.lorravo.feature.pool.details.presentation

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import api.network.HttpClientHolder
import api.network.installDefaults
import app.session.UserSession
import app.session.signedInUser
import app.storage.Storage
import app.storage.setAuthenticatedToken
import com.lorravo.multiplatform.storage.entities.AuthenticatedTokenStoredEntity
import org.koin.core.context.GlobalContext
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.request.HttpRequestData
import app.model.AuthenticatedUserModel
import io.ktor.http.headersOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A pool's details: the route App registers for the nearby and pinned lists opens the details screen on the pools API's answer. */
@RunWith(RobolectricTestRunner::class)
class PoolDetailsRouteTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theDetailsRouteShowsThePoolFromTheServerAndItsTabsSwitch() {
        val scenario = openDetails(compose)
        compose.onNodeWithText("See the rates").assertIsDisplayed()
        // The view model's photo list has one entry, because the /photos.json answer holds a
        // single photo.
        scenario.onActivity { assertEquals(1, it.detailsViewModel.poolDetailsState.value!!.photos.size) }

        // Before the tab switch, only the summary card shows this power.
        assertEquals(1, compose.onAllNodesWithText("50 kW max").fetchSemanticsNodes().size)  // the summary card
        compose.onNodeWithText("Connectors").performClick()
        settle(compose)
        // The count is 3 because the summary is joined by the CHAdeMO and Combo rows, both 50 kW;
        // the 22 kW Mennekes row does not match.
        assertEquals(3, compose.onAllNodesWithText("50 kW max").fetchSemanticsNodes().size)  // and the connectors page's CHAdeMO and Combo rows
        // Collects every text in the unmerged tree in tree order. windowed(2) yields each pair of
        // neighbouring texts, so containsAll proves that each type label sits directly before its
        // own power, for example ["Chademo", "50 kW max"].
        val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        // each connector shows its own type above its power
        assertTrue(texts.toString(), texts.windowed(2).containsAll(listOf(listOf("Mennekes type 2", "22 kW max"), listOf("Chademo", "50 kW max"), listOf("Combo type 2", "50 kW max"))))
        compose.onNodeWithText("Reviews").performClick()
        settle(compose)
        // Reviews load asynchronously, so the test waits up to 5 s for the comment from the
        // /feedbacks answer.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Two bays were free this morning").fetchSemanticsNodes().isNotEmpty() }
    }

    companion object {
        /**
         * Keys are matched as substrings of the request's encoded path, and the first entry in
         * insertion order wins; "/v2/pools/77" answers any path that contains it.
         */
        val answers = mapOf(
            "/token" to """{"oauth2_access_token":"anon","date_expired":"2099-01-01T00:00:00+00:00"}""",
            "/feedbacks" to """{"items":[{"type":"COMMENT","id":9,"user_id":3,"user_username":"ana","pool_id":77,"pool_name":"Gare Part-Dieu",
                "is_anonymous":false,"creation_date":"2026-12-01T10:00:00+00:00","comment":"Two bays were free this morning"}]}""",
            "/photos.json" to """{"photos":[{"id":5,"url":"front.jpg"}]}""",
            "/v2/pools/77" to """{"id":77,"slug":"gare","name":"Gare Part-Dieu","icon":"i","coordinates":{"lat":45.7,"lon":4.8},"postal_code":"69003",
                "city":"Lyon","street_name":"Rue du Dr Bouchut","amenities":[],"speed":"fast","location":"public","state":"PUBLISHED",
                "stations":[{"id":1,"label":"Borne A","connectors":[{"id":71,"type":"combo_type_2","power":50},{"id":72,"type":"chademo","power":50},{"id":73,"type":"mennekes_type_2","power":22}]}]}""")

        /** Signs a driver in, serves pool 77 from fake pools and community APIs and opens its details through the route, as the nearby list does. */
        fun openDetails(compose: ComposeTestRule, user: AuthenticatedUserModel = signedInUser(7, "Lyon"),
                        answerFirst: (HttpRequestData) -> String? = { null }): ActivityScenario<DetailsActivity> {
            UserSession.userLazy.value = user
            // The stored token's user id 7 matches the id given to signedInUser, so the session
            // and the storage describe the same driver.
            GlobalContext.get().get<Storage>().setAuthenticatedToken(
                AuthenticatedTokenStoredEntity("token", "refresh", "2099-01-01 00:00:00.000", "2099-01-01 00:00:00.000", 7, "driver@example.org"))
            // For each request, answerFirst is tried first. When it returns null, the first
            // answers key contained in the path is used, and when nothing matches the body is
            // "{}". Every response is sent as application/json.
            HttpClientHolder.client = HttpClient(MockEngine { request ->
                val answer = answerFirst(request) ?: answers.entries.firstOrNull { it.key in request.url.encodedPath }?.value
                respond(answer ?: "{}", headers = headersOf("Content-Type", "application/json"))
            }) { installDefaults(1_000) }
            // Returns the scenario that callers use to read started intents and the view model.
            return community.openPoolDetails(compose, 77L, "Gare Part-Dieu")
        }

        /**
         * Ten rounds of waitForIdle followed by a 30 ms sleep give work on other threads time to
         * post its results back to the UI.
         */
        fun settle(compose: ComposeTestRule) = repeat(10) { compose.waitForIdle(); Thread.sleep(30) }
    }
}
