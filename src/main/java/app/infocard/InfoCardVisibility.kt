package app.infocard

import app.drawing.PreferenceHelper
import app.format.currentInstant
import app.result.DateParsing
import app.session.UserSession
import app.core2.AppGlobals
import kotlinx.coroutines.flow.MutableStateFlow

class InfoCardVisibility(
    val viewModel : InfoCardViewModelImpl
) : () -> MutableStateFlow<Boolean> {
    /**
     * Computed once, through the lazy delegate in InfoCardViewModelImpl.
     */
    override operator fun invoke() : MutableStateFlow<Boolean> {

        val user = UserSession.userLazy.value

        // Only users with a pass get the card
        val show = if (user?.pass != null) {

            // Holds the timestamp that hideInformationCard writes when the user dismisses the
            // card.
            val dismissHistory = PreferenceHelper.getString(AppGlobals.prefs, "DETAILS_CARD_INFORMATION_DISMISSED_DATE")
            if (dismissHistory != null) {

                val decode = DateParsing.tryParse(dismissHistory, u00.g_2.h)
                if (decode != null) {

                    // Adds 1 unit to the stored dismissal date to get the re-show threshold.
                    val duration = u00.c_2.a(decode.a, 1, u00.q_2.a_2.c(0))

                    // The card shows again only once that threshold is earlier than the current
                    // instant.
                    u00.c_2.w(duration, u00.q_2.a_2.c(decode.b)).compareTo(currentInstant().a()) < 0
                } else {
                    // An unparseable stored value is treated as if the card was never dismissed.
                    true
                }
            } else {
                true
            }
        } else {
            false
        }

        return MutableStateFlow(show)
    }
}
