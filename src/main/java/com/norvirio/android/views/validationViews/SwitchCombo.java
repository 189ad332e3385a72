/*
 * Shows a labeled switch row with optional divider lines above and below it, inflated from a
 * layout resource and styled from XML attributes. twoWayBind links the switch to a SwitchFormEntry
 * in both directions. Values from the entry's LiveData move the switch without firing the
 * listener, and user toggles flow back into the entry through SwitchComboCheckedListener. A
 * generation counter makes observers left over from earlier binds ignore their values, so
 * rebinding the view keeps an old entry from moving the switch.
 */
package com.norvirio.android.views.validationViews;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.LiveDataExtensions;
import com.lorravo.androcket_extensions.ViewClickBinder;
import com.lorravo.androcket_ui.AppDivider;
import com.norvirio.android.R;
import com.suke.widget.SwitchButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SwitchCombo extends ConstraintLayout {
    private String label;
    private boolean strokedTop;
    private boolean strokedBottom;
    private boolean allCaps = true;
    /**
     * Default label size in pixels; the XML attribute overrides it.
     */
    private float textSize = FontUtils.dimension(R.dimen.fontM, null, 1, null);
    /**
     * Holds a color resource id, not a resolved color; setTextColor resolves it when applying it
     * to the label.
     */
    private int textColor = R.color.greyL;
    /**
     * Kept so a silent state change can reattach the listener afterwards. It is null until the
     * first twoWayBind.
     */
    private SwitchButton.OnCheckedChangeListener checkedListener;
    /**
     * Incremented on each bind. Each CheckedObserver stores the value that was current when it was
     * created.
     */
    private int bindGeneration;

    /**
     * Each attribute falls back to the current field value and is applied through its setter, so
     * the child views are updated too.
     */
    private final void initAttrs(Context context, AttributeSet attrs) {
        // Styleable indices: 0 allCaps, 1 strokedBottom, 2 textColor, 3 textSize, 4 strokedTop
        TypedArray array = context.obtainStyledAttributes(attrs, library.widgets.resources.R.styleable.SwitchCombo);
        setStrokedTop(array.getBoolean(4, this.strokedTop));
        setStrokedBottom(array.getBoolean(1, this.strokedBottom));
        setAllCaps(array.getBoolean(0, this.allCaps));
        // The size is read as whole pixels, so the float default is truncated when used as the
        // fallback.
        setTextSize((float) array.getDimensionPixelSize(3, (int) this.textSize));
        setTextColor(array.getResourceId(2, this.textColor));
        // The array goes back to the pool and must not be read after this call.
        array.recycle();
    }

    private final void initView(Context context, AttributeSet attrs) {
        // Inflation must come before initAttrs because every setter looks up a child view, and a
        // failed lookup throws in the getters.
        inflate(context, R.layout.view_switchcombo, (ViewGroup) this);
        if (attrs != null) {
            initAttrs(context, attrs);
        }
    }

    public final boolean getAllCaps() {
        return this.allCaps;
    }

    /**
     * The view is looked up on every call rather than cached; the null check throws if the layout
     * lacks this id.
     */
    public final AppDivider getDividerBottom() {
        View view = this.findViewById(R.id.dividerBottom);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.dividerBottom)");
        return (AppDivider) view;
    }

    public final AppDivider getDividerTop() {
        View view = this.findViewById(R.id.dividerTop);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.dividerTop)");
        return (AppDivider) view;
    }

    public final String getLabel() {
        return this.label;
    }

    public final TextView getLabelView() {
        View view = this.findViewById(R.id.labelView);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.labelView)");
        return (TextView) view;
    }

    public final boolean getStrokedBottom() {
        return this.strokedBottom;
    }

    public final boolean getStrokedTop() {
        return this.strokedTop;
    }

    public final SwitchButton getSwitchView() {
        View view = this.findViewById(R.id.switchView);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.switchView)");
        return (SwitchButton) view;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final void setAllCaps(boolean value) {
        this.allCaps = value;
        this.getLabelView().setAllCaps(value);
    }

    public final void setLabel(String value) {
        this.label = value;
        this.getLabelView().setText((CharSequence) value);
    }

    public final void setStrokedBottom(boolean value) {
        this.strokedBottom = value;
        ViewClickBinder.setStrokeVisible((View) this.getDividerBottom(), value);
    }

    public final void setStrokedTop(boolean value) {
        this.strokedTop = value;
        ViewClickBinder.setStrokeVisible((View) this.getDividerTop(), value);
    }

    public final void setTextColor(int value) {
        this.textColor = value;
        this.getLabelView().setTextColor(FontUtils.color(value, null, 1, null));
    }

    public final void setTextSize(float value) {
        this.textSize = value;
        ViewClickBinder.setLabelTextSize(this.getLabelView(), value);
    }

    public final void twoWayBind(LifecycleOwner owner, SwitchFormEntry formEntry) {
        Intrinsics.checkParameterIsNotNull(formEntry, "formEntry");
        this.setLabel(formEntry.getName());
        // The bump happens before the observer is created, so the new observer captures the new
        // number and every earlier observer becomes stale.
        this.bindGeneration++;
        LiveDataExtensions.observe$default(
                (LiveData) formEntry.getData(), owner, 0,
                new CheckedObserver(), 2, null);
        // Seeds the switch from the entry's current value without firing a listener.
        this.setCheckedImmediatelyNoEvent(formEntry.getGet());
        // Stored in the field so later silent updates restore this bind's listener.
        this.checkedListener = (SwitchButton.OnCheckedChangeListener) (new SwitchComboCheckedListener(formEntry));
        this.getSwitchView().setOnCheckedChangeListener(this.checkedListener);
    }

    /**
     * Receives each value of the entry's data and copies it into the switch.
     */
    final class CheckedObserver extends Lambda implements Function1 {
        private final int generation = bindGeneration;

        public final void invoke(Boolean checked) {
            // An observer from an earlier bind drops the value, so only the latest bind can drive
            // the switch.
            if (generation != bindGeneration) {
                return;
            }
            // Throws if the data emits null.
            Intrinsics.checkExpressionValueIsNotNull(checked, "it");
            setCheckedImmediatelyNoEvent(checked.booleanValue());
        }

        CheckedObserver() {
            super(1);
        }

        public Object invoke(Object p1) {
            this.invoke((Boolean) p1);
            return Unit.INSTANCE;
        }

    }

    /**
     * Detaches the listener during the change so that a value coming from the entry is not written
     * back into it. setChecked is skipped when the state already matches.
     */
    private final void setCheckedImmediatelyNoEvent(boolean isChecked) {
        getSwitchView().setOnCheckedChangeListener((SwitchButton.OnCheckedChangeListener) null);
        if (getSwitchView().isChecked() != isChecked) {
            getSwitchView().setChecked(isChecked);
        }

        getSwitchView().setOnCheckedChangeListener(checkedListener);
    }

    public SwitchCombo(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // In the layout editor, neither inflation nor attribute reading runs.
        if (this.isInEditMode()) {

        } else {

            this.initView(context, attrs);
        }
    }

    public SwitchCombo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (this.isInEditMode()) {

        } else {

            this.initView(context, attrs);
        }
    }

    public SwitchCombo(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (this.isInEditMode()) {

        } else {

            // With no attributes, initAttrs is skipped, so the fields keep their defaults and are
            // not pushed into the child views.
            this.initView(context, (AttributeSet) null);
        }
    }
}
