/*
 * Container view that shows one status panel at a time, chosen by the StatusState passed to
 * setStatus: loading, empty, a message with an optional icon and button, or an action with icon,
 * text and button. Each show method hides the other panels, then fills and reveals its own. The
 * panel fields start null. While a field is still null, NullableExtensions.ifNull hands that case
 * to a helper: LoadingShowAction, MessageShowAction or ActionShowAction, or ViewAddedAction for
 * the empty panel. The static accessors let those helpers reach the private fields.
 */
package com.lorravo.androcket_ui.status;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.ViewClickBinder;
import com.lorravo.androcket_extensions.ViewContextWrapper;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_imageView.ImageLoaderKt;
import com.lorravo.androcket_ui.AppResources;
import com.lorravo.androcket_ui.buttons.AppButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StatusView extends RelativeLayout {
    private View actionView;
    private View emptyView;
    private View loadingView;
    private View messageView;
    /**
     * Pixel size read from the cmp_progressMargin attribute; it stays 0 when there is no attribute
     * set or no such attribute.
     */
    private int progressMargin;
    /**
     * Wrapper around this view, passed to the image loader when the message icon is drawn.
     */
    private final ViewContextWrapper loader = new ViewContextWrapper((View) this);
    /**
     * The initial value changes no visibility by itself; panels are only toggled through setStatus
     * or showLoadingOf.
     */
    private StatusState status = ((StatusState) new EmptyStatus());

    /**
     * Shows the loading panel from outside without going through setStatus, so the status field
     * keeps its old value.
     */
    public static final void showLoadingOf(StatusView statusView) {
        statusView.showLoading();
    }

    public static final void setActionView(StatusView statusView, View view) {
        statusView.actionView = view;
    }

    public static final void setMessageView(StatusView statusView, View view) {
        statusView.messageView = view;
    }

    public static final void setEmptyView(StatusView statusView, View view) {
        statusView.emptyView = view;
    }

    /**
     * These getters and setters expose the private panel fields to the helper actions that build
     * and check the panels.
     */
    public static final View access$getActionView$p(StatusView statusView) {
        return statusView.actionView;
    }

    public static final View access$getLoadingView$p(StatusView statusView) {
        return statusView.loadingView;
    }

    public static final View access$getMessageView$p(StatusView statusView) {
        return statusView.messageView;
    }

    public static final void access$setLoadingView$p(StatusView statusView, View view) {
        statusView.loadingView = view;
    }

    public StatusView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // isInEditMode is true in the layout editor preview, where attributes, click handling and
        // the background helper are all skipped.
        if (!isInEditMode()) {
            init(context, attributeSet);
        }
    }

    @Override
    public void onViewAdded(View view) {
        Intrinsics.checkParameterIsNotNull(view, "child");
        super.onViewAdded(view);
        // Runs for each child added, whether inflated from XML or added later; ViewAddedAction
        // gets this view and the new child only through ifNull on emptyView.
        NullableExtensions.ifNull(this.emptyView, (Function0) new ViewAddedAction(this, view));
    }

    public final StatusState getStatus() {
        return this.status;
    }

    public final void setStatus(StatusState statusState) {
        Intrinsics.checkParameterIsNotNull(statusState, "value");
        // The state is stored before dispatch; a StatusState of any other subclass is stored but
        // toggles no panel.
        this.status = statusState;
        if (statusState instanceof LoadingStatus) {
            showLoading();
        } else if (statusState instanceof EmptyStatus) {
            showEmpty();
        } else if (statusState instanceof MessageStatus) {
            showMessage((MessageStatus) statusState);
        } else if (statusState instanceof ActionStatus) {
            showAction((ActionStatus) statusState);
        }
    }

    private final void applyAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            // Only the progress margin is read, with the field's current value (0 on the first
            // call) as the default.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AppResources.styleable.StatusView);
            this.progressMargin = obtainStyledAttributes.getDimensionPixelSize(AppResources.styleable.StatusView_cmp_progressMargin, this.progressMargin);
            // TypedArray instances are pooled by the framework, so this one is returned with
            // recycle once the value is read.
            obtainStyledAttributes.recycle();
        }
    }

    private final void init(Context context, AttributeSet attributeSet) {
        applyAttributes(context, attributeSet);
        // Being clickable and focusable, the view consumes touches and focus on the status area
        // instead of letting them reach views behind it.
        setClickable(true);
        setFocusable(true);
        // BackgroundClickAction gets only the null-background case, so a background set in XML is
        // left unchanged.
        NullableExtensions.ifNull(getBackground(), (Function0) new BackgroundClickAction(this));
    }

    private final void showMessage(MessageStatus messageStatus) {
        // The other panels are set gone, so they take no layout space while the message shows.
        View view = this.loadingView;
        if (view != null) {
            ViewClickBinder.gone(view);
        }
        view = this.emptyView;
        if (view != null) {
            ViewClickBinder.gone(view);
        }
        view = this.actionView;
        if (view != null) {
            ViewClickBinder.gone(view);
        }
        // MessageShowAction gets the null-messageView case; the panel is filled below only if the
        // field is non-null afterwards.
        NullableExtensions.ifNull(this.messageView, (Function0) new MessageShowAction(this));
        view = this.messageView;
        if (view != null) {
            // Any of these children may be absent from the panel layout, and each use below is
            // null-checked.
            TextView textView = (TextView) view.findViewById(AppResources.id.statusMessage);
            AppButton appButton = (AppButton) view.findViewById(AppResources.id.action);
            ImageView imageView2 = (ImageView) view.findViewById(AppResources.id.statusIcon);
            if (imageView2 != null) {
                // The icon view is shown only when the status carries an icon, but the loader is
                // called either way with that value and its options.
                ViewClickBinder.visibleIf((View) imageView2, NullableExtensions.isNotNull(messageStatus.getIcon()));
            }
            if (imageView2 != null) {
                ImageLoaderKt.load(imageView2, (ContextWrapper) this.loader, messageStatus.getIcon(), messageStatus.getIconOptions());
            }
            if (textView != null) {
                textView.setTextColor(FontUtils.getColor$default(AppResources.color.rocketStatusViewTextColor, null, 1, null));
                ViewClickBinder.setTextSizePx(textView, FontUtils.getDimension$default(AppResources.dimen.rocketStatusViewTextSize, null, 1, null));
                textView.setText((CharSequence) messageStatus.getMessage());
            }
            if (appButton != null) {
                AppButton appButton2 = appButton;
                // The button shows when there is button text or a click action. For example, null
                // text with an action set still shows it.
                ViewClickBinder.visibleIf((View) appButton2, NullableExtensions.isNotNull(messageStatus.getButtonText()) || NullableExtensions.isNotNull((Object) messageStatus.getAction()));
                float c = FontUtils.getDimension$default(AppResources.dimen.rocketStatusViewBtnRadius, null, 1, null);
                // The same radius c fills all four entries of the array passed to setRadius.
                appButton.setRadius(new float[]{c, c, c, c});
                appButton.setText(messageStatus.getButtonText());
                // The click is rebound with the current MessageStatus each time the panel is
                // shown.
                ViewClickBinder.onClick((View) appButton2, (Function1) new MessageActionClickAction(this, messageStatus));
            }
            ViewClickBinder.visible(view);
        }
    }

    /**
     * Unlike the other show methods, no helper runs when emptyView is null, so in that case an
     * empty status only hides the other panels.
     */
    private final void showEmpty() {
        View view = this.loadingView;
        if (view != null) {
            ViewClickBinder.gone(view);
        }
        view = this.actionView;
        if (view != null) {
            ViewClickBinder.gone(view);
        }
        view = this.messageView;
        if (view != null) {
            ViewClickBinder.gone(view);
        }
        view = this.emptyView;
        if (view != null) {
            ViewClickBinder.visible(view);
        }
    }

    private final void showAction(ActionStatus actionStatus) {
        View view = this.loadingView;
        if (view != null) {
            ViewClickBinder.gone(view);
        }
        view = this.emptyView;
        if (view != null) {
            ViewClickBinder.gone(view);
        }
        view = this.messageView;
        if (view != null) {
            ViewClickBinder.gone(view);
        }
        // ActionShowAction gets the null-actionView case; the panel is filled only if the field is
        // set afterwards.
        NullableExtensions.ifNull(this.actionView, (Function0) new ActionShowAction(this));
        view = this.actionView;
        if (view != null) {
            ImageView imageView = (ImageView) view.findViewById(AppResources.id.statusIcon);
            if (imageView != null) {
                // A new wrapper is built here instead of reusing loader, and the icon comes from
                // the status's resource id.
                ImageLoaderKt.load$default(imageView, (ContextWrapper) new ViewContextWrapper((View) this), (Object) Integer.valueOf(actionStatus.getIconRes()), null, 4, null);
            }
            TextView textView = (TextView) view.findViewById(AppResources.id.statusMessage);
            if (textView != null) {
                textView.setTextColor(FontUtils.getColor$default(AppResources.color.rocketStatusViewTextColor, null, 1, null));
            }
            textView = (TextView) view.findViewById(AppResources.id.statusMessage);
            if (textView != null) {
                textView.setText((CharSequence) actionStatus.getMessage());
            }
            textView = (TextView) view.findViewById(AppResources.id.statusMessage);
            if (textView != null) {
                ViewClickBinder.setTextSizePx(textView, FontUtils.getDimension$default(AppResources.dimen.rocketStatusViewTextSize, null, 1, null));
            }
            // The action panel layout must hold an AppButton with the action id, since the lines
            // below cast and use it directly.
            float c = FontUtils.getDimension$default(AppResources.dimen.rocketStatusViewBtnRadius, null, 1, null);
            ((AppButton) view.findViewById(AppResources.id.action)).setRadius(new float[]{c, c, c, c});
            ((AppButton) view.findViewById(AppResources.id.action)).setDefaultBackgroundColor(AppResources.color.rocketStatusViewBtnColor);
            ((AppButton) view.findViewById(AppResources.id.action)).setTextColor(AppResources.color.rocketStatusViewBtnTextColor);
            ((AppButton) view.findViewById(AppResources.id.action)).setText(actionStatus.getButtonText());
            // The click is rebound with the current ActionStatus each time the panel is shown.
            ViewClickBinder.onClick(view.findViewById(AppResources.id.action), (Function1) new ActionButtonClickAction(this, actionStatus));
            ViewClickBinder.visible(view);
        }
    }

    /**
     * The other panels are made invisible rather than gone, so they keep their layout space while
     * loading shows, unlike in the other show methods.
     */
    private final void showLoading() {
        View view = this.actionView;
        if (view != null) {
            ViewClickBinder.invisible(view);
        }
        view = this.messageView;
        if (view != null) {
            ViewClickBinder.invisible(view);
        }
        view = this.emptyView;
        if (view != null) {
            ViewClickBinder.invisible(view);
        }
        // LoadingShowAction gets the null-loadingView case; the panel is shown only if the field
        // is set afterwards.
        NullableExtensions.ifNull(this.loadingView, (Function0) new LoadingShowAction(this));
        view = this.loadingView;
        if (view != null) {
            ViewClickBinder.visible(view);
        }
    }

    /**
     * The same wrapper instance is used for message icons.
     */
    public final ViewContextWrapper getLoader() {
        return this.loader;
    }
}
