/*
 * Dialog page for saved contributions. Its title comes from a string resource, and its items are
 * the filter state store's item flow.
 */
package app.vellevik.ui

import app.cache.FilterStateStore

import com.norvirio.android.R

import feature.contribution.ContributionStore

import app.core2.ResourceAccess.ResourceHelpers

import app.dialogs.DialogComposeView

internal class SavedContributionsPage(
    private val viewModel: ContributionStore,
    private val contributionRepository: FilterStateStore,
) : DialogComposeView(),
    VelleVikListPage {
    /**
     * A getter with no backing field, so the string resource is looked up again on each read.
     */
    override val title: String get() = ResourceHelpers.getStringRes(this, R.string.chargingpools_saved_contributions)

    override val poolsFlow get() = contributionRepository.getItemsFlow()
}
