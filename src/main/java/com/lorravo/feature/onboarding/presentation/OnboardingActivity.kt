package com.lorravo.feature.onboarding.presentation

import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.footer.FooterListener
import app.route.HomeRoute
import navigation.Navigator
import onboarding2.OnboardingActivityUI
import onboarding2.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The first-run onboarding (OnboardingRoute): the four pages of [OnboardingViewModel] in a carousel
 * with its footer. Next moves one page on; skip, and the last page's two buttons, record that the
 * onboarding was seen and open the home screen.
 */
class OnboardingActivity : BaseActivity(), FooterListener {

    internal val viewModel: OnboardingViewModel by viewModel()

    override fun presenter(): DialogComposeView = viewModel

    override fun composeContent(): @Composable () -> Unit = { OnboardingActivityUI(viewModel, this) }

    private val onLastPage get() = viewModel.pageIndex.value >= viewModel.pageItems.value.lastIndex

    override fun onPageSelected(newIndex: Int) {
        viewModel.pageIndex.value = newIndex
    }

    /** Next on the first pages; "look at the nearest pools" on the last one. */
    override fun firstAction() {
        if (onLastPage) onSubmitted() else viewModel.pageIndex.value += 1
    }

    /** Skip on the first pages; "plan a first route" on the last one. */
    override fun secondAction() = onSubmitted()

    override fun onBack() = onSubmitted()

    override fun onSubmitted() {
        viewModel.navigator.putBoolean(ONBOARDING_DONE, true)
        Navigator.from(this).navigate(HomeRoute.HOME_ROUTE, null, true)
    }

    companion object {
        /** The storage key that tells the start the onboarding was seen. */
        const val ONBOARDING_DONE = "OnboardingDone"
    }
}
