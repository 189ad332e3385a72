/*
 * Wraps a charge-compatibility model as a use-case response and exposes it through the shared
 * content property.
 */
package app.usecases

import app.charge.model.ChargeCompatibilityModel

data class ChargeCompatibilityResponse(
    override val content: ChargeCompatibilityModel
) : UseCaseResponse {
    override fun toString(): String = "GetChargeCompatibilityUCResponse(content=$content)"
}
