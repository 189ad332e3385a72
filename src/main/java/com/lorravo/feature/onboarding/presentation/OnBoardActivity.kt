/*
 * Shows a single onboarding page through ComposeActivity and handles the skip and back actions.
 * The navigator view model comes lazily from OnboardingRoute, the page text comes from that
 * route's arguments, and the activity's own view model comes from Koin. The composable gets the
 * backRequested flag of that view model, so back handling can set the flag rather than close the
 * screen.
 */
package com.lorravo.feature.onboarding.presentation

import androidx.compose.runtime.Composable

import base.BaseComposeActivity

import composecontent.content as lazyContent

import onboarding.onBoardingModules

import org.koin.androidx.viewmodel.ext.android.viewModel

import pages.OnBoardingPage

import routes.OnboardingRoute as OnBoardRoute

import navigation.routeArgs
import routing.lazyNavigator

import screen.ComposeActivity
import screen.OnBoardActivityAction
import screen.OnBoardActivityViewModel

import ui.LoaderConfig

class OnBoardActivity : BaseComposeActivity(), OnBoardActivityAction {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    val onBoardingViewModel: OnBoardRoute.OnBoardingViewModel by lazyNavigator(OnBoardRoute)

    private val onBoardingState: OnBoardRoute.OnBoardingState by routeArgs(this, OnBoardRoute)

    override val viewModel: OnBoardActivityViewModel by viewModel()

    /**
     * A new LoaderConfig is created on every read.
     */
    override val loaderConfig: LoaderConfig
        get() = LoaderConfig.create()

    // Triggers the lazy initialization of the feature's modules
    override fun observeTheme() {
        onBoardingModules.value
    }

    private val composeContent: Lazy<@Composable () -> Unit> = lazyContent {
        // The page list always has one page, built with null as its first argument plus the
        // route's headline and body.
        ComposeActivity(
            onBoardingViewModel.getTitle(),
            listOf(OnBoardingPage(null, onBoardingState.headline, onBoardingState.body)),
            onBoardingState.title,
            onBoardingState.subTitle,
            viewModel.backRequested,
            this
        )
    }

    override val content: @Composable () -> Unit
        get() = composeContent.value

    /**
     * OnSkip callback handling
     *
     */
    override fun onSkip() {
        // The onboarding state is updated before finish, so the update runs while the activity is
        // still open.
        onBoardingViewModel.updateBoardingState()
        finish()
    }

    /**
     * Flags the back request on the view model when the onboarding needs it, otherwise finishes.
     */
    override fun onBackRequested() {
        if (onBoardingViewModel.needToReturnForBackward(this)) {
            viewModel.backRequested.value = true
        } else finish()
    }
}
