package app.contribution2

import app.model.ContributionModel

/**
 * Drops the contribution already stored for the same pool and the stale ones,
 * then puts the new contribution first.
 */
class ContributionListUpdater(
    private val contribution: ContributionModel
) : (List<ContributionModel>) -> List<ContributionModel> {

    /**
     * With an empty input the result holds only the new contribution.
     */
    override fun invoke(itemsUpdate: List<ContributionModel>): List<ContributionModel> {
        val filtered = itemsUpdate.mapNotNull { item ->
            val shouldRemove = item.poolId == contribution.poolId ||
                    item.isStale

            // A pool keeps only one stored entry, because any older entry for the same poolId is
            // dropped.
            return@mapNotNull if (shouldRemove) null else item
        }

        // The new contribution goes first and the remaining items keep their order.
        val result = mutableListOf<ContributionModel>().apply {
            add(contribution)
            addAll(filtered)
        }

        return result
    }
}
