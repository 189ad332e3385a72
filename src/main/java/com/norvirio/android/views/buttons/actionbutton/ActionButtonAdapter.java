/*
 * Adapter for a list of action buttons, where each row shows a title and an icon and reports taps
 * by position through a callback. The adapter keeps the click function and hands it to every view
 * holder that getDataVH creates. The holder's bind fills one row from an ActionButton, dims
 * unselected rows, picks the icon source and wires the tap to the callback. The icon comes from a
 * tinted resource ID when getIcon is non-null; otherwise it is loaded from getIconURL.
 */
package com.norvirio.android.views.buttons.actionbutton;

import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import shared.data.list.DataList;

import shared.ui.res.R;

import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_extensions.ViewClickBinder;
import com.lorravo.androcket_framework.adapter.RocketViewHolder;
import com.lorravo.androcket_framework.adapter.RocketAdapter;
import com.lorravo.androcket_imageView.ImageLoaderKt;
import com.lorravo.androcket_ui.AppTextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ActionButtonAdapter extends RocketAdapter<ActionButton> {
    @Override
    public VH getDataVH(ViewGroup v, int type) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // The view type is ignored, so all rows use the same holder and layout, and all share the
        // adapter's click callback.
        return new VH(click, v);
    }

    public static final class VH extends RocketViewHolder<ActionButton> {
        @Override
        public void bind(final ActionButton data) {
            Intrinsics.checkParameterIsNotNull(data, "data");


            TextView view = (AppTextView) itemView.findViewById(R.id.text_actionButton_title);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.text_actionButton_title");
            (view).setText((CharSequence) data.getTitle());
            // Both branches set both views, so each bind fully replaces whatever alpha an earlier
            // bind left: 1.0 when selected, 0.5 otherwise.
            if (data.isSelected()) {
                ((ImageView) itemView.findViewById(R.id.image_actionButton_icon)).setAlpha(1.0F);
                ((AppTextView) itemView.findViewById(R.id.text_actionButton_title)).setAlpha(1.0F);
            } else {
                ((ImageView) itemView.findViewById(R.id.image_actionButton_icon)).setAlpha(0.5F);
                ((AppTextView) itemView.findViewById(R.id.text_actionButton_title)).setAlpha(0.5F);
            }

            // Without an icon resource the icon is loaded from its URL, otherwise from the resource with its tint
            NullableExtensions.ifNullOrElse(data.getIcon(), new Function0() {
                public Object invoke() {
                    loadIconFromUrl();
                    return Unit.INSTANCE;
                }

                public final void loadIconFromUrl() {
                    ImageView iconView = (ImageView) itemView.findViewById(R.id.image_actionButton_icon);
                    Intrinsics.checkExpressionValueIsNotNull(iconView, "itemView.image_actionButton_icon");
                    ImageLoaderKt.loadImage(iconView, getContextWrapper(), data.getIconURL(), false, 0.0F, null, null, null, null, 252, null);
                }

            }, new Function1() {
                // The generic entry point receives the icon ID boxed as an Integer, unboxes it and
                // hands it to the int overload below.
                public Object invoke(Object value) {
                    this.invoke(((Number) value).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(int iconID) {
                    ImageView iconView = (ImageView) itemView.findViewById(R.id.image_actionButton_icon);
                    Intrinsics.checkExpressionValueIsNotNull(iconView, "itemView.image_actionButton_icon");
                    // The tint comes from data.getIconColor(), so the icon's look depends on the
                    // ActionButton as well as the resource.
                    ImageLoaderKt.loadTintedImage(iconView, getContextWrapper(), (Integer) iconID, data.getIconColor());
                }
            });


            ViewClickBinder.onClick(itemView, new Function1() {
                public Object invoke(Object v) {
                    // The generic entry point casts its argument to View and forwards it; the View
                    // itself is not used.
                    this.invoke((View) v);
                    return Unit.INSTANCE;
                }

                public final void invoke(View it) {
                    // getPos() is called when the tap happens, not captured during bind, so the
                    // reported position is the one at tap time.
                    click.invoke(getPos());
                }

            });
        }

        private final Function1<Integer, Unit> click;



        public VH(Function1<? super Integer, Unit> click, ViewGroup v) {
            // Every row is inflated from item_details_tab into the parent v; the null checks below
            // can only run after this, since super must come first.
            super(com.lorravo.androcket_extensions.ViewGroupExtensions.inflate(v, com.norvirio.android.R.layout.item_details_tab));
            Intrinsics.checkParameterIsNotNull(click, "click");
            Intrinsics.checkParameterIsNotNull(v, "v");
            // The cast narrows the wildcard type so the stored callback can be called with an
            // Integer.
            this.click = (Function1<Integer, Unit>) click;
        }
    }

    public ActionButtonAdapter(ContextWrapper contextWrapper, DataList<ActionButton> data, Function1<? super Integer, Unit> click) {
        // The null checks for the arguments run only after this super call, which Java requires to
        // come first.
        super(data, contextWrapper, false, false, false, null, 60, null);
        Intrinsics.checkParameterIsNotNull(contextWrapper, "contextWrapper");
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(click, "click");

        this.click = (Function1<Integer, Unit>) click;
    }

    /**
     * Kept only so getDataVH can give it to each new holder.
     */
    private final Function1<Integer, Unit> click;

}
