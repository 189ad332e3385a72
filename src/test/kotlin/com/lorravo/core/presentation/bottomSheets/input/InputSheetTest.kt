package com.lorravo.core.presentation.bottomSheets.input

import androidx.compose.ui.semantics.SemanticsActions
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

/** The charge step sheet's battery level opens the input sheet (InputRoute), and the level typed there comes back to it. */
@RunWith(RobolectricTestRunner::class)
class InputSheetTest {

    /** Clicks the node showing [text], or the clickable one that holds it, once the sheet is laid out. */
    private fun click(activity: android.app.Activity, text: String) {
        ComposeNodes.settle()
        val nodes = ComposeNodes.hostedNodes(activity.window.decorView)
        var node: androidx.compose.ui.semantics.SemanticsNode? = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
            ?: throw AssertionError(nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.toString())
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.settle()
    }

    @Test
    fun theChargeSheetsEnergyIsTypedInTheInputSheet() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = Registry.intent(app, TelsaNoDestination.DESTINATION)
            .putExtra(Navigator.ARGS, TelsaNoDestination.TelsaNoArgs(TelsaNoState(TelsaNoState.TelsaNoTab.Energy, 0.0, 0.8f)))
        val chargeSheet = Robolectric.buildActivity(TelsaNoBottomSheet::class.java, intent).setup().get()
        click(chargeSheet, "80 %")

        val started = shadowOf(chargeSheet).nextStartedActivity
        assertEquals(InputBottomSheet::class.java.name, started.component?.className)
        val input = Robolectric.buildActivity(InputBottomSheet::class.java, started).setup().get()
        ComposeNodes.settle()
        // What the field's text watcher (TextChangeHandler) hands the editor on each change
        (input.presenter() as app.editor.FormatterContract).updateText("45")
        // The editor's overlay lays out nothing under Robolectric: its OK's save (OnSaveReference) is called as the hidden sheet would
        input.onSave()

        assertTrue(input.isFinishing)
        assertEquals(0.45f, chargeSheet.presenter.settingsState.value.energy)
    }
}
