/*
 * Gathers every listener interface the settings UI calls back into (ads, review actions, links,
 * lists, settings, distance and speed units, theme, pass, newsletter and account) and adds
 * openSection, so a single implementer such as HomeFragment receives every callback.
 */
package home

import ad.view.AdUiListener
import app.account.ui.AccountListener
import app.account.ui.DistanceUnitListener
import app.account.ui.LinkListener
import app.account.ui.ListListener
import app.account.ui.NewsletterListener
import app.account.ui.PassListener
import app.account.ui.SettingsListener
import app.account.ui.SpeedUnitListener
import app.account.ui.ThemeListener
import app.analytics.events.OpenSectionEvent
import app.review.ui.ReviewActionListener

interface HomeViewContract : AdUiListener, ReviewActionListener, LinkListener, ListListener, SettingsListener, DistanceUnitListener, SpeedUnitListener, ThemeListener, PassListener, NewsletterListener, AccountListener {
    fun openSection(section: OpenSectionEvent.Section)
}
