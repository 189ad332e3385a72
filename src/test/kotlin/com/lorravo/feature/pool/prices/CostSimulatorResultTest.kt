package com.lorravo.feature.pool.prices

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import community.FakeServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

/** The cost simulator hands its values back: closed by the system back, its last estimate shows on the prices sheet that opened it. */
@RunWith(RobolectricTestRunner::class)
class CostSimulatorResultTest {
    @get:Rule val compose = createEmptyComposeRule()

    // the prices sheet's own estimate is 12.60 €; once the simulator is open, the server estimates 18.90 €
    private val answers = costSimulatorAnswers.toMutableMap()
    private val server = FakeServer(answers).install()

    @Test
    fun thePricesSheetShowsTheSimulatorsLastEstimateOnceItCloses() {
        val (prices, simulator) = openCostSimulator(server, compose)
        answers["/charges"] = answers.getValue("/charges").replace("\"amount\":1260", "\"amount\":1890")
        pickType2(simulator, server, compose)
        compose.waitUntil(5_000) { "18.90 €" in ComposeNodes.hostedNodes(simulator.window.decorView).map { it.text() } }

        (simulator as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(simulator.isFinishing)
        // Android hands the simulator's result to the prices sheet, by the request code it was started with
        shadowOf(prices).receiveResult(simulator.intent, shadowOf(simulator).resultCode, shadowOf(simulator).resultIntent)
        community.pass(500, compose)
        val shown = ComposeNodes.hostedNodes(prices.window.decorView).map { it.text() }
        assertTrue(shown.toString(), "18.90 €" in shown && "12.60 €" !in shown)
    }
}
