/*
 * Supplies a function that builds an explicit Intent opening OnboardingActivity from any given
 * Context.
 */
package onboarding

import android.content.Context
import android.content.Intent
import com.lorravo.feature.onboarding.presentation.OnboardingActivity

object OnboardingIntentFactory {
    val instance: (Context) -> Intent = {
        Intent(it, OnboardingActivity::class.java)
    }
}
