package com.lorravo.feature.vehicle.presentation

import android.content.Context
import android.content.Intent
import app.presentation.sheets.IntentFactory

/** Opens the brand, model and version picker (VehicleRoute). */
internal object VehicleIntentFactory : (Context) -> Intent {
    override fun invoke(ctx: Context): Intent = IntentFactory.createIntent(ctx, VehicleActivity::class.java)
}
