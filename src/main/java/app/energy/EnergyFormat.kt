package app.energy

import androidx.car.app.utils.p_2

/** A charge's energy in kWh, rounded to two decimals, as the charge details show it. */
fun formatEnergy(energy: Double): String = "${p_2.h(energy, 2)}\u202FkWh"
