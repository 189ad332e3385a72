/*
 * Returns a composable yielding pass.iconRes(). The cast runs inside the lambda, so a non-pass
 * model throws ClassCastException only when the lambda runs.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import app.model.RechargeModel
import app.model.RechargePassModel
import app.model2.iconRes

internal object ResolveStatusLabelLambda {
    operator fun invoke(status: RechargeModel): @Composable () -> Int = {
        (status as RechargePassModel).pass.iconRes()
    }
}
