package com.lorravo.androcket_ui.viewPagers

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/** Titles the tabs in order. */
class TabTitleSetup(
    private val activity: Activity,
    private val maxWidth: Int?,
    private val titles: List<String>
) : (TabLayout) -> Unit {
    override fun invoke(tabs: TabLayout) {
        for (i in 0 until tabs.tabCount) {
            val tab = tabs.getTabAt(i) ?: continue
            titles.getOrNull(i)?.let { tab.text = it }
        }
    }
}

/** Reports each page change to [onPageChanged] as (previous page, new page) and keeps the pager's last position. */
class PageChangeListener(
    private val pager: AppViewPager,
    private val onPageChanged: ((Int, Int) -> Unit)?,
    private val activity: Activity
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        onPageChanged?.invoke(pager.lastPosition, position)
        pager.lastPosition = position
    }
}
