package app.energy

import app.math.Decimals

/** A charge's energy in kWh, rounded to two decimals, as the charge details show it. */
fun formatEnergy(energy: Double): String = "${Decimals.roundHalfUp(energy, 2)}\u202FkWh"
