/*
 * When run, reports the editable's current text only if its length differs from the stored length,
 * then records that length.
 */
package app.drawing

import android.text.Editable
import kotlin.jvm.internal.Ref

public class TextChangeAction(
    public val editable: Editable,
    public val lastLength: Ref.IntRef,
    public val onChanged: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        if (editable.length != lastLength.element) {
            lastLength.element = editable.length
            onChanged.invoke(editable.toString())
        }
    }
}
