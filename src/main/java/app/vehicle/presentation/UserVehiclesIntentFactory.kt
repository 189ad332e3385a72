/*
 * Builds the Intent that opens UserVehiclesActivity from a Context through
 * IntentFactory.createIntent. As a (Context) -> Intent function object, it can be passed wherever
 * such a factory is expected.
 */
package app.vehicle.presentation

import android.content.Context
import android.content.Intent
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.user.vehicle.presentation.UserVehiclesActivity

internal object UserVehiclesIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context): Intent {
        return IntentFactory.createIntent(
            context,
            UserVehiclesActivity::class.java
        )
    }
}
