/*
 * Builds a bare explicit intent that starts WizardActivity from the given context, with no extras.
 */
package destinations

import android.content.Context
import android.content.Intent
import com.lorravo.feature.wizard.presentation.WizardActivity

/** Opens [WizardDestination] on `WizardActivity`. */
object WizardIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context): Intent = Intent(context, WizardActivity::class.java)
}
