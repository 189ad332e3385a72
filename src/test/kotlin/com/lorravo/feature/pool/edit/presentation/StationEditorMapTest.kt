package com.lorravo.feature.pool.edit.presentation

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.lorravo.feature.pool.edit.presentation.StationEditorTest.Companion.openEditor
import com.lorravo.feature.pool.edit.presentation.StationEditorTest.Companion.settle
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

/** The station editor's location button opens the map that moves the pool; the map's answer moves the location form. */
@RunWith(RobolectricTestRunner::class)
class StationEditorMapTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun thePoolMovedOnTheMapTakesItsNewAddress() {
        val editor = openEditor(compose)
        compose.onNodeWithTag("vellevik-coordinates").performScrollTo().performClick()
        settle(compose)
        editor.onActivity {
            val map = shadowOf(it).nextStartedActivity
            assertEquals(EditCoordinatesActivity::class.java.name, map.component!!.className)
            assertEquals("Rue du Dr Bouchut", map.getParcelableExtra<EditCoordinatesRoute.EditCoordinatesParams>(Navigator.ARGS)!!.poolAddressModel!!.streetName)
        }
        // The map screen answers with the position it was left on and the address taken there.
        postPrefixedEvent("", LocationPrice(LocationModel(45.76, 4.86), PoolAddressModel("69003", "Lyon", "Place Charles Béraudier", "1")))
        settle(compose)
        compose.onNodeWithText("Place Charles Béraudier").assertExists()
        editor.onActivity { assertEquals(45.76, it.actions.contribution().location.latitude, 0.0) }
        editor.close()
    }
}
