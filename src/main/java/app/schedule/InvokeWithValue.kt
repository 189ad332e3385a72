/*
 * Binds a SlotRange to an action so it can run without arguments.
 */
package app.schedule

import time.SlotRange

class InvokeWithValue(
    val action: (SlotRange) -> Unit,
    val scope: SlotRange
): () -> Unit {
    override fun invoke() {
        action(scope)
    }
}
