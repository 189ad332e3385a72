/*
 * A list adapter over strings that creates a TitleVH for each holder, passing the stored click
 * callback, which takes an Integer, the padding and the parent group. The constructor that takes a
 * mask supplies a default padding and delegates to the four-argument constructor.
 */
package com.norvirio.android.views.pickers;

import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.lorravo.androcket_framework.adapters.ListAdapter;
import com.norvirio.android.views.recyclerViews.viewHolders.TitleVH;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TitleAdapter extends ListAdapter<String> {
    private final int padding;
    private final Function1<Integer, Unit> click;

    public TitleAdapter(ContextWrapper contextWrapper, List data, int padding, Function1 click, int mask, DefaultConstructorMarker marker) {
        // Bit 4 in mask means padding was omitted, so 0 is used: mask 4 with padding 16 yields 0,
        // while mask 0 keeps 16.
        this(contextWrapper, data, (mask & 4) != 0 ? 0 : padding, click);
    }

    public TitleAdapter(ContextWrapper contextWrapper, List<String> data, int padding, Function1<? super Integer, Unit> click) {
        // remaining adapter options keep their defaults
        super(data, contextWrapper, false, false, false, null, 60, null);
        this.padding = padding;
        this.click = (Function1<Integer, Unit>) click;
    }

    @Override
    public TitleVH getDataVH(ViewGroup v, int viewType) {
        // Nothing is inflated here; the parent group itself goes to TitleVH.
        return new TitleVH(this.click, this.padding, v);
    }
}
