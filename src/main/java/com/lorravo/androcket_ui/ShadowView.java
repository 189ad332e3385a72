/*
 * Paints a two-stop linear gradient background so the view reads as a shadow edge. The gradient
 * runs from a black whose alpha comes from sStrength to the app's transparent colour, along a
 * direction set by sGravity. The constructor reads both attributes into fields, then builds and
 * sets the background once, and nothing here rebuilds it later.
 */
package com.lorravo.androcket_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.lorravo.androcket_extensions.FontUtils;

/**
 * View drawing a gradient from a translucent black to transparent, used as a shadow.
 */
public final class ShadowView extends View {

    /**
     * Direction code from sGravity; it stays 0, and so TOP_BOTTOM, when the attribute is absent.
     */
    private int gravity;
    /**
     * Shadow darkness level; 3 and any value outside 1, 2, 4 and 5 take the default branch of the
     * colour switch.
     */
    private int strength = 3;

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor the view gets no background at all.
        if (isInEditMode()){
            return;
        }
        applyBackground(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, AppResources.styleable.ShadowView);
        gravity = attributes.getInt(AppResources.styleable.ShadowView_sGravity, gravity);
        strength = attributes.getInt(AppResources.styleable.ShadowView_sStrength, strength);
        attributes.recycle();
    }

    private void applyBackground(Context context, AttributeSet attrs) {
        if (attrs != null){
            readAttributes(context, attrs);
        }
        int shadowColor;
        // In #AARRGGBB form the alpha byte falls step by step from strength 1 to 5, so 1 gives the
        // darkest shadow and 5 the faintest; a strength of 3, or for instance 7, lands in the
        // middle default.
        switch (strength){
            case 1:
                shadowColor = Color.parseColor("#40000000");
                break;
            case 2:
                shadowColor = Color.parseColor("#33000000");
                break;
            case 4:
                shadowColor = Color.parseColor("#1A000000");
                break;
            case 5:
                shadowColor = Color.parseColor("#0D000000");
                break;
            default:
                shadowColor = Color.parseColor("#26000000");
                break;
        }
        int transparent = FontUtils.getColor(AppResources.color.transparent, null, 1, null);
        Drawable drawable;
        GradientDrawable.Orientation orientation;
        switch (gravity){
            case 0:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 1:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 2:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 3:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            default:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
        }
        // The shadow colour is the first stop, so the dark side sits where the orientation starts,
        // for example the top edge for gravity 0.
        drawable = new GradientDrawable(orientation,
                new int[]{shadowColor,transparent});
        setBackground(drawable);
    }
}
