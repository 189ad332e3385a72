/*
 * Builds a button as a ConstraintLayout that inflates one of three layouts holding a text view and
 * an icon image, styled from XML attributes or setters. Construction first reads the attributes
 * into fields, then picks the layout from iconPosition, inflates it and pushes the stored text,
 * colours, sizes, padding, background and icon onto the child views. Before inflation the children
 * are not found, so most setters only store values; after it, they also update the views.
 * setLoading swaps the content for a progress bar and back, through the disabled flag that
 * updateIcon and updateTextVisibility also check.
 */
package com.lorravo.androcket_ui.buttons;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorravo.androcket_core.CoreFonts;
import com.lorravo.androcket_extensions.DimensUtils;
import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_extensions.StringExtensions;
import com.lorravo.androcket_extensions.ViewClickBinder;
import com.lorravo.androcket_extensions.ViewContextWrapper;
import com.lorravo.androcket_imageView.ImageLoaderKt;
import com.lorravo.androcket_ui.AppProgressBar;
import com.lorravo.androcket_ui.AppResources;
import com.lorravo.androcket_ui.LoadingExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppButton extends ConstraintLayout{

    public static final Companion Companion = new Companion();

    /**
     * True while loading; updateIcon and updateTextVisibility hide the icon and the text whenever
     * it is set.
     */
    private boolean disabled;
    /**
     * Progress bar shown by setLoading(true) and handed to ProgressDismissAction when loading
     * ends.
     */
    private AppProgressBar progressBar;

    private String text;

    private boolean multiline = true;
    private boolean adjustIcon;
    private boolean bold;

    // Default padding value
    private float btnPadding = DimensUtils.dpToPx(16);

    /**
     * Resource ids kept nullable; initAttrs passes 0 through nullIfZero before storing them.
     */
    private Integer defaultBackgroundDrawable;
    private Integer defaultBackgroundColor;
    /**
     * Holds a colour resource id, not a resolved colour value.
     */
    private int pressedBackgroundColor = AppResources.color.md_grey_300;

    private int borderColor = AppResources.color.transparent;
    private float borderWidth;

    /**
     * Per-corner radii in pixels; setupBackground expands them to eight values.
     */
    private float radiusTopLeft;
    private float radiusTopRight;
    private float radiusBottomRight;
    private float radiusBottomLeft;

    /**
     * A colour resource id, resolved through FontUtils.getColor each time it is applied to the
     * text view.
     */
    private int textColor = AppResources.color.md_white_1000;

    private Integer btnIcon;
    private Integer btnIconColor;

    // Default iconSize value
    private float iconSize = FontUtils.getDimension(AppResources.dimen.fontButton, null, 1, null);
    // Default textSize value
    private float textSize = FontUtils.getDimension(AppResources.dimen.fontButton, null, 1, null);

    /**
     * 1 selects the icon-left layout and a left text margin, 2 the icon-right ones, and any other
     * stored value, only 3 through setIconPosition, puts the icon on top. It must be final before
     * initView inflates, since a later change doesn't re-inflate.
     */
    private int iconPosition = 2;
    // Default iconPadding value
    private float iconPadding = DimensUtils.dpToPx(16);
    /**
     * A value of 1 makes initView replace all four radii with 999 before the background is built;
     * other values leave the radii alone.
     */
    private int transform;

    /**
     * With no attributes initView skips initAttrs and uses the field defaults alone.
     */
    public AppButton(Context context) {
        super(context);

        if (isInEditMode()){
            return;
        }
        initView(context, (AttributeSet) null);
    }

    /**
     * The same btnPadding goes on all four sides; setLoading overrides it with its own padding and
     * calls this again to restore it.
     */
    private final void applyPadding() {
        float btnPadding = this.btnPadding;
        ViewClickBinder.setPadding(this, btnPadding, btnPadding, btnPadding, btnPadding);
    }

    /**
     * Each attribute is read with the current field as fallback, so an unset attribute keeps its
     * default. Several setters called here also run setupBackground or applyPadding before the
     * layout exists; initView rebuilds the background from the final values afterwards.
     */
    private final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.styleable.AppButton, 0, 0);

        btnIcon = FontUtils.nullIfZero(typedArray.getResourceId(AppResources.styleable.AppButton_btnIcon, 0));
        btnIconColor = FontUtils.nullIfZero(typedArray.getResourceId(AppResources.styleable.AppButton_btnIconColor, 0));
        transform = typedArray.getInt(AppResources.styleable.AppButton_btnTransform, transform);

        setBtnPadding(typedArray.getDimension(AppResources.styleable.AppButton_btnPadding, btnPadding));
        setDefaultBackgroundColor(FontUtils.nullIfZero(typedArray.getResourceId(AppResources.styleable.AppButton_btnDefaultColor, 0)));
        setDefaultBackgroundDrawable(FontUtils.nullIfZero(typedArray.getResourceId(AppResources.styleable.AppButton_btnDefaultDrawable, 0)));

        setPressedBackgroundColor(typedArray.getResourceId(AppResources.styleable.AppButton_btnFocusColor, pressedBackgroundColor));

        setBold(typedArray.getBoolean(AppResources.styleable.AppButton_btnBold, bold));
        setMultiline(typedArray.getBoolean(AppResources.styleable.AppButton_btnMultiline, multiline));
        adjustIcon = typedArray.getBoolean(AppResources.styleable.AppButton_btnAdjustIcon, adjustIcon);

        setTextColor(typedArray.getResourceId(AppResources.styleable.AppButton_btnTextColor, textColor));

        setBorderColor(typedArray.getResourceId(AppResources.styleable.AppButton_btnBorderColor, borderColor));
        setBorderWidth(typedArray.getDimension(AppResources.styleable.AppButton_btnBorderWidth, borderWidth));

        // btnRadius is the fallback for every corner, so btnRadius=8dp with btnRadiusTopLeft=0
        // gives three rounded corners and one square one.
        float radius = typedArray.getDimension(AppResources.styleable.AppButton_btnRadius, 0f);
        radiusTopLeft = typedArray.getDimension(AppResources.styleable.AppButton_btnRadiusTopLeft, radius);
        radiusTopRight = typedArray.getDimension(AppResources.styleable.AppButton_btnRadiusTopRight, radius);
        radiusBottomLeft = typedArray.getDimension(AppResources.styleable.AppButton_btnRadiusBottomLeft, radius);
        radiusBottomRight = typedArray.getDimension(AppResources.styleable.AppButton_btnRadiusBottomRight, radius);

        // iconSize is set before textSize so setTextSize compares against the icon size from XML;
        // with no btnIconSize both are still equal and the icon follows the text size.
        setIconSize(typedArray.getDimension(AppResources.styleable.AppButton_btnIconSize, iconSize));
        setTextSize(typedArray.getDimension(AppResources.styleable.AppButton_btnTextSize, textSize));

        iconPadding = typedArray.getDimension(AppResources.styleable.AppButton_btnIconPadding, iconPadding);

        //WARNING: If both "android:text" and "btnText" are provided, by priority we are going to use "btnText".
        String text = typedArray.getString(AppResources.styleable.AppButton_btnText);
        if (text == null){
            text = typedArray.getString(AppResources.styleable.AppButton_android_text);
        }
        setText(text);

        // Read last and ignored unless it is 1 to 3; initView reads the field right after this
        // method to choose the layout.
        setIconPosition(typedArray.getInt(AppResources.styleable.AppButton_btnIconPosition, iconPosition));

        typedArray.recycle();
    }

    /**
     * Order matters: the attributes must be in fields before inflate, and every child update must
     * come after it, since getTextView and getImageView return null until the layout is inflated.
     */
    private final void initView(Context context, AttributeSet attrs) {
        if (attrs != null){
            initAttrs(context, attrs);
        }
        int layout;
        switch (iconPosition) {
            case 1:
                layout = AppResources.layout.view_appbutton_iconleft;
                break;
            case 2:
                layout = AppResources.layout.view_appbutton_iconright;
                break;
            default:
                layout = AppResources.layout.view_appbutton_icontop;
                break;
        }
        inflate(context, layout, this);

        TextView textView = getTextView();
        if (textView != null) {
            textView.setSingleLine(!multiline);
        }

        TextView textView3 = getTextView();
        if (textView3 != null) {
            textView3.setTextColor(FontUtils.getColor(textColor, null, 1, null));
        }

        TextView textView4 = getTextView();
        if (textView4 != null) {
            ViewClickBinder.setTextSizePx(textView4, textSize);
        }

        // With adjustIcon both icon dimensions are set to -1 instead of iconSize.
        if (adjustIcon) {
            ImageView imageView = getImageView();
            if (imageView != null) {
                ViewClickBinder.setWidth(imageView, -1);
            }
            ImageView imageView2 = getImageView();
            if (imageView2 != null) {
                ViewClickBinder.setHeight(imageView2, -1);
            }
        } else {
            ImageView imageView3 = getImageView();
            if (imageView3 != null) {
                ViewClickBinder.setWidth(imageView3, (int) iconSize);
            }
            ImageView imageView4 = getImageView();
            if (imageView4 != null) {
                ViewClickBinder.setHeight(imageView4, (int) iconSize);
            }
        }

        applyPadding();

        // Done before setupBackground so the 999 radii reach the background.
        if (transform == 1){
            radiusTopLeft = 999f;
            radiusTopRight = 999f;
            radiusBottomRight = 999f;
            radiusBottomLeft = 999f;
        }
        setClickable(true);
        setFocusable(true);

        setupBackground();

        // The style argument 1 is Typeface.BOLD and 0 is Typeface.NORMAL.
        Typeface tf = CoreFonts.fontManager.getTypeface();
        if (tf != null)  {
            TextView textView5 = getTextView();
            if (textView5 != null) {
                textView5.setTypeface(tf, bold ? 1 : 0);
            }
        }

        // updateText also runs updateTextVisibility, and setIcon loads the image and sets the text
        // margin, so both need the inflated views.
        updateText(text);
        setIcon(new ViewContextWrapper(this), btnIcon, btnIconColor);
    }

    private final void setupBackground() {
        Integer _defaultBackgroundDrawable = defaultBackgroundDrawable;
        Integer _defaultBackgroundColor = defaultBackgroundColor;
        int _pressedBackgroundColor = pressedBackgroundColor;
        // Each corner's radius is repeated for its x and y values, in the order top-left,
        // top-right, bottom-right, bottom-left.
        float[] radius = new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft};
        ViewClickBinder.setStateBackground(this, _defaultBackgroundColor, _pressedBackgroundColor, radius, borderColor, borderWidth, _defaultBackgroundDrawable);
    }

    public final int getBorderColor() {
        return borderColor;
    }

    public final float getBorderWidth() {
        return borderWidth;
    }

    public final boolean getBtnAdjustIcon() {
        return adjustIcon;
    }

    public final Integer getBtnIcon() {
        return btnIcon;
    }

    public final Integer getBtnIconColor() {
        return btnIconColor;
    }

    public final float getBtnPadding() {
        return btnPadding;
    }

    public final int getBtnTransform() {
        return transform;
    }

    public final Integer getDefaultBackgroundColor() {
        return defaultBackgroundColor;
    }

    public final Integer getDefaultBackgroundDrawable() {
        return defaultBackgroundDrawable;
    }

    public final float getIconPadding() {
        return iconPadding;
    }

    public final int getIconPosition() {
        return iconPosition;
    }

    public final float getIconSize() {
        return iconSize;
    }

    public final int getPressedBackgroundColor() {
        return pressedBackgroundColor;
    }

    public final String getText() {
        return text;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final float getTextSize() {
        return textSize;
    }

    public final void setBold(boolean bold) {
        this.bold = bold;

        Typeface tf = CoreFonts.fontManager.getTypeface();
        if (tf != null)  {
            TextView textView = getTextView();
            if (textView != null) {
                textView.setTypeface(tf, bold ? 1 : 0);
            }
        }
    }

    public final void setBorderColor(int colorPassed) {
        borderColor = colorPassed;

        // We verify here if the layout has been inflated before actually setting the color
        if (NullableExtensions.isNotNull(getImageView()) || NullableExtensions.isNotNull(getTextView())) {
            setupBackground();
        }
    }

    public final void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        if (NullableExtensions.isNotNull(getImageView()) || NullableExtensions.isNotNull(getTextView())) {
            setupBackground();
        }
    }

    /**
     * Only stored; it takes effect through initView, so a later call doesn't resize the icon.
     */
    public final void setBtnAdjustIcon(boolean btnAdjustIcon) {
        this.adjustIcon = btnAdjustIcon;
    }

    public final void setBtnIcon(Integer btnIcon) {
        this.btnIcon = btnIcon;
    }

    public final void setBtnIconColor(Integer btnIconColor) {
        this.btnIconColor = btnIconColor;
    }

    /**
     * [set padding for the button]
     */

    public final void setBtnPadding(float btnPadding) {
        // Applied at once, even before inflation, since the padding belongs to the button itself.
        this.btnPadding = btnPadding;
        applyPadding();
    }

    /**
     * Only stored; initView reads it once, so a later call doesn't change the radii.
     */
    public final void setBtnTransform(int btnTransform) {
        this.transform = btnTransform;
    }

    /**
     * [set default background color for button]
     */

    public final void setDefaultBackgroundColor(Integer defaultBackgroundColor) {
        // The background is rebuilt on each call, including the calls from initAttrs made before
        // the radii are read.
        this.defaultBackgroundColor = defaultBackgroundColor;
        setupBackground();
    }

    /**
     * [setDefautBackground with drawable]
     */

    public final void setDefaultBackgroundDrawable(Integer defaultBackgroundDrawable) {
        this.defaultBackgroundDrawable = defaultBackgroundDrawable;
        setupBackground();
    }

    public final void setIconPadding(float iconPadding) {
        this.iconPadding = iconPadding;
    }

    public final void setIconPosition(int iconPosition) {
        // Values other than 1, 2 or 3 leave the stored position unchanged. A change after
        // construction doesn't re-inflate, so only the text margin side follows, at the next
        // updateIcon.
        switch (iconPosition) {
            case 1:
                this.iconPosition = 1;
                break;
            case 2:
                this.iconPosition = 2;
                break;
            case 3:
                this.iconPosition = 3;
                break;
        }
    }

    public final void setIconSize(float iconSize) {
        // The (int) casts below truncate fractions; for example 23.7px becomes 23px.
        this.iconSize = iconSize;

        ImageView imageView = getImageView();
        if (imageView != null) {
            ViewClickBinder.setWidth(imageView, (int) iconSize);
        }

        ImageView imageView2 = getImageView();
        if (imageView2 != null) {
            ViewClickBinder.setHeight(imageView2, (int) iconSize);
        }
    }

    public final void setMultiline(boolean multiline) {
        this.multiline = multiline;
        TextView textView = getTextView();
        if (textView != null) {
            textView.setSingleLine(!multiline);
        }
    }

    public final void setPressedBackgroundColor(int pressedBackgroundColor) {
        this.pressedBackgroundColor = pressedBackgroundColor;
        setupBackground();
    }

    /**
     * [SetCornerRadius - always pass a 4 value array: top left, top right, bottom left, bottom right]
     */

    public final void setRadius(float[] radius) {
        // Takes top-left, top-right, bottom-left, bottom-right, unlike setupBackground's clockwise
        // order; the array needs at least four entries.
        this.radiusTopLeft = radius[0];
        this.radiusTopRight = radius[1];
        this.radiusBottomLeft = radius[2];
        this.radiusBottomRight = radius[3];
        setupBackground();
    }

    public final void setText(String text) {
        this.text = text;
        updateText(text);
    }

    /**
     * [Set Text color with color Resource Id]
     */

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        TextView textView = getTextView();
        if (textView != null) {
            textView.setTextColor(FontUtils.getColor(textColor, null, 1, null));
        }
    }

    public final void setTextSize(float textSize) {
        TextView textView = getTextView();
        if (textView != null) {
            ViewClickBinder.setTextSizePx(textView, textSize);
        }

        // Compares the old text size, because this.textSize is updated only at the end. An icon
        // still tied to the text size follows the change, and the iconSize field takes the new
        // size too.
        if (iconSize == this.textSize) {
            // For example, with both fields at 14px, setTextSize(18f) moves the icon to 18px;
            // after setIconSize(20f), setTextSize(24f) leaves the icon at 20px. The test is exact
            // float equality.
            iconSize = textSize;
            ImageView imageView = getImageView();
            if (imageView != null) {
                ViewClickBinder.setWidth(imageView, (int) textSize);
            }
            ImageView imageView2 = getImageView();
            if (imageView2 != null) {
                ViewClickBinder.setHeight(imageView2, (int) textSize);
            }
        }

        this.textSize = textSize;
    }

    public static void setCornerRadii$default(AppButton appButton, Float topLeft, Float topRight, Float bottomRight, Float bottomLeft, int i, Object object) {
        // Bits 1, 2, 4 and 8 of i each turn the matching argument into null, which setCornerRadii
        // reads as keeping the current radius; for example i=5 changes only top-right and
        // bottom-left.
        appButton.setCornerRadii((i & 1) != 0 ? null : topLeft, (i & 2) != 0 ? null : topRight,
                (i & 4) != 0 ? null : bottomRight, (i & 8) != 0 ? null : bottomLeft);
    }

    public final void setCornerRadii(Float topLeft, Float topRight, Float bottomRight, Float bottomLeft) {
        // A null argument keeps the current radius; the values are reordered into setRadius's
        // top-left, top-right, bottom-left, bottom-right order.
        setRadius(new float[]{topLeft != null ? topLeft : radiusTopLeft, topRight != null ? topRight : radiusTopRight, bottomLeft != null ? bottomLeft : radiusBottomLeft, bottomRight != null ? bottomRight : radiusBottomRight});
    }

    public final void setLoading(boolean loading, int color, int padding) {
        setEnabled(!loading);
        // disabled is set before updateIcon and updateTextVisibility run, so their checks see the
        // new state.
        disabled = loading;
        if (loading) {
            ImageView imageView = getImageView();
            if (imageView != null) {
                // Icon and text become invisible rather than gone, so they keep their space while
                // the button is padded by the padding argument in pixels.
                ViewClickBinder.invisible(imageView);
            }

            TextView textView = getTextView();
            if (textView != null) {
                ViewClickBinder.invisible(textView);
            }

            setPadding(padding, padding, padding, padding);

            progressBar = LoadingExtensions.showProgressBar(this, color);
        } else {
            // Restoring runs the visibility checks again, so an icon or text that was absent
            // before stays hidden; the padding returns to btnPadding.
            updateIcon();
            updateTextVisibility();
            applyPadding();
            NullableExtensions.ifNotNull(progressBar, new ProgressDismissAction(this));
        }
    }

    public static /* synthetic */void setLoading$default(AppButton appButton, boolean z, int i, int i2, int i3, Object object) {
        // Bit 2 of i3 defaults the colour to the white resource, and bit 4 defaults the padding to
        // btnPadding truncated to int.
        if ((i3 & 2) != 0) {
            i = AppResources.color.md_white_1000;
        }
        if ((i3 & 4) != 0) {
            i2 = (int) appButton.btnPadding;
        }
        appButton.setLoading(z, i, i2);
    }

    /**
     * [set Text with a simple text String]
     */

    public final void updateText(String str) {
        TextView textView = getTextView();
        if (textView != null) {
            textView.setText((CharSequence) str);
        }
        updateTextVisibility();
    }

    private final void updateIcon() {
        // Hides the icon as gone while loading or when no icon is set; otherwise shows it and
        // pushes the text away by a margin on the icon's side.
        if (disabled || !NullableExtensions.isNotNull(btnIcon)) {
            ImageView imageView = getImageView();
            if (imageView != null) {
                ViewClickBinder.gone(imageView);
            }
            return;
        }
        ImageView imageView2 = getImageView();
        if (imageView2 != null) {
            ViewClickBinder.visible(imageView2);
        }
        int iconTotalSize = ((Number) NullableExtensions.ifNotNullOrElse(btnIcon, DefaultIconSize.INSTANCE, new IconSizeResolver(this))).intValue();
        int i = iconPosition;
        // Position 1 puts the margin on the text's left, 2 on its right and any other value on
        // top, matching the layouts chosen in initView.
        if (i == 1) {
            TextView textView2 = getTextView();
            if (textView2 != null) {
                ViewClickBinder.setMargins(textView2, iconTotalSize, 0, 0, 0);
            }
        } else if (i != 2) {
            TextView textView3 = getTextView();
            if (textView3 != null) {
                ViewClickBinder.setMargins(textView3, 0, iconTotalSize, 0, 0);
            }
        } else {
            TextView textView4 = getTextView();
            if (textView4 != null) {
                ViewClickBinder.setMargins(textView4, 0, 0, iconTotalSize, 0);
            }
        }
    }

    /**
     * [Set Icon inside the button manage text margin]
     */

    public final void setIcon(ContextWrapper contextWrapper, Integer iconRes, Integer greyscalePaint) {
        // Both fields are replaced, so passing null clears them.
        btnIcon = iconRes;
        btnIconColor = greyscalePaint;
        ImageView imageView = getImageView();
        if (imageView != null) {
            ImageLoaderKt.loadTintedImage(imageView, contextWrapper, btnIcon, btnIconColor);
        }
        updateIcon();
    }

    public final void setIcon(ContextWrapper contextWrapper, Integer iconRes) {
        // Mask 4 keeps the current btnIconColor as the tint.
        setIcon$default(this, contextWrapper, iconRes, null, 4, null);
    }

    public static /* synthetic */void setIcon$default(AppButton appButton, ContextWrapper contextWrapper, Integer num, Integer num2, int i, Object object) {
        if ((i & 4) != 0) {
            num2 = appButton.btnIconColor;
        }
        appButton.setIcon(contextWrapper, num, num2);
    }

    /**
     * [setIcon with a callback]
     */

    public final void setIconWithCallback(ContextWrapper contextWrapper, Integer iconRes, boolean withCache, boolean circleCrop, Function0<Unit> callback) {
        // Only btnIcon changes; btnIconColor keeps its old value and this load doesn't use it.
        btnIcon = iconRes;
        ImageView imageView = getImageView();
        if (imageView != null) {
            ImageLoaderKt.loadImage(imageView, contextWrapper, btnIcon, withCache, circleCrop, callback);
        }
        updateIcon();
    }

    public static /* synthetic */void setIconWithCallback$default(AppButton appButton, ContextWrapper contextWrapper, Integer num, boolean z, boolean z2, Function0 callback, int i, Object object) {
        // Bits 4, 8 and 16 select the defaults: no cache, circle crop on, no callback.
        if ((i & 4) != 0) {
            z = false;
        }
        if ((i & 8) != 0) {
            z2 = true;
        }
        if ((i & 16) != 0) {
            callback = null;
        }
        appButton.setIconWithCallback(contextWrapper, num, z, z2, callback);
    }

    private final void updateTextVisibility() {
        // The text shows only when its current content is non-blank by nonBlankOrNull and the
        // button is not loading; updateText calls this after every change.
        TextView textView = getTextView();
        if (textView != null) {
            View view = (View) textView;
            TextView textView2 = getTextView();
            String ezText = textView2 != null && textView2.getText() != null
                    ? StringExtensions.nonBlankOrNull(textView2.getText().toString()) : null;
            boolean isValid = NullableExtensions.isNotNull(ezText) && !disabled;
            ViewClickBinder.setVisible(view, isValid);
        }
    }

    private final ImageView getImageView() {
        // Returns null before inflation, which many setters rely on to skip view updates.
        return (ImageView) findViewById(AppResources.id.icon_appButton_icon);
    }

    private final TextView getTextView() {
        return (TextView) findViewById(AppResources.id.text_appButton_content);
    }

    public AppButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor nothing is inflated, so the preview shows an empty layout.
        if (isInEditMode()){
            return;
        }
        initView(context, attrs);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
