package energy

/**
 * Reloads pool details for the stored id and slug, with no load source.
 */
class RetryAction(
    private val viewModel: DetailsViewModel,
    private val poolId: Long?,
    private val poolSlug: String?
) : () -> Unit {
    override fun invoke() {
        viewModel.loadDetails(poolId, poolSlug, null)
    }
}
