package com.lorravo.core.presentation.sheets.duration

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.route.navigation.TelsaNoDestination
import com.lorravo.feature.route.planner.presentation.chargeSheet.TelsaNoBottomSheet
import com.norvirio.android.App
import com.norvirio.android.R
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.Registry
import telsano.TelsaNoState
import testing.ComposeNodes

/** The charge step sheet's duration opens the duration sheet (DurationRoute), and the duration picked there comes back to it. */
@RunWith(RobolectricTestRunner::class)
class DurationSheetTest {

    /** The nodes [activity] shows, once its sheet has slid in (the overlay's animations take their time). */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        repeat(8) { ComposeNodes.settle(300); ComposeNodes.hostedNodes(activity.window.decorView) }
        return ComposeNodes.hostedNodes(activity.window.decorView)
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Clicks [node], or the clickable one that holds it. */
    private fun click(node: SemanticsNode) {
        var clicked: SemanticsNode? = node
        while (clicked!!.config.getOrNull(SemanticsActions.OnClick) == null) clicked = clicked.parent
        clicked.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theChargeSheetsDurationIsPickedInTheDurationSheet() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = Registry.intent(app, TelsaNoDestination.DESTINATION)
            .putExtra(Navigator.ARGS, TelsaNoDestination.TelsaNoArgs(TelsaNoState(TelsaNoState.TelsaNoTab.Duration, 3_600_000.0, 0.8f)))
        val chargeSheet = Robolectric.buildActivity(TelsaNoBottomSheet::class.java, intent).setup().get()
        click(nodes(chargeSheet).first { chargeSheet.getString(R.string.route_step_settings_duration_label) in texts(it) })

        val started = shadowOf(chargeSheet).nextStartedActivity
        assertEquals(DurationBottomSheet::class.java.name, started.component?.className)
        val sheet = Robolectric.buildActivity(DurationBottomSheet::class.java, started).setup().get()
        // The sheet shows the charge sheet's title and its duration: 1 h 0 min
        val shown = nodes(sheet).flatMap(::texts)
        assertTrue(shown.toString(), shown.containsAll(listOf(sheet.getString(R.string.route_step_settings_duration_switch), "1", "0")))

        // The minutes go up in steps of ten: three steps make 1 h 30
        repeat(3) { click(nodes(sheet).filter { "▲" in texts(it) }[1]) }
        click(nodes(sheet).first { sheet.getString(R.string.generic_actions_ok) in texts(it) })
        nodes(sheet)

        assertTrue(sheet.isFinishing)
        assertEquals(5_400_000.0, chargeSheet.presenter.settingsState.value.duration, 0.0)
    }
}
