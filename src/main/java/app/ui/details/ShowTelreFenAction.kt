/*
 * Removes the given waiting-station model from TelreFenFilter right away, outside the posted
 * block. Then it posts a block to the ConnectorDetailsBottomSheet. That block gives haptic
 * confirmation, opens TelreFenViewRoute with the model, and finishes the sheet. The sheet finishes
 * with RESULT_OK and a "finish" extra set to true.
 */
package app.ui.details

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.HapticFeedbackConstants
import app.charging.model.TelreFenWaitingStationModel
import app.core.TelreFenFilter
import navigation.Navigation
import app.route.TelreFenViewRoute
import app.util.helpers.postTypedEvent
import navigation.navigate
import com.lorravo.feature.connector.details.presentation.ConnectorDetailsBottomSheet

object ShowTelreFenAction : (TelreFenWaitingStationModel) -> Unit {
    override fun invoke(telreFen: TelreFenWaitingStationModel) {
        TelreFenFilter.removeTelreFen(telreFen)

        postTypedEvent<ConnectorDetailsBottomSheet> {
            // HapticFeedbackConstants.CONFIRM exists only from API 30 (R), so older devices skip
            // the haptic feedback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.decorView.rootView.performHapticFeedback(
                    HapticFeedbackConstants.CONFIRM
                )
            }

            Navigation.navigatorOf(this).navigate(
                route = TelreFenViewRoute.ROUTE,
                arg = TelreFenViewRoute.Args(telreFen, true),
                cancellable = false
            )

            setResult(Activity.RESULT_OK, Intent().putExtra("finish", true))
            finish()
        }
    }
}
