/*
 * Computes the banner's initial visibility for InfoCardViewModelImpl from the session user and the
 * stored dismissal date. With a pass, the banner shows when no date is stored or the text fails to
 * parse. Otherwise it shows only once a month has passed since the dismissal.
 */
package app.infocard

import app.drawing.PreferenceUtils as PreferenceHelper
import app.format.currentInstant
import app.result.DateParser
import app.session.UserSession
import app.core2.AppGlobals
import kotlinx.coroutines.flow.MutableStateFlow
import korlibs.time.DateFormat
import korlibs.time.DateTime
import korlibs.time.TimeSpan
import korlibs.time.milliseconds

class InfoCardVisibility(
    val viewModel : InfoCardViewModelImpl
) : () -> MutableStateFlow<Boolean> {
    override operator fun invoke() : MutableStateFlow<Boolean> {

        val user = UserSession.userLazy.value

        // Only users with a pass get the card
        val show = if (user?.pass != null) {

            val dismissHistory = PreferenceHelper.getString(AppGlobals.prefs, "DETAILS_CARD_INFORMATION_DISMISSED_DATE")
            if (dismissHistory != null) {

                val decode = runCatching { DateParser.parse(dismissHistory, DateFormat.FORMAT1) }.getOrNull()
                if (decode != null) {

                    // add(1, 0.0) adds one month and no milliseconds. For example, a banner
                    // dismissed on 10 March shows again once now is later than 10 April.
                    val duration = DateTime(decode).add(1, 0.0)

                    duration < DateTime.now()
                } else {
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
