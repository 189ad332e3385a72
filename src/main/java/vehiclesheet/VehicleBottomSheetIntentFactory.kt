/*
 * A function object that turns a context into the explicit intent starting the vehicle list sheet
 * activity.
 */
package vehiclesheet

import android.content.Context
import android.content.Intent
import com.lorravo.core.presentation.bottomSheets.vehicle.VehiclesListBottomSheet

/** Opens the vehicle list sheet. */
object VehicleBottomSheetIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, VehiclesListBottomSheet::class.java)
}
