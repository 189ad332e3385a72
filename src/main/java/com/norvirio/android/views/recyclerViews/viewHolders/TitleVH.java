/*
 * Shows a string in the view_title layout with equal padding on all four sides. The holder
 * inflates its own view into the given parent. bind reapplies text, padding and the click listener
 * each time. The click callback and padding can both be reassigned later. A new padding shows only
 * at the next bind, while a new callback is used on the next tap because the listener reads the
 * field then.
 */
package com.norvirio.android.views.recyclerViews.viewHolders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorravo.androcket_extensions.DimensUtils;
import com.lorravo.androcket_extensions.ViewClickBinder;
import com.lorravo.androcket_extensions.ViewInflater;
import com.lorravo.androcket_framework.adapter.BaseViewHolder;
import com.norvirio.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TitleVH extends BaseViewHolder<String> {
    private Function1<? super Integer, Unit> click;
    private int padding;

    public TitleVH(Function1<? super Integer, Unit> click, int padding, ViewGroup v) {
        super(ViewInflater.inflate(v, R.layout.view_title));

        this.click = click;
        this.padding = padding;
    }

    public final Function1<Integer, Unit> getClick() { return (Function1<Integer, Unit>) click; }
    public final void setClick(Function1<? super Integer, Unit> value) { click = value; }
    public final int getPadding() { return padding; }
    public final void setPadding(int value) { padding = value; }

    @Override
    public void bind(String data) {
        TextView textView = itemView.findViewById(R.id.text_view_content);
        textView.setText(data);
        textView = itemView.findViewById(R.id.text_view_content);
        // The padding is converted with dpToPx and truncated to int for each side, so a fractional
        // pixel result rounds toward zero.
        textView.setPadding((int)DimensUtils.dpToPx(padding), (int)DimensUtils.dpToPx(padding), (int)DimensUtils.dpToPx(padding), (int)DimensUtils.dpToPx(padding));

        ViewClickBinder.setOnClick(itemView, v -> {
            // The callback may be null, in which case a tap does nothing. getPos is read at tap
            // time, so the position reflects the holder's current place.
            if (click != null) {
                click.invoke(getPos());
            }

            return Unit.INSTANCE;
        });
    }
}
