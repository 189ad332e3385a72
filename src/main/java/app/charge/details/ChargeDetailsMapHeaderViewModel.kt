/*
 * Wraps a static map view model as a charge details header.
 */
package app.charge.details

import app.chargedetails.StaticMapViewModel

data class ChargeDetailsMapHeaderViewModel(val map: StaticMapViewModel) : ChargeDetailsHeader
