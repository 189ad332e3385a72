/*
 * Opens the route form from the home screen, then clicks the first clickable node nested in
 * another clickable one to start the percent sheet, which is built from its recorded intent. The
 * slider is moved through its SetProgress action, the analytics listeners are swapped for a
 * recorder, and back is pressed. The sheet must finish, and exactly one SliderChangedEvent must be
 * logged; the previous listeners are put back in finally.
 */
package app.routeplanner

import analytics.AnalyticsEvent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.analytics.ListenerDispatcher
import app.analytics.events.SliderChangedEvent
import app.analytics2.AnalyticsTracker
import com.lorravo.core.presentation.sheets.percent.PercentBottomSheet
import com.lorravo.feature.home.presentation.HomeActivity
import community.FakeServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

/** Back on the route form's percent sheet closes it and hands the level picked to the form once. */
@RunWith(RobolectricTestRunner::class)
class PercentSheetBackTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    @Test
    fun backOnThePercentSheetHandsTheLevelPickedOnce() {
        // Only /token is answered.
        FakeServer(mapOf("/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""")).install()
        compose.onNodeWithTag("hp-ft-route").performClick()
        // Twenty main-looper drains, with short sleeps between them, let posted work and
        // background answers settle before the form is queried; waitForIdle then settles Compose.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        compose.waitForIdle()
        // The first clickable node with a clickable ancestor in the unmerged tree is taken as the
        // field that opens the percent sheet, and OnClick is sent straight through semantics.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasClickAction()), useUnmergedTree = true).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
        // Several activities may have been started, so the recorded intents are read until one
        // targets PercentBottomSheet; first throws if none does.
        val started = generateSequence { shadowOf(compose.activity).nextStartedActivity }.first { it.component?.className == PercentBottomSheet::class.java.name }
        val sheet = Robolectric.buildActivity(PercentBottomSheet::class.java, started).setup().get()
        // The sheet's semantics nodes are read directly through ComposeNodes, because the compose
        // rule is tied to HomeActivity.
        val slider = ComposeNodes.nodes(sheet).single { it.config.getOrNull(SemanticsProperties.TestTag) == "percentSlider" }
        // 0.45 is the level that is set before back is pressed.
        slider.config[SemanticsActions.SetProgress].action!!.invoke(0.45f)
        // The recorder is installed only after the slider has moved, so only the events sent while
        // handling back are counted.
        val sent = mutableListOf<AnalyticsEvent>()
        val trackers = ListenerDispatcher.listeners
        ListenerDispatcher.listeners = listOf(object : AnalyticsTracker {
            override fun setLogging(enable: Boolean) {}
            override fun setUserProperty(property: AnalyticsEvent) {}
            override fun isEnabled() = true
            override fun applyLogging(enabled: Boolean) {}
            override fun logEvent(analytic: AnalyticsEvent) { sent += analytic }
            override fun reset() {}
            override fun stop() {}
        })
        // Putting the listener list back in finally keeps the shared list as it was for later
        // tests, even if back throws.
        try {
            @Suppress("DEPRECATION") sheet.onBackPressed()  // what the system's back key calls
        } finally {
            ListenerDispatcher.listeners = trackers
        }

        assertTrue(sheet.isFinishing)
        // Exactly one event is expected: the picked level must be handed over once.
        assertEquals(1, sent.count { it is SliderChangedEvent })
    }
}
