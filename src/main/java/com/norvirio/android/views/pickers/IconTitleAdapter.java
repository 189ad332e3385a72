/*
 * A list adapter over IconTitleData items that builds an IconTitleVH for each new view holder. It
 * passes along the click callback, the rounded and center-cropped flags, and a view inflated from
 * the stored layout. The six-argument constructor stores these settings. The constructor that
 * takes a mask fills in omitted arguments and then delegates to it.
 */
package com.norvirio.android.views.pickers;

import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.lorravo.androcket_extensions.ViewGroupExtensions;
import com.lorravo.androcket_framework.adapters.ListAdapter;
import com.norvirio.android.R;
import com.norvirio.android.views.recyclerViews.viewHolders.IconTitleData;
import com.norvirio.android.views.recyclerViews.viewHolders.IconTitleVH;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IconTitleAdapter extends ListAdapter<IconTitleData> {
    private final Function1<IconTitleData, Unit> click;
    private final boolean rounded;
    private final boolean centerCropped;
    private final int layout;

    public IconTitleAdapter(ContextWrapper contextWrapper, List data, Function1 click, boolean rounded, boolean centerCropped, int layout, int mask, DefaultConstructorMarker marker) {
        // Each mask bit marks an argument the caller left out: 8 sets rounded to false, 0x10 sets
        // centerCropped to true, and 0x20 selects view_icon_title. Example: mask 0x18 with rounded
        // true gives rounded false, centerCropped true and the layout as passed.
        this(contextWrapper, data, click, (mask & 8) != 0 ? false : rounded, (mask & 0x10) != 0 ? true : centerCropped, (mask & 0x20) != 0 ? R.layout.view_icon_title : layout);
    }

    public IconTitleAdapter(ContextWrapper contextWrapper, List<IconTitleData> data, Function1<? super IconTitleData, Unit> click, boolean rounded, boolean centerCropped, int layout) {
        // remaining adapter options keep their defaults
        super(data, contextWrapper, false, false, false, null, 60, null);
        this.click = (Function1<IconTitleData, Unit>) click;
        this.rounded = rounded;
        this.centerCropped = centerCropped;
        this.layout = layout;
    }

    @Override
    public IconTitleVH getDataVH(ViewGroup v, int viewType) {
        // Called for each new holder; the layout is inflated with v as the parent.
        return new IconTitleVH(this.click, this.rounded, this.centerCropped, ViewGroupExtensions.inflate(v, this.layout));
    }
}
