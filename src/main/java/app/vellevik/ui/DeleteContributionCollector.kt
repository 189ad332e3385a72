/*
 * Suspending callback that ignores its Unit argument and runs onCollected on every call.
 */
package app.vellevik.ui

internal class DeleteContributionCollector(
    private val onCollected: () -> Unit,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        onCollected()
    }
}
