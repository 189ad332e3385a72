package com.lorravo.feature.pool.details.presentation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.session.signedInUser
import community.FakeServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A pool's details that fail to load show Retry; once the pools API answers, Retry loads them again and the pool shows. */
@RunWith(RobolectricTestRunner::class)
class PoolDetailsRetryTest {
    @get:Rule val compose = createEmptyComposeRule()

    // pool 77 is not on the pools API (a 404) until the test puts it there
    private val answers = (PoolDetailsRouteTest.answers - "/v2/pools/77").toMutableMap()
    private val server = FakeServer(answers).install()

    @Test
    fun retryLoadsTheDetailsAgain() {
        server.signIn(signedInUser(7, "Lyon"))
        community.openPoolDetails(compose, 77L, "Retry")
        answers["/v2/pools/77"] = PoolDetailsRouteTest.answers.getValue("/v2/pools/77")
        compose.onNodeWithText("Retry").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Gare Part-Dieu")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("See the rates").assertIsDisplayed()
    }
}
