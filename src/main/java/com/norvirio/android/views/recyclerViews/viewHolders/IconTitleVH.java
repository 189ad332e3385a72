/*
 * Binds an IconTitleData row to a view with an icon and a title. The rounded and centerCropped
 * flags choose between three image-loading variants. Every variant sends the resource icon and
 * then the URL to the same ImageView, and flags the URL as SVG from its suffix. The icon is
 * clickable only when some image source is present. A spanned title, when set, overrides the plain
 * one. Each bind replaces the row click listener, so taps report the data of the latest bind.
 */
package com.norvirio.android.views.recyclerViews.viewHolders;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_extensions.ViewClickBinder;
import com.lorravo.androcket_framework.adapter.BaseViewHolder;
import com.lorravo.androcket_imageView.ImageLoaderKt;
import com.lorravo.androcket_imageView.ImageOptions;
import com.norvirio.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconTitleVH extends BaseViewHolder<IconTitleData> {
    private final Function1<IconTitleData, Unit> click;
    private final boolean rounded;
    private final boolean centerCropped;

    public IconTitleVH(Function1<? super IconTitleData, Unit> click, boolean rounded, boolean centerCropped, View v) {super(v);

        // The cast only narrows the wildcard, letting the field be invoked with the bound
        // IconTitleData.
        this.click = (Function1<IconTitleData, Unit>)click;
        this.rounded = rounded;
        this.centerCropped = centerCropped;
    }

    @Override
    public void bind(IconTitleData data) {
        // rounded is tested first, so when both flags are true the rounded variant is used.
        if (rounded) {
            ImageView iconView = itemView.findViewById(R.id.icon);
            ImageLoaderKt.loadImage(iconView, getContextWrapper(), data.getIcon());
            iconView = itemView.findViewById(R.id.icon);
            // The SVG flag is true only for a non-null URL ending in lowercase ".svg", so
            // "logo.svg" gives true and "logo.SVG" gives false.
            ImageLoaderKt.loadImage(iconView, getContextWrapper(), data.getIconURL(), null, null, null, data.getIconURL() != null && data.getIconURL().endsWith(".svg"));
        } else if (centerCropped) {
            ImageView iconView = itemView.findViewById(R.id.icon);
            ImageLoaderKt.loadImage(iconView, getContextWrapper(), data.getIcon());
            iconView = itemView.findViewById(R.id.icon);
            ImageLoaderKt.loadImage(iconView, getContextWrapper(), data.getIconURL(), data.getIconURL() != null && data.getIconURL().endsWith(".svg"));
        } else {
            ImageView iconView = itemView.findViewById(R.id.icon);
            ImageLoaderKt.loadImage(iconView, getContextWrapper(), data.getIcon());
            iconView = itemView.findViewById(R.id.icon);
            // This branch requests FIT_CENTER scaling through ImageOptions.
            ImageLoaderKt.loadImage(iconView, getContextWrapper(), data.getIconURL(), data.getIconURL() != null && data.getIconURL().endsWith(".svg"), 0.0F, null, null, null, new ImageOptions(ImageView.ScaleType.FIT_CENTER));
        }

        ImageView iconView = itemView.findViewById(R.id.icon);
        // The icon is clickable when either the URL or the resource icon is reported present.
        ViewClickBinder.setClickable(iconView, NullableExtensions.isPresent(data.getIconURL()) || NullableExtensions.isPresent(data.getIcon()));

        TextView titleView = itemView.findViewById(R.id.title);
        titleView.setText(data.getTitle());

        // The plain title is set first, so a null spanned title leaves it in place and a non-null
        // one overwrites it.
        SpannableString spannedTitle = data.getSpannedTitle();
        if (spannedTitle != null) {
            titleView = itemView.findViewById(R.id.title);
            titleView.setText(spannedTitle);
        }

        // The listener is reattached on every bind and captures this data, so a recycled holder
        // never reports a previous row.
        ViewClickBinder.setOnClick(itemView, v -> {
            click.invoke(data);

            return Unit.INSTANCE;
        });
    }
}
