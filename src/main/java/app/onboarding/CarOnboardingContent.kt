/*
 * Shows an onboarding bubble that asks for a vehicle, with its button wired to the listener's
 * `onCarOnboardingClick`. The bubble's vertical offset follows the height stored in `heightState`,
 * so the bubble recomposes whenever that height changes.
 */
package app.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.stringResource
import app.prireza.UIBubbleViewModel
import app.routeplanner.RoutePlanListener
import app.ui.intToDp
import com.norvirio.android.R

internal class CarOnboardingContent(
    private val listener: RoutePlanListener,
    private val heightState: MutableIntState
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The offset is the stored height converted by `intToDp`, negated, plus 32 dp. For
        // example, 100 dp gives a top of -68 dp, which moves the card up by that much.
        OnboardingCard(
            UIBubbleViewModel(
                stringResource(R.string.generic_add_vehicle),
                stringResource(R.string.planner_need_vehicle),
                stringResource(R.string.ok_got_it),
                listener::onCarOnboardingClick
            ), -intToDp(heightState.intValue).value + 20 + 12
        )
    }
}
