package syvoro

import app.dialogs.ActivityAction
import app.ui.consumption.VehicleItem
import app.util.helpers.postTypedEvent
import com.lorravo.feature.pool.prices.presentation.syvoRo.SyvoRoBottomSheet

        /**
         * Ignores the vehicle item and posts an action to SyvoRoBottomSheet that opens
         * vehicle selection there.
         */
        val registerSheet = { it: VehicleItem ->
        postTypedEvent(
            SyvoRoBottomSheet::class,
            ActivityAction(observeVehicle)
        )
    }
