/*
 * Base bottom sheet with a header holding a title, save and cancel buttons and a divider, whose
 * settings live in fields and are copied onto the view. Each setter stores its value and touches
 * the matching view only while the sheet is active, so values set at other times are kept for
 * processView, which applies every stored value to the view. Both buttons only dismiss the sheet,
 * and subclasses pick the view model type.
 */
package com.norvirio.android.views.bottomSheet.types;

import shared.ui.res.R;

import com.lorravo.androcket_extensions.ViewClickBinder;
import com.lorravo.androcket_framework.BaseBottomSheet;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_ui.AppTextView;

import kotlin.Unit;

public abstract class HeaderBottomSheet<VM extends RocketVM> extends BaseBottomSheet<VM> {

    @Override public boolean isBlurry() {
        return isBlurry;
    }

    /**
     * Fixed at true with no setter, so isBlurry returns true unless a subclass overrides it.
     */
    private final boolean isBlurry = true;


    private boolean showSave = true;

    public boolean getShowSave() {
        return showSave;
    }

    public void setShowSave(boolean value) {
        showSave = value;
        // Skipping the view when inactive is what keeps getView from being used too early; the
        // stored value is still applied by processView.
        if (isActive()) ViewClickBinder.updateVisibility(getView().findViewById(R.id.btn_bottomSheet_save), value);
    }


    private boolean showCancel = true;

    public boolean getShowCancel() {
        return showCancel;
    }

    public void setShowCancel(boolean value) {
        showCancel = value;
        if (isActive()) ViewClickBinder.updateVisibility(getView().findViewById(R.id.btn_bottomSheet_cancel), value);
    }



    private boolean showDivider = true;

    public boolean getShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean value) {
        showDivider = value;
        // Unlike the two buttons, the divider goes through setVisible here, the same call
        // processView uses.
        if (isActive()) ViewClickBinder.setVisible(getView().findViewById(R.id.divider_bottomSheet), value);
    }



    private String titleStr = "";

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String value) {
        titleStr = value;
        // The cast assumes the title view in the layout is an AppTextView.
        if (isActive()) ((AppTextView) getView().findViewById(R.id.text_bottomSheet_title)).setText(value);
    }


    @Override
    public void processView() {
        ((AppTextView) getView().findViewById(R.id.text_bottomSheet_title)).setText((CharSequence) getTitleStr());

        ViewClickBinder.setVisible(getView().findViewById(R.id.btn_bottomSheet_save), getShowSave());
        ViewClickBinder.setVisible(getView().findViewById(R.id.btn_bottomSheet_cancel), getShowCancel());
        ViewClickBinder.setVisible(getView().findViewById(R.id.divider_bottomSheet), getShowDivider());


    }

    @Override
    protected void processUpBindings() {
        // Save and cancel behave the same here: each only dismisses the sheet.
        ViewClickBinder.onClick(getView().findViewById(R.id.btn_bottomSheet_save), (btn) -> {
            dismiss();
            return Unit.INSTANCE;
        });
        ViewClickBinder.onClick(getView().findViewById(R.id.btn_bottomSheet_cancel), (btn) -> {
            dismiss();
            return Unit.INSTANCE;
        });
    }
}
