/*
 * Holds three intent factories, each a singleton function from a Context to an Intent, so a route
 * can keep one as a value and call it when it opens. Each one asks IntentFactory.createIntent for
 * an intent to its own activity class: the simulator sheet, the connector picker or the vehicle
 * picker.
 */
package com.lorravo.feature.pool.prices.presentation.syvoRo

import android.content.Context
import android.content.Intent
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.pool.prices.presentation.syvoRo.connectors.SyvoRoConnectorPickerActivity
import com.lorravo.feature.pool.prices.presentation.syvoRo.vehicles.SyvoRoVehiclePickerActivity

/** Opens the cost simulator sheet (SyvoRoRoute). */
internal object SyvoRoIntentFactory : (Context) -> Intent {
    override fun invoke(ctx: Context): Intent = IntentFactory.createIntent(ctx, SyvoRoBottomSheet::class.java)
}

/** Opens the cost simulator's connector picker (ConnectorSelectionRoute). */
internal object SyvoRoConnectorPickerIntentFactory : (Context) -> Intent {
    override fun invoke(ctx: Context): Intent = IntentFactory.createIntent(ctx, SyvoRoConnectorPickerActivity::class.java)
}

/** Opens the cost simulator's vehicle picker (VehicleSelection). */
internal object SyvoRoVehiclePickerIntentFactory : (Context) -> Intent {
    override fun invoke(ctx: Context): Intent = IntentFactory.createIntent(ctx, SyvoRoVehiclePickerActivity::class.java)
}
