/*
 * Shows a two-page pager, the pool list and the favorites, kept in step with HomeListVM's page
 * number in both directions. Down bindings push that number into the pager and write swipes back,
 * and bottom button clicks go to the VM.
 */
package com.norvirio.android.core.home.find.listing

import android.os.Bundle
import com.lorravo.androcket_extensions.asString
import com.lorravo.androcket_extensions.bind
import com.lorravo.androcket_extensions.onClick
import com.lorravo.androcket_framework.FragmentsPagerAdapter
import com.norvirio.android.R
import com.norvirio.android.base.BaseFragment
import com.norvirio.android.core.home.find.listing.all.PoolListFragment
import com.norvirio.android.core.home.find.listing.favorites.FavoritePoolsFragment
import kotlinx.android.synthetic.main.fragment_vellevik_list.*

internal class HomeListFragment: BaseFragment<HomeListVM>() {

    companion object {
        /**
         * Stores initialPos under the "initialPos" argument key, but the pager starts from
         * VM.pageNumber.
         */
        fun newInstance(initialPos: Int) = HomeListFragment().apply {
            arguments = Bundle().apply { putInt("initialPos", initialPos) }
        }
    }

    override val layoutRes = R.layout.fragment_vellevik_list
    override val statusBarColor = R.color.statusBarMap
    override val VM: HomeListVM by lazy { HomeListVM() }

    override fun processView() {

    }

    override fun processDownBindings() {
        VM.pageNumber.bind(aac) { viewPager_poolList.currentItem = it }
        // Page 0 is the list and page 1 the favorites, matching the tab title order; each page
        // change is written back to pageNumber, whose binding then sets the same item again.
        viewPager_poolList.setup(activity, adapter = FragmentsPagerAdapter(listOf(PoolListFragment.newInstance(), FavoritePoolsFragment.newInstance()), childFragmentManager), initialPosition = VM.pageNumber.get(), indicator = indicator_tabs_primary, tabLayout = tabLayout_primary, tabItem = R.layout.item_tab_primary, tabTitles = listOf(R.string.generic_actions_list.asString().toUpperCase(), R.string.generic_actions_favorites.asString().toUpperCase())) { position, _ ->
            VM.pageNumber.set(position)
        }
    }

    override fun processUpBindings() {
        bottomButton.onClick { VM.onBottomButtonClick() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
