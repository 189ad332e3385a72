/*
 * Picks the action label for the payment screen: the add text when no payment mean exists, and the
 * edit text for any existing one.
 */
package app.payment3

import app.model.IdentifiedModel
import com.norvirio.android.R
import text.FormatText

internal object PaymentActionMapper : Function1<app.model.IdentifiedModel?, FormatText> {
  override operator fun invoke(it: IdentifiedModel?): FormatText = if (it == null) {
        FormatText(R.string.generic_actions_add)
    } else {
        FormatText(R.string.generic_actions_edit)
    }
}
