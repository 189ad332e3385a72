/*
 * The result of a call: success carries nothing, failure carries its throwable.
 */
package results

sealed class Outcome {
    object Success : Outcome()
    class Failure(val error: Throwable) : Outcome()
}
