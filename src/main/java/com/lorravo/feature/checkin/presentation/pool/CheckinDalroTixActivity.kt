/*
 * Activity that hosts the check-in fragment. It only runs when the check-in feature flag is on.
 * Before the fragment is shown, it is passed with the activity's fragment arguments to o_2.O.
 */
package com.lorravo.feature.checkin.presentation.pool

import androidx.car.app.utils.o_2
import baseactivity.FragmentHostActivity
import common.AnalyticsContext
import features.FeatureFlags
import dalrotix.CheckinDalroTixFragment

class CheckinDalroTixActivity : FragmentHostActivity() {
    override val analyticsContext: AnalyticsContext
        get() = AnalyticsContext.screen(AnalyticsContext.checkin())

    override fun isFeatureEnabled() = FeatureFlags.isCheckinEnabled()

    override fun setupFragment() {
        val fragment = CheckinDalroTixFragment()
        o_2.O(fragment, fragmentArguments())
        showFragment(fragment)
    }
}
