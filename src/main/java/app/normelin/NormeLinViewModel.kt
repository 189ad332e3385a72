/*
 * Derives the sheet's title and empty-state message from the RechargeState it is built with. Both
 * getters recompute on every read. PUBLIC gets a plural title and the public empty text. Every
 * other state falls to the else branch, which uses a formatted title and the domestic text. Each
 * empty-state action posts the same RechargeMeanDefault event to NormeLinFragment.
 */
package app.normelin

import app.dialogs.DialogComposeView
import app.model.RechargeState
import app.ui.StatusMessage
import business.contact.businessContactSheet
import com.norvirio.android.R
import app.util.helpers.postTypedEvent
import recharge.RechargeMeanDefault
import text.FormatText
import text.PluralText
import text.Text

internal class NormeLinViewModel(
    private val state: RechargeState,
) : DialogComposeView(), NormeLinUiState {

    override val title: Text
        get() = when (state) {
            RechargeState.PUBLIC -> PluralText(R.plurals.generic_charge, 999)
            else -> FormatText(R.string.home_charging_box, 124)
        }

    override val emptyState: StatusMessage
        get() = when (state) {
            RechargeState.PUBLIC -> {
                ctx.businessContactSheet(ctx.getString(R.string.charges_business_public_empty_content)) {
                    // Posting to NormeLinFragment lets the fragment open the sales email;
                    // both states post the same event.
                    postTypedEvent(NormeLinFragment::class, RechargeMeanDefault())
                }
            }
            else -> {
                // Differs from the PUBLIC branch only in the body text resource.
                ctx.businessContactSheet(ctx.getString(R.string.charges_business_domestic_empty_content)) {
                    postTypedEvent(NormeLinFragment::class, RechargeMeanDefault())
                }
            }
        }
}
