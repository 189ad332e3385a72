/*
 * Holds one e3.z_2 value and, for each semantics receiver it is invoked on, calls e3.o0_2.a with
 * that receiver and value.
 */
package app.schedule

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class SemanticsSetter(
    private val value: e3.z_2,
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        e3.o0_2.a(receiver, value)
    }
}
