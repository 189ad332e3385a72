package com.lorravo.androcket_ui.pagerIndicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.lorravo.androcket_extensions.dpToPx
import com.lorravo.androcket_extensions.setRoundedBackgroundRes
import com.lorravo.androcket_ui.AppResources

/** A row of dots, one per page of a pager, the dot of the current page highlighted. */
class PagerIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** One dot per page of [pager]; the dots follow the pages as they change. */
    fun setViewPager(pager: ViewPager) {
        removeAllViews()
        val size = dpToPx(8).toInt()
        repeat(pager.adapter?.count ?: 0) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = setSelection(position)
        })
        setSelection(pager.currentItem)
    }

    fun setSelection(position: Int) {
        for (i in 0 until childCount) {
            val color = if (i == position) AppResources.color.colorPrimary else AppResources.color.md_grey_300
            getChildAt(i).setRoundedBackgroundRes(color, dpToPx(4), null, null)
        }
    }
}
