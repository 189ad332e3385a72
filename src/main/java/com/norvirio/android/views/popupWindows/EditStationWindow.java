/*
 * Shows a two-item popup menu just below an anchor view, with one item for duplicating and one for
 * deleting. The anchor overload of Companion.show measures the anchor's bottom edge on screen and
 * passes that Y to the int overload. That overload builds the window with a horizontal inset,
 * inflates the menu layout and gives it rounded backgrounds. It wires each menu row to its
 * callback followed by a dismiss, and then shows the window at that screen position.
 */
package com.norvirio.android.views.popupWindows;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_extensions.ViewClickBinder;
import com.norvirio.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditStationWindow extends PopupWindow {
    /**
     * Computed per instance and used twice, as the inset on each side of the width and as the X
     * offset, so the window sits centered. For example, with a 1080 px screen and a 24 px margin,
     * the width is 1032 and the window starts at x = 24.
     */
    private final int margin = (int) FontUtils.getDimension(R.dimen.spacingS);
    public EditStationWindow(Context context) {
        super(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void show(Context context, View parent, View anchor, Function0<Unit> onDuplicate, Function0<Unit> onDelete) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // location[1] is the anchor's top on screen, so adding its height makes anchorCenterY
            // the bottom edge despite the name.
            int anchorCenterY = location[1] + anchor.getHeight(); // put window at bottom of anchor.

            show(context, parent, anchorCenterY, onDuplicate, onDelete);
        }
        /**
         * anchorCenterY is taken as a screen Y coordinate, because showAtLocation with NO_GRAVITY
         * positions the window from the parent's window origin.
         */
        public final void show(Context context, View parent, int anchorCenterY, Function0<Unit> onDuplicate, Function0<Unit> onDelete) {
            EditStationWindow window = new EditStationWindow(context);
            // Focusable plus outside-touchable lets a tap outside the window or the back key
            // dismiss it.
            window.setFocusable(true);
            window.setOutsideTouchable(true);
            window.setWidth(NullableExtensions.screenWidth() - window.margin * 2);
            window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setAnimationStyle(R.style.App_AnimationPopupScale);

            View popupView = LayoutInflater.from(context).inflate(R.layout.view_window_editstation, null);
            window.setContentView(popupView);

            window.setElevation(FontUtils.getDimension(R.dimen.shadowPopupWindow));

            ViewClickBinder.applyBackground(popupView, R.color.appBackground,FontUtils.getDimension(R.dimen.radiusPopupWindow));
            // The window reuses the content's rounded background drawable, so the elevation set
            // above has a background to draw its shadow from.
            window.setBackgroundDrawable(popupView.getBackground());

            ViewGroup menu1 = (ViewGroup)popupView.findViewById(R.id.viewGroup_editStationMenu_1);
            ViewClickBinder.applyBackground(menu1, R.color.appBackground, R.color.appBackgroundAlt, FontUtils.getDimension(R.dimen.radiusPopupWindow));
            // The callback runs before dismiss, so if onDuplicate throws, the window stays open.
            ViewClickBinder.setOnClick(menu1, t -> {
                onDuplicate.invoke();

                window.dismiss();

                return Unit.INSTANCE;
            });

            ViewGroup menu2 = (ViewGroup)popupView.findViewById(R.id.viewGroup_editStationMenu_2);
            ViewClickBinder.applyBackground(menu2, R.color.appBackground, R.color.appBackgroundAlt, FontUtils.getDimension(R.dimen.radiusPopupWindow));
            // Same pattern as the first row: run onDelete, then close the menu.
            ViewClickBinder.setOnClick(menu2, t -> {
                onDelete.invoke();

                window.dismiss();

                return Unit.INSTANCE;
            });

            window.showAtLocation(parent, Gravity.NO_GRAVITY, window.margin, anchorCenterY);
        }
    }
    /**
     * Callers reach both show overloads through this single static instance.
     */
    public static final Companion Companion = new Companion();
}
