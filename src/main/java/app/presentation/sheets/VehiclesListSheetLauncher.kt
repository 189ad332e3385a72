/*
 * Builds an explicit Intent for VehiclesListBottomSheet from a Context, with no extras.
 */
package app.presentation.sheets

import android.content.Context
import com.lorravo.core.presentation.bottomSheets.vehicle.VehiclesListBottomSheet

val VehiclesListSheetLauncher = { it: Context ->
    IntentFactory.createIntent(it, VehiclesListBottomSheet::class.java)
}
