package app.report

import android.content.Context
import android.content.Intent
import com.lorravo.feature.report.activity.ReportWizardActivity

/**
 * Builds the intent that opens the wizard to report a problem with a station.
 */
object ReportWizardLauncher : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, ReportWizardActivity::class.java)
}
