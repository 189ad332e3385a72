/*
 * A text view that applies app defaults: medium font size from fontM, a 1.25 line-spacing
 * multiplier and end ellipsizing. XML attributes can override these, set a font family, pick an
 * ellipsize mode and enable auto-link flags. The flags color the text with the primary color and
 * attach click handlers. Both constructors set the defaults before init, so attributes read there
 * replace them. In edit mode nothing beyond the defaults is applied.
 */
package com.lorravo.androcket_ui;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lorravo.androcket_extensions.FontExtensions;
import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_extensions.ViewClickBinder;

public class AppTextView extends AppCompatTextView {
    private boolean autoLinkEmail;
    private boolean autoLinkPhone;
    private boolean autoLinkWebsite;
    private int ellipsizeMode;
    private float lineSpacingExtra;
    private float lineSpacingMultiplier;
    private String fontFamily;
    private float textSize;

    /**
     * Each value falls back to its current field, so constructor defaults survive unless
     * overridden. fontFamily has no fallback and is null when absent.
     */
    private final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AppResources.styleable.AppTextView);

        ellipsizeMode = typedArray.getInt(AppResources.styleable.AppTextView_tvEllipsize, ellipsizeMode);
        autoLinkWebsite = typedArray.getBoolean(AppResources.styleable.AppTextView_tvWebsite, autoLinkWebsite);
        autoLinkPhone = typedArray.getBoolean(AppResources.styleable.AppTextView_tvPhone, autoLinkPhone);
        autoLinkEmail = typedArray.getBoolean(AppResources.styleable.AppTextView_tvEmail, autoLinkEmail);
        // getDimension returns pixels, matching the pixel setter used in init.
        textSize = typedArray.getDimension(AppResources.styleable.AppTextView_android_textSize, textSize);
        lineSpacingExtra = typedArray.getDimension(AppResources.styleable.AppTextView_android_lineSpacingExtra, lineSpacingExtra);
        lineSpacingMultiplier = typedArray.getFloat(AppResources.styleable.AppTextView_android_lineSpacingMultiplier, lineSpacingMultiplier);
        fontFamily = typedArray.getString(AppResources.styleable.AppTextView_android_fontFamily);
        typedArray.recycle();
    }

    private final void init(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            readAttributes(context, attributeSet);
        }
        ViewClickBinder.setTextSizePx(this, this.textSize);
        // With the defaults of 0 extra and 1.25 multiplier, lines are spaced at 1.25 times their
        // normal height.
        setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier);

        // toTypeface runs only when a family string was read. Otherwise null is handed to ifNull
        // with FontFamilyApplier.
        NullableExtensions.ifNull(this.fontFamily != null ? FontExtensions.toTypeface(this.fontFamily) : null, new FontFamilyApplier(this));
        TextUtils.TruncateAt at;
        // 0 means no ellipsizing, 1 means end, and 2 enables marquee first. Any other value falls
        // back to end; for example, a value of 5 gives END.
        switch (this.ellipsizeMode) {
            case 0:
                at = null;
                break;
            case 1:
                at = TextUtils.TruncateAt.END;
                break;
            case 2:
                ViewClickBinder.enableMarquee(this);
                at = TextUtils.TruncateAt.MARQUEE;
                break;
            default:
                at = TextUtils.TruncateAt.END;
                break;
        }
        setEllipsize(at);
        // Any one of the three flags recolors the text. The handlers are then attached in website,
        // phone, email order.
        if (this.autoLinkWebsite || this.autoLinkPhone || this.autoLinkEmail) {
            setTextColor(FontUtils.getColor(AppResources.color.colorPrimary, null, 1, null));
            if (this.autoLinkWebsite) {
                ViewClickBinder.setOnClick(this, new WebsiteLinkifier(this, context));
            }
            if (this.autoLinkPhone) {
                ViewClickBinder.setOnClick(this, new PhoneLinkifier(this, context));
            }
            if (this.autoLinkEmail) {
                ViewClickBinder.setOnClick(this, new EmailLinkifier(this, context));
            }
        }
    }

    public AppTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The fields have no initializers, so these assignments are the defaults init sees.
        this.ellipsizeMode = 1;
        this.textSize = FontUtils.getDimension(AppResources.dimen.fontM, null, 1, null);
        this.lineSpacingMultiplier = 1.25f;
        if (!isInEditMode()) {
            init(context, attributeSet);
        }
    }

    public AppTextView(Context context) {
        super(context);

        this.ellipsizeMode = 1;
        this.textSize = FontUtils.getDimension(AppResources.dimen.fontM, null, 1, null);
        this.lineSpacingMultiplier = 1.25f;
        if (!isInEditMode()) {
            init(context, null);
        }
    }
}
