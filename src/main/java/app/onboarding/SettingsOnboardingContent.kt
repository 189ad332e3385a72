/*
 * Shows an onboarding bubble that asks for planner preferences, with its button wired to the
 * listener's `onSettingsOnboardingClick`.
 */
package app.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.prireza.UIBubbleViewModel
import app.routeplanner.RoutePlanListener
import com.norvirio.android.R

internal class SettingsOnboardingContent(private val listener: RoutePlanListener) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Unlike the vehicle card, this one uses a fixed offset of 20 dp, so it does not depend on
        // any measured height.
        OnboardingCard(
            UIBubbleViewModel(
                stringResource(R.string.indicate_preferences),
                stringResource(R.string.apply_settings_to_planner),
                stringResource(R.string.ok_got_it),
                listener::onSettingsOnboardingClick,
            ), 20f
        )
    }
}
