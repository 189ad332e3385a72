/*
 * Opens the station editor through StationEditRoute, as the details actions' edit does, with a
 * mock client that answers only pool 77's latest_state endpoint, then walks through the editor's
 * steps. It replaces the name on the first step and moves two steps on to raise the first
 * station's car spaces from 2 to 3. Two more steps bring it to the save button, and the saved
 * contribution is then read back from the FilterStateStore resolved through Koin. openEditor must
 * run first, since it installs the session, the token and the client before the editor requests
 * the pool's state.
 */
package com.lorravo.feature.pool.edit.presentation

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ActivityScenario
import api.network.HttpClientHolder
import api.network.installDefaults
import app.cache.FilterStateStore
import app.model.LocationModel
import app.model2.PoolAddressModel
import app.route.EditCoordinatesRoute
import app.util.helpers.postPrefixedEvent
import com.lorravo.feature.pool.edit.presentation.coordinates.EditCoordinatesActivity
import pricing.location.LocationPrice
import com.lorravo.core.dialogs.info.InfoDialog
import app.session.UserSession
import app.session.signedInUser
import app.storage.Storage
import app.storage.setAuthenticatedToken
import com.lorravo.multiplatform.storage.entities.AuthenticatedTokenStoredEntity
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.headersOf
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.EditPoolRoute
import routes.StationEditRoute

/**
 * The station editor opened on a pool as the details actions' edit opens it: its steps show the pool's
 * latest state from the server, and a changed name and car-space count are in the contribution it saves.
 */
@RunWith(RobolectricTestRunner::class)
class StationEditorTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theEditorShowsThePoolAndSavesTheChangedFields() {
        val editor = openEditor(compose)
        // The street and the postal code come from latestState, which shows the editor was filled
        // from the server's answer.
        compose.onNodeWithText("Rue du Dr Bouchut").assertExists()
        compose.onNodeWithText("69003").assertExists()
        compose.onNodeWithTag("vellevik-name").performTextReplacement("Gare Part-Dieu Villette")

        // Each Next is followed by settle so the page change finishes before the next tap looks
        // for the button.
        repeat(2) { compose.onNodeWithText("Next").performClick(); settle(compose) }
        // The "2" is the count of the two parkings items, 11 and 12, in latestState.
        compose.onNodeWithText("2").assertExists()  // the station's two car spaces
        // Child 2 of the first station's row ("vellevik-cars-0") is the control that raises the
        // count, 2 to 3, as the assertion below shows. performScrollTo brings it on screen before
        // the click.
        compose.onNodeWithTag("vellevik-cars-0").onChildAt(2).performScrollTo().performClick()
        settle(compose)
        compose.onNodeWithText("3").assertExists()

        repeat(2) { compose.onNodeWithText("Next").performClick(); settle(compose) }
        // The save button is matched by either label, as long as the node is clickable.
        compose.onNode(hasClickAction() and (hasText("Save") or hasText("Send"))).performClick()
        settle(compose)
        // single fails if the store holds no contribution for pool 77 or more than one.
        val saved = GlobalContext.get().get<FilterStateStore>().getItemsFlow().value.single { it.poolId == 77L }
        assertEquals("Gare Part-Dieu Villette", saved.name)
        // The one station's carParking must reflect the increment made on the car-space step.
        assertEquals(3, saved.stations.single().carParking)
        // After saving, the editor starts an InfoDialog as its next activity.
        editor.onActivity { assertEquals(InfoDialog::class.java.name, shadowOf(it).nextStartedActivity.component!!.className) }  // "saved"
        editor.close()
    }

    companion object {
        /**
         * This answer is the only non-empty one. Its two parkings give the count of 2, and its
         * name, street and postal code are the values the test asserts.
         */
        private val latestState = """{"response":{"content":{"id":77,"lat":45.7,"lng":4.8,"postal_code":"69003","city":"Lyon",
            "street_name":"Rue du Dr Bouchut","number":"5","name":"Gare Part-Dieu","slug":"gare","amenities":[],"location_type":{"id":1},
            "is_verified":true,"is_always_open":true,"stations":{"items":[{"id":1,"administrative_state":{"id":1},"need_authentication":false,
            "parkings":{"items":[{"id":11,"restriction":{"id":1}},{"id":12,"restriction":{"id":1}}]}}]}}}}"""

        /** Serves pool 77's latest state and opens the editor on it through the route, as the details actions' edit does. */
        fun openEditor(compose: ComposeTestRule): ActivityScenario<EditActivity> {
            UserSession.userLazy.value = signedInUser(7, "Lyon")
            GlobalContext.get().get<Storage>().setAuthenticatedToken(
                AuthenticatedTokenStoredEntity("token", "refresh", "2099-01-01 00:00:00.000", "2099-01-01 00:00:00.000", 7, "driver@example.org"))
            HttpClientHolder.client = HttpClient(MockEngine { request ->
                val answer = if (request.url.encodedPath.endsWith("/v2/charging_pools/77/latest_state.json")) latestState else "{}"
                respond(answer, headers = headersOf("Content-Type", "application/json"))
            }) { installDefaults(1_000) }
            // A bare ComponentActivity is built only to own the Navigator call, and its recorded
            // intent is relaunched below.
            val from = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            // The first EvreRoArgs value, 77, is the poolId that PoolActionsEditTest checks on the
            // intent sent from the actions sheet.
            Navigator.from(from).navigate(StationEditRoute, EditPoolRoute.EvreRoArgs(77L, null, 6, 0), false)
            val editor = ActivityScenario.launch<EditActivity>(shadowOf(from).nextStartedActivity)
            // The pool name appears only after the latest state has loaded, so returning earlier
            // would let the test read an empty editor.
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Gare Part-Dieu").fetchSemanticsNodes().isNotEmpty() }
            return editor
        }

        /**
         * Pumps the UI ten times with idle waits and 30 ms sleeps, the same way
         * PoolDetailsRouteTest.settle does.
         */
        fun settle(compose: ComposeTestRule) = repeat(10) { compose.waitForIdle(); Thread.sleep(30) }
    }
}
