/*
 * Provides the success-recharge tip as one stored composable lambda. It delegates to a private
 * object whose content lambda is created on first access. The tip is a full-width StatusIconText
 * with 16dp horizontal padding, the InfoCircle icon, and the tip string styled by
 * TextStyles.smallCaption.
 */
package app.datepicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.drawing.TextStyles
import app.planner.StatusIcon
import app.planner.StatusIconText
import com.norvirio.android.R

object RechargeTipComposables {

    val rechargeTipLambda: @Composable () -> Unit = {
        RechargeTipContent.instance()
    }

    private object RechargeTipContent {
        val instance: @Composable () -> Unit = {
            StatusIconText(
                text = TextStyles.smallCaption(stringResource(R.string.tips_success_recharge)),
                icon = StatusIcon.InfoCircle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }
    }

}
