package home.dialogs

import ad.model.GoogleMaterialAd
import ad.view.AdLoadListener
import ad.view.AdViewModel
import app.dialogs.EmptyState
import app.model.AdModel
import app.navigation.AdProvider
import app.navigation.launchWithAd
import app.result.DateFormatter
import app.result.DateParser
import app.result.plusMinutes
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
    /**
     * Always reports inactive.
     */
    override fun isActive() = false

    override fun onAdImpression(ad: GoogleMaterialAd) = postPrefixedEvent("AdDialog", EmptyState.Default)

    override fun onAdLoaded(ad: GoogleMaterialAd) {
        // With a mute rule, stores when map ads stop being muted: now plus rule.duration minutes,
        // e.g. 30 gives now + 30 min.
        adInfo.muteRule?.let { rule ->
            viewModel.tracker.putString(
                "MapAdMutedUntil",
                DateFormatter.format(System.currentTimeMillis().plusMinutes(0, rule.duration), DateParser.zone)
            )
        }
        // The route is launched only once an ad has loaded; a load failure just dismisses.
        AdProvider.from(activity).launchWithAd(AdDialogRoute) { AdViewModel(adInfo.unit.id, ad) }
    }

    override fun onAdFailedToLoad() = onDismiss()
    override fun onAdClicked(ad: GoogleMaterialAd) = Unit
}
