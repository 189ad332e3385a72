package app.ui.itemlist

import app.report.wizard.ReportWizardCallbacks
import report.ReportReason

/** A tap on one reason of the not-working page: the wizard takes it as the reported trouble. */
class ReportPageOpenHandler(private val listener: ReportWizardCallbacks, private val reason: ReportReason) : () -> Unit {
    override fun invoke() = listener.setErrorState(reason)
}
