/*
 * A Toolbar that installs itself as an AppCompatActivity's support action bar. It sets the title,
 * and either shows a navigation icon that is handled by a click listener or clears the home-as-up
 * indicator. Option items become views in an end-aligned horizontal container. That container is
 * created on first use and reused after that. Each setMenuItems call adds views to the container
 * and then re-attaches it as the toolbar's last child.
 */
package com.lorravo.androcket_ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_extensions.ViewClickBinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class AppToolbar extends Toolbar {
    private LinearLayout mOptionMenu;

    private final void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            // The styled attributes are obtained and recycled without reading any value.
            context.obtainStyledAttributes(attributeSet, AppResources.styleable.AppToolbar).recycle();
        }
    }

    // Lazily creates the end-aligned container holding the option items
    private final LinearLayout getOptionMenu() {
        if (this.mOptionMenu != null) {
            return this.mOptionMenu;
        }
        LinearLayout linearLayout2 = new LinearLayout(getContext());
        linearLayout2.setId(AppResources.id.toolbarMenu);
        // Orientation 0 is HORIZONTAL, and -2 below is WRAP_CONTENT.
        linearLayout2.setOrientation(0);
        LayoutParams layoutParams = new LayoutParams(-2, NullableExtensions.getMenuHeight());
        // 8388613 is Gravity.END, which puts the menu at the end side.
        layoutParams.gravity = 8388613;
        layoutParams.setMarginEnd((int) FontUtils.getDimension(AppResources.dimen.spacingS, null, 1, null));
        linearLayout2.setLayoutParams(layoutParams);
        this.mOptionMenu = linearLayout2;
        return this.mOptionMenu;
    }

    // First TextView among the toolbar's children
    private final TextView getTextView() {
        // IntRange includes both ends, so the last index equals the child count. getChildAt
        // returns null for that index, and the instanceof filter drops it.
        Iterable range = new IntRange(0, getChildCount());
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator it = range.iterator();
        while (it.hasNext()) {
            arrayList.add(getChildAt(((IntIterator) it).nextInt()));
        }
        Iterable<View> iterable = (List) arrayList;
        Collection arrayList2 = new ArrayList();
        for (View view : iterable) {
            if (view instanceof TextView) {
                arrayList2.add(view);
            }
        }
        // Returns null when no child is a TextView.
        return (TextView) CollectionsKt.firstOrNull((List) arrayList2);
    }

    public final void applyAttributes(Context context, AttributeSet attributeSet) {

        if (isInEditMode()) {
            return;
        }
        readAttributes(context, attributeSet);
    }

    // Default-argument bridge for setupWithActivity
    public static void setupWithActivity$default(AppToolbar toolbar, AppCompatActivity activity, String title, Integer navigationIcon,
            boolean z, boolean z2, int mask, Object marker) {
        // Bit 4 nulls navigationIcon, bit 8 clears z and bit 0x10 clears z2. For example, mask
        // 0x18 makes both flags false, so the up indicator is cleared.
        toolbar.setupWithActivity(activity, title, (mask & 4) != 0 ? (Integer) null : navigationIcon, (mask & 8) != 0 ? false : z,
                (mask & 0x10) != 0 ? false : z2);
    }

    public final void setupWithActivity(AppCompatActivity activity, String title, Integer navigationIcon, boolean z, boolean z2) {

        // Must come first so that getSupportActionBar returns the bar backed by this toolbar.
        activity.setSupportActionBar(this);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle((CharSequence) title);
        }
        if (z || z2) {
            // Uses the explicit icon or one resolved through ifNullElse, with
            // NavigationIconProvider built from z2 and NavigationIconDefaults. Clicks go to
            // NavigationClickListener, which is given the activity.
            setNavigationIcon(((Number) NullableExtensions.ifNullElse(navigationIcon, new NavigationIconProvider(z2), NavigationIconDefaults.INSTANCE)).intValue());
            setNavigationOnClickListener(new NavigationClickListener(activity));
            return;
        }
        ActionBar actionBar2 = activity.getSupportActionBar();
        if (actionBar2 != null) {
            // With neither flag set, the up indicator drawable is removed.
            actionBar2.setHomeAsUpIndicator((Drawable) null);
        }
    }

    public final void setMenuItems(ContextWrapper contextWrapper, List<OptionItem> items, Function1<? super OptionItem, Unit> onSelected) {

        // Items are added without clearing earlier ones, so a second call adds more views after
        // the first set.
        for (OptionItem item : items) {
            // The item's icon decides, through ifNullElse, which of the text or icon factories
            // builds the view.
            View view = NullableExtensions.ifNullElse(item.getIcon(), new OptionItemTextFactory(item, this, contextWrapper, onSelected), new OptionItemIconFactory(item, this, contextWrapper, onSelected));
            ViewClickBinder.setOnClick(view, new OptionItemClickListener(item, this, contextWrapper, onSelected));
            getOptionMenu().addView(view);
        }
        // Removing first keeps addView from throwing on a view that already has this parent, and
        // leaves the menu as the last child.
        removeView(getOptionMenu());
        addView(getOptionMenu());
    }

    public AppToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            applyAttributes(context, attributeSet);
        }
    }
}
