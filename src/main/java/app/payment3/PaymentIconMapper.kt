/*
 * Picks the payment action icon: a plus icon tinted by ThemeTextColorProvider when no payment mean
 * exists, otherwise an edit icon tinted by ThemeBackgroundColorProvider, and both providers
 * resolve to the same white.
 */
package app.payment3

import app.compose.image.ComposeImageResourceColored
import app.model.IdentifiedModel
import com.norvirio.android.R

internal object PaymentIconMapper : Function1<app.model.IdentifiedModel?, ComposeImageResourceColored> {
  override operator fun invoke(it: IdentifiedModel?): ComposeImageResourceColored = if (it == null) {
        ComposeImageResourceColored(R.drawable.design_ic_plus, app.payment3.ThemeTextColorProvider)
    } else {
        ComposeImageResourceColored(R.drawable.design_ic_edit, app.payment3.ThemeBackgroundColorProvider)
    }
}
