/*
 * Wraps a five-value combiner so it can be passed where a suspending function type is required.
 */
package app.drawing

// Runs a plain five-argument function as a suspending one
internal class CombineStateFlowsLambda(
    private val combiner: (
        value1: Any?,
        value2: Any?,
        value3: Any?,
        value4: Any?,
        value5: Any?,
    ) -> Any?,
) : suspend (Any?, Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Never suspends; it calls combiner directly and returns its result, null included, unchanged.
     */
    override suspend operator fun invoke(
        value1: Any?,
        value2: Any?,
        value3: Any?,
        value4: Any?,
        value5: Any?,
    ): Any? = combiner(value1, value2, value3, value4, value5)
}
