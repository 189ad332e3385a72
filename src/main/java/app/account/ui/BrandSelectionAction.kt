/*
 * When invoked, opens the URL for LegalDocument.CGV through the view model's openLink.
 */
package app.account.ui

import app.legal.LegalDocument
import app.util.helpers.DayScheduleViewModel

class BrandSelectionAction(private val selector: DayScheduleViewModel) : () -> Unit {
    override fun invoke() = selector.openLink(LegalDocument.url(LegalDocument.CGV))
}
