/*
 * Shows the map around Lyon, checks that its first pools request carries no filter, and opens the
 * filters screen from the home's filters button. It sets several filters and picks one network in
 * the network picker, then validates. The pools request made after validating must carry every
 * choice in its query. The helpers click through semantics actions on the hosted nodes rather than
 * a Compose rule, and each click is followed by idle() so the looper and the fake server's threads
 * can run.
 */
package community

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.lorravo.core.presentation.dialogs.pickers.NetworkPickerDialog
import com.lorravo.feature.filters.presentation.FiltersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

/** The map's filters: the filters button opens the filters sheet, whose networks come from the networks list; once validated, the map asks the pools API again with them. */
@RunWith(RobolectricTestRunner::class)
class MapFiltersTest {
    /**
     * The networks list returns one network with id 17, which is the value the final query must
     * carry.
     */
    private val server = FakeServer(garePartDieuServer + mapOf(
        "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
        "/v2/networks.json" to """{"response":{"content":{"items":[{"id":17,"name":"Ionity"}]}}}""",
    )).install()

    /**
     * Depth first: returns the node if it takes clicks, otherwise the first clickable descendant
     * in child order, or null when there is none.
     */
    private fun clickable(node: SemanticsNode): SemanticsNode? =
        if (SemanticsActions.OnClick in node.config) node else node.children.firstNotNullOfOrNull { clickable(it) }

    /** Clicks the first node of [activity] that [shows]: itself or what it holds when that takes clicks, else its nearest parent that does. */
    private fun click(activity: android.app.Activity, shows: (SemanticsNode) -> Boolean) {
        val shown = ComposeNodes.hostedNodes(activity.window.decorView).first(shows)
        // When nothing at or under the matching node is clickable, the nearest clickable ancestor
        // is used, and first throws if there is none.
        val node = clickable(shown) ?: generateSequence(shown) { it.parent }.first { SemanticsActions.OnClick in it.config }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the switch of the line that [label] names: the first clickable beside its text. */
    private fun switchOn(activity: android.app.Activity, label: String) {
        val shown = ComposeNodes.hostedNodes(activity.window.decorView).first(text(label))
        // Climbs from the label and, at each level, looks for a clickable among that node's
        // children. For a line made of a text and a switch, the text has no children, so its
        // parent's children yield the switch.
        val toggle = generateSequence(shown) { it.parent }.firstNotNullOf { line -> line.children.firstNotNullOfOrNull { clickable(it) } }
        toggle.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * A node matches only when its texts, joined with ", ", equal the label exactly. A node
     * holding "A" and "B" reads "A, B".
     */
    private fun text(label: String) = { node: SemanticsNode -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString { it.text } == label }

    @Test
    fun validatedFiltersGoWithTheNextPoolsRequest() {
        val home = showMapAroundLyon()
        // The first request has no is_always_open, so finding it later proves that the filters
        // added it.
        assertTrue(server.urls.any { "/charging_pools.json" in it && "is_always_open" !in it })

        click(home) { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "hp-filtersBTN" }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(FiltersActivity::class.java.name, intent.component!!.className)
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, intent).setup().get()
        idle()
        click(filters, text("Open 24/7"))
        click(filters, text("At least 4 ★️"))
        switchOn(filters, "Free charging")
        click(filters, text("Show all connectors"))
        click(filters, text("Chademo"))
        // Only the network picked in the networks list
        switchOn(filters, "Only these networks")
        click(filters, text("Add a network"))
        val pickerIntent = shadowOf(filters).nextStartedActivity
        assertEquals(NetworkPickerDialog::class.java.name, pickerIntent.component!!.className)
        val picker = Robolectric.buildActivity(NetworkPickerDialog::class.java, pickerIntent).setup().get()
        idle()
        click(picker, text("Ionity"))
        // The picked network must appear on the filters screen, which shows that the picker's
        // result came back.
        assertTrue(ComposeNodes.hostedNodes(filters.window.decorView).any(text("Ionity")))
        // Clearing the URLs lets single below see only the request made after Validate. It fails
        // if there are none or several.
        server.urls.clear()
        click(filters, text("Validate"))

        assertTrue(filters.isFinishing)
        val pools = server.urls.single { "/charging_pools.json" in it }
        // %5B%5D is the URL encoding of "[]". The leading "&" requires the network not to be the
        // query's first parameter.
        assertTrue(pools, "is_always_open=true" in pools && "rating=4" in pools && "is_free=true" in pools && "&network%5B%5D=17" in pools && "connector_type%5B%5D=12" in pools)
    }
}
