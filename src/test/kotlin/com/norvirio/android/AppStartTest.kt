package com.norvirio.android

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.onboarding.presentation.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import testing.ComposeNodes

/** The start: App from the manifest, then the launcher activity, then what it opens, as the system would. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private fun follow(intent: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { ComposeNodes.settle() }
    }

    /** The first run shows the onboarding's pages; "next" goes through them and the last page's button opens home. */
    @Test
    fun theFirstRunShowsTheOnboardingPagesAndEndsOnTheHomeScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(App::class.java, app.javaClass)
        var shown = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        repeat(3) { if (shown !is OnboardingActivity) shown = follow(Shadows.shadowOf(shown).nextStartedActivity ?: return@repeat) }
        val onboarding = shown as OnboardingActivity
        assertTrue(ComposeNodes.texts(onboarding).toString(), "Welcome to Norvirio" in ComposeNodes.texts(onboarding))

        val pages = mutableListOf(onboarding.viewModel.pageIndex.value)
        while (Shadows.shadowOf(onboarding).nextStartedActivity?.also { shown = follow(it) } == null && pages.size < 10) {
            ComposeNodes.click(onboarding, "validate")
            pages += onboarding.viewModel.pageIndex.value
        }
        assertEquals(listOf(0, 1, 2, 3), pages.distinct())
        assertEquals(HomeActivity::class.java, shown.javaClass)

        // The onboarding was seen: the next start opens home straight away.
        shown = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        repeat(3) { if (shown !is HomeActivity) shown = follow(Shadows.shadowOf(shown).nextStartedActivity ?: return@repeat) }
        assertEquals(HomeActivity::class.java, shown.javaClass)
    }
}
