package app.expensereport.screen

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.core2.AppGlobals
import com.lorravo.feature.filters.presentation.FiltersActivity
import com.lorravo.feature.home.presentation.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

/** The home Map tab: the route App.onCreate binds gives the search map screen, whose filters button opens the filters. */
@RunWith(RobolectricTestRunner::class)
class SearchMapTabTest {
    // The badges animate for ever, so the looper is run for a while rather than until it is idle.
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun clickable(node: SemanticsNode): SemanticsNode? =
        if (SemanticsActions.OnClick in node.config) node else node.children.firstNotNullOfOrNull { clickable(it) }

    @Test
    fun theMapTabShowsTheSearchMapWhoseFiltersButtonOpensTheFilters() {
        // the map's wizard steps are seen, so their badges do not animate
        AppGlobals.prefs.edit().putString("WIZARD", "[\"MapFilter\",\"MapLegend\"]").commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // the Map tab, selected at the start, shows the screen bound to its route
        assertTrue(activity.supportFragmentManager.fragments.any { it is SearchMapFragment })
        idle()
        val shown = ComposeNodes.hostedNodes(activity.window.decorView)
        val texts = shown.flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
        assertTrue(texts.toString(), "Search a place" in texts && "Filters" in texts)

        while (shadowOf(activity).nextStartedActivity != null) Unit
        val filters = shown.first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "hp-filtersBTN" }
        clickable(filters)!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(FiltersActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
