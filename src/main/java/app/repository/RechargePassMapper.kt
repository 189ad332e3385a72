/*
 * Wraps each Pass in a RechargePassModel; usable as a plain function value.
 */
package app.repository

import app.model.Pass
import app.model.RechargePassModel

object RechargePassMapper : (Pass) -> RechargePassModel {
    override fun invoke(pass: Pass) = RechargePassModel(pass)
}
