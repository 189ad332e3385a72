package destinations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.ArgsRoute
import navigation.args.RouteArgs

/** The coach-mark screen (`WizardActivity`) and the cards it shows, one after the other. */
object WizardDestination : ArgsRoute<WizardDestination.Args>("/wizard", null, null, null, 0) {
    @Parcelize
    data class Args(val wizards: List<Item>) : RouteArgs

    /** A coach mark: its [name] (the step the map's "WIZARD" list keeps once seen, e.g. "MapLegend", "MapFilter"), its title and text. */
    @Parcelize
    data class Item(val name: String, val title: String, val text: String) : Parcelable
}
