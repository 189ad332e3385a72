/*
 * Reacts to a dialog ad's load results. On load, it stores a mute-until timestamp if the ad has a
 * frequency limit, then shows the ad dialog with the ad unit id and the loaded ad. On failure, it
 * only runs the dismiss callback. Impressions post an event, and clicks do nothing.
 */
package home.dialogs

import nativeads.NativeAd as GoogleMaterialAd
import ad.view.AdLoadListener
import ad.view.AdViewModel
import app.dialogs.EmptyState
import app.model.AdModel
import navigation.Navigation
import korlibs.time.DateTime
import app.result.DateParser
import app.route.AdDialogRoute
import app.util.helpers.postPrefixedEvent
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.home.presentation.HomeViewModel

internal class AdDialogListener internal constructor(
    private val adInfo: AdModel,
    private val activity: HomeActivity,
    private val viewModel: HomeViewModel,
    private val onDismiss: () -> Unit,
) : AdLoadListener {
    override val isActive = false

    override fun onAdImpression(ad: GoogleMaterialAd?) = postPrefixedEvent("AdDialog", EmptyState)

    override fun onAdLoaded(ad: GoogleMaterialAd) {
        // The stored value is now plus the rule's period, formatted with DateParser's default
        // format. For example, a one-day period stores this time tomorrow.
        adInfo.frequencyLimit?.let { rule ->
            viewModel.tracker.putString(
                "MapAdMutedUntil",
                DateParser.defaultFormat().format(DateTime.nowLocal() + rule.period)
            )
        }
        Navigation.from(activity).showDialog(AdDialogRoute, null, AdViewModel(adInfo.unit.id, ad), false)
    }

    override fun onAdFailedToLoad() = onDismiss()
    override fun onAdClicked(ad: GoogleMaterialAd?) = Unit
}
