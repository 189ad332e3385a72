/*
 * Casts the activity to SyvoRoBottomSheet, throwing otherwise, and opens default vehicle selection
 * whose result a VehicleSelectListener sends back to that sheet.
 */
package syvoro

import app.dialogs.BaseActivity
import navigation.Navigator
import app.route.VehicleSelection
import com.lorravo.feature.pool.prices.presentation.syvoRo.SyvoRoBottomSheet

internal val observeVehicle = { Base: BaseActivity ->
    val sheet = Base as SyvoRoBottomSheet
    Navigator.of(sheet).navigateForResult(
        VehicleSelection.DEFAULT,
        VehicleSelectListener(bottomSheet = sheet)
    )
}
