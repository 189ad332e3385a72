package com.lorravo.androcket_ui

import android.content.ContextWrapper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** One entry of the toolbar's option menu: an icon, or its title as text when it has none. */
data class OptionItem(val id: Int, val title: String? = null, val icon: Int? = null)

/** The view of an option without an icon: its title. */
class OptionItemTextFactory(private val item: OptionItem, private val toolbar: AppToolbar, private val context: ContextWrapper, private val onSelected: (OptionItem) -> Unit) : () -> View {
    override fun invoke(): View = TextView(context).apply { text = item.title; gravity = Gravity.CENTER }
}

/** The view of an option with an icon. */
class OptionItemIconFactory(private val item: OptionItem, private val toolbar: AppToolbar, private val context: ContextWrapper, private val onSelected: (OptionItem) -> Unit) : (Int) -> View {
    override fun invoke(icon: Int): View = ImageView(context).apply { setImageResource(icon); contentDescription = item.title }
}

/** A tap on an option reports the option. */
class OptionItemClickListener(private val item: OptionItem, private val toolbar: AppToolbar, private val context: ContextWrapper, private val onSelected: (OptionItem) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = onSelected(item)
}

/** The navigation icon when none is given: a close cross, or the back arrow. */
class NavigationIconProvider(private val close: Boolean) : () -> Int {
    override fun invoke() = if (close) R.drawable.design_ic_close else androidx.appcompat.R.drawable.abc_ic_ab_back_material
}

/** A given navigation icon is used as it is. */
object NavigationIconDefaults : (Int) -> Int {
    override fun invoke(icon: Int) = icon
}

/** The navigation icon goes back through the activity. */
class NavigationClickListener(private val activity: AppCompatActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.onBackPressedDispatcher.onBackPressed()
}
