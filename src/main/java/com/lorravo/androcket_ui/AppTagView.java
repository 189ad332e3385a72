/*
 * A single-line, ellipsized tag label built on AppTextView, with fixed padding and a rounded
 * background. Colors follow the plain flag. A plain tag gets white text on a fill of the tag
 * color. A non-plain tag gets text in the tag color on a transparent fill. Both are outlined in
 * the tag color. The constructor reads the tag attributes, applies layout and font, and then
 * colors the view. setColor and setRealColor recolor it later.
 */
package com.lorravo.androcket_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lorravo.androcket_core.CoreFonts;
import com.lorravo.androcket_extensions.DimensExtensionsKt;
import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_extensions.ViewClickBinder;

public class AppTagView extends AppTextView {

    /**
     * Field initializers run after AppTextView's constructor but before this class's
     * readAttributes call, so padding and radius are ready when it uses them.
     */
    private final float paddingVertical = DimensExtensionsKt.dpToPx(6);
    private final float paddingHorizontal = DimensExtensionsKt.dpToPx(8);
    private final float radius = DimensExtensionsKt.dpToPx(8);


    protected float getPaddingVertical() {
        return this.paddingVertical;
    }

    protected float getPaddingHorizontal() {
        return this.paddingHorizontal;
    }

    protected float getRadius() {
        return this.radius;
    }

    private Integer tagType;

    /**
     * A color resource id, or null when none has been set.
     */
    private Integer tagColor;

    private boolean tagPlain;

    /**
     * Tags are bold unless the tagBold attribute turns it off.
     */
    private boolean tagBold = true;

    protected Integer getTagType() {
        return this.tagType;
    }

    protected void setTagType(Integer num) {
        this.tagType = num;
    }

    protected Integer getTagColor() {
        return this.tagColor;
    }

    protected void setTagColor(Integer num) {
        this.tagColor = num;
    }

    protected boolean getTagPlain() {
        return this.tagPlain;
    }

    protected void setTagPlain(boolean z) {
        this.tagPlain = z;
    }

    protected boolean getTagBold() {
        return this.tagBold;
    }

    protected void setTagBold(boolean z) {
        this.tagBold = z;
    }

    private final void init(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AppResources.styleable.AppTagView);
            TypedArray typedArray2 = typedArray;
            // A missing attribute yields 0 before toNullableInt converts it.
            setTagType(FontUtils.toNullableInt(typedArray2.getInt(AppResources.styleable.AppTagView_tagType, 0)));
            setTagColor(FontUtils.toNullableInt(typedArray2.getResourceId(AppResources.styleable.AppTagView_tagColor, 0)));
            setTagPlain(typedArray2.getBoolean(AppResources.styleable.AppTagView_tagPlain, getTagPlain()));
            setTagBold(typedArray2.getBoolean(AppResources.styleable.AppTagView_tagBold, getTagBold()));
            typedArray.recycle();
        }
    }

    public void updateTagColors() {
        // TagColorUpdater is handed to ifNull for the case where no tag color is set. The lines
        // below unbox getTagColor, so they need it to be non-null by then.
        NullableExtensions.ifNull(getTagColor(), new TagColorUpdater(this));
        int intValue;
        // For example, a plain tag with color X gets white text, fill X and outline X. A non-plain
        // tag gets text X, a transparent fill and outline X.
        if (getTagPlain()) {
            intValue = AppResources.color.md_white_1000;
        } else {
            intValue = getTagColor();
        }
        setTextColor(FontUtils.getColor(intValue, null, 1, null));
        int intValue2;
        if (getTagPlain()) {
            intValue2 = getTagColor();
        } else {
            intValue2 = AppResources.color.transparent;
        }
        // Passes the chosen fill resource, the corner radius, the tag color resource and a 1dp
        // value.
        ViewClickBinder.setRoundedBackgroundRes(this, Integer.valueOf(intValue2), getRadius(), getTagColor(), Float.valueOf(DimensExtensionsKt.dpToPx(1)));
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {

        init(context, attributeSet);
        // Gravity 1 is CENTER_HORIZONTAL.
        setGravity(1);

        setPadding((int) getPaddingHorizontal(),
                (int) getPaddingVertical(),
                (int) getPaddingHorizontal(),
                (int) getPaddingVertical());
        Typeface typeface = CoreFonts.INSTANCE.getTypeface();
        if (typeface != null) {
            // Style 1 is Typeface.BOLD and 0 is NORMAL. With no core typeface, the font set by
            // AppTextView stays.
            setTypeface(typeface, getTagBold() ? 1 : 0);
        }
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        // Colors are applied last, once init has read the plain flag and the color.
        updateTagColors();
    }

    // Default-argument bridge: bit 2 of the mask keeps the current plain flag
    public static void setColor$default(AppTagView view, int i, boolean z, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setColor");
        }
        // For example, mask 0 uses z as given, while mask 2 ignores z.
        view.setColor(i, (mask & 2) != 0 ? view.getTagPlain() : z);
    }

    public final void setColor(int i, boolean z) {
        // The resource id is stored, so later updateTagColors calls keep using it.
        setTagColor(i);
        setTagPlain(z);
        updateTagColors();
    }

    public final void setRealColor(int i) {
        // Takes a color value rather than a resource and does not store it. A later
        // updateTagColors call therefore reverts to the stored tag color.
        setTextColor(i);

        ViewClickBinder.setRoundedBackground(this,
                Integer.valueOf(getTagPlain() ? i : FontUtils.getColor(AppResources.color.transparent, null, 1, null)),
                getRadius(), Integer.valueOf(i), Float.valueOf(DimensExtensionsKt.dpToPx(1)));
    }

    public AppTagView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // In edit mode none of the tag styling is applied.
        if (!isInEditMode()) {
            readAttributes(context, attributeSet);
        }
    }
}
