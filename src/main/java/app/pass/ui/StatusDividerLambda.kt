/*
 * Builds, for each RechargeModel, a composable that draws a SecondaryActionButton padded 8dp on
 * top and end, fed by rememberStatusModel of the pass's display status.
 */
package app.pass.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.RechargeModel
import app.model.RechargePassModel
import app.tasks.toDisplayStatus
import app.ui.components.SecondaryActionButton

internal object StatusDividerLambda {
    /**
     * The RechargePassModel cast sits inside the lambda, so a different model type fails with
     * ClassCastException at composition, not when invoke is called.
     */
    operator fun invoke(status: RechargeModel): @Composable () -> Unit = {
        SecondaryActionButton(
            Modifier.padding(top = 8.dp, end = 8.dp),
            rememberStatusModel((status as RechargePassModel).pass.toDisplayStatus()),
        )
    }
}
