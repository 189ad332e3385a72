/*
 * Hosts one child fragment picked from the route arguments and, whenever RatingsModel emits, maps
 * its ratings and opens the ratings dialog over it. The args delegate feeds the fragment getter,
 * so the screen shown depends only on which Args variant the route carries.
 */
package com.lorravo.feature.pool.list.presentation

import androidx.fragment.app.Fragment
import app.di3.ComposeHostFragment
import com.lorravo.core.utils.extensions.exceptions.CodeException
import app.di8.AppStartup
import app.ratings2.RatingsModel
import app.util.helpers.collectForViewModel
import mappers.RatingMapper
import navigation.Navigation
import app.dialogs2.RatingsDialogRoute
import routes.EmptyPoolListFragmentRoute
import routes.PoolListFragmentRoute
import routes.PoolListRoute
import navigation.routeArgs
import utils.ScreenUtils
import app.core2.TransitionAnim

class PoolListActivity : ComposeHostFragment() {

	private val args: PoolListRoute.Args by routeArgs(PoolListRoute)

	override fun observeEvents() {
		super.observeEvents()

		collectForViewModel(RatingsModel::class) { value ->
			val rating = RatingMapper(value.ratings)
			Navigation.navigator(this).navigate(
				RatingsDialogRoute,
				RatingsDialogRoute.Args(rating, true, false),
				false
			)
		}
	}

	override fun initViews() {
		// Read only for its side effect; the value is discarded.
		AppStartup.lazyStartup.value
	}

	override val transitions: TransitionAnim
		get() = TransitionAnim.orDefault(TransitionAnim.slideUp)

	override fun isFullScreen(): Boolean = ScreenUtils.isTablet()

	/**
	 * Content passes its pool id to the list fragment; Empty and Contributions open fragments with
	 * no arguments; any other variant throws.
	 */
	override val fragment: Fragment
		get() = when (val state = args) {
			is PoolListRoute.Args.Content -> Navigation.createFragment(
				PoolListFragmentRoute,
				PoolListFragmentRoute.Args(state.poolId)
			)

			is PoolListRoute.Args.Empty -> Navigation.createFragment(EmptyPoolListFragmentRoute)
			is PoolListRoute.Args.Contributions -> Navigation.createFragment(routes.ContributionListFragmentRoute)
			else -> throw CodeException("No fragment to show for listing")
		}
}
