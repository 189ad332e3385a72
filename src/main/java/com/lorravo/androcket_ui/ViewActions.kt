package com.lorravo.androcket_ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.widget.TextView
import com.lorravo.androcket_core.CoreFonts

/** Gives the text view the app's typeface when its own font family gave none. */
class FontFamilyApplier(private val view: TextView) : () -> Unit {
    override fun invoke() {
        CoreFonts.typeface?.let { view.typeface = it }
    }
}

/** Opens the text of the view as a web address. */
class WebsiteLinkifier(private val view: TextView, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        val text = view.text.toString().trim()
        val url = if (text.startsWith("http://") || text.startsWith("https://")) text else "https://$text"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/** Opens the dialer with the text of the view as the number. */
class PhoneLinkifier(private val view: TextView, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + view.text.toString().trim())))
    }
}

/** Writes an email to the text of the view as the address. */
class EmailLinkifier(private val view: TextView, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + view.text.toString().trim())))
    }
}

/** Gives a tag without a color the primary color. */
class TagColorUpdater(private val view: AppTagView) : () -> Unit {
    override fun invoke() {
        view.tagColor = AppResources.color.colorPrimary
    }
}

/** Hands the sheet's slide offset and new state to the two callbacks. */
class SheetStateCallback(
    private val behavior: BottomSheetBehavior<*>,
    private val sheet: PersistentBottomSheet,
    private val onSlide: (Float) -> Unit,
    private val onStateChanged: (Int) -> Unit
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) = onStateChanged.invoke(newState)
    override fun onSlide(bottomSheet: View, slideOffset: Float) = onSlide.invoke(slideOffset)
}

/** Hands the index of the tapped item to [onSelected], unless [selectionFilter] turns it down. */
class BottomBarSelectionListener(
    private val bar: AppBottomBar,
    private val selectionFilter: ((Int) -> Boolean)?,
    private val onSelected: (Int) -> Unit
) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val index = (0 until bar.menu.size()).indexOfFirst { bar.menu.getItem(it).itemId == item.itemId }
        if (selectionFilter?.invoke(index) == false) return false
        onSelected(index)
        return true
    }
}
