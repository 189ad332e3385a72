/*
 * A flexbox layout manager for RecyclerView. Apart from its two pass-through constructors, it only
 * overrides generateLayoutParams.
 */
package com.veldedor.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class SafeFlexboxLayoutManager : FlexboxLayoutManager {


    constructor(context: Context?, flexDirection: Int) : super(context, flexDirection)

    /**
     * Whatever LayoutParams type is passed in, a new FlexboxLayoutManager.LayoutParams is always
     * built from it.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return FlexboxLayoutManager.LayoutParams(lp)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )
}
