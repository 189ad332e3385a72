/*
 * Hosts a multi-step edit screen made of a pager with one fragment per step from EditVM, a tab
 * strip with custom tab views, and two bottom buttons that start as close and next. View model
 * events drive it. DataLoadedEvent rebuilds the UI through refresh. StepsLoadedEvent rebuilds it
 * and, for an existing request, paints success or error badges on each tab. The selectedTab field
 * is read by every newly built tab view to pick its selected style. Save and send events finish
 * with an OK result whose action extra names which one happened. Back presses pop the fragment
 * back stack first, then return to the first step, then ask for confirmation before quitting.
 */
package com.norvirio.android.core.edit;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lorravo.androcket_extensions.ContextUtils;
import com.lorravo.androcket_extensions.DimensUtils;
import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.LiveDataExtensions;
import com.lorravo.androcket_extensions.ViewClickBinder;
import com.lorravo.androcket_framework.DialogHost;
import com.lorravo.androcket_framework.FragmentListPagerAdapter;
import com.lorravo.androcket_framework.RocketEvent;
import com.lorravo.androcket_imageView.ImageLoaderKt;
import com.lorravo.androcket_ui.AppToolbar;
import com.lorravo.androcket_ui.buttons.AppButton;
import com.lorravo.androcket_ui.status.EmptyStatus;
import com.lorravo.androcket_ui.status.StatusView;
import com.lorravo.androcket_ui.viewPagers.AppViewPager;
import com.norvirio.android.AppR;
import com.norvirio.android.R;
import com.norvirio.android.base.BaseActivity;
import com.norvirio.android.core.dialogs.ConfirmationDialog;
import com.norvirio.android.core.edit.steps.EditStep;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class EditActivity extends BaseActivity<EditVM> {
    // Property metadata for the lazy delegates below
    static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditActivity.class), "starter", "getStarter()Lcom/norvirio/android/core/edit/EditActivityStarter;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditActivity.class), "VM", "getVM()Lcom/norvirio/android/core/edit/EditVM;"))};
    private HashMap _$_findViewCache;
    private final Lazy starter$delegate = LazyKt.lazy(new StarterInitializer(this));
    private final int layoutId = R.layout.activity_vellevik_edit;
    /**
     * Index of the highlighted tab; it starts at 0, changes only through the static setter, and
     * createTabView reads it when styling each new tab.
     */
    private int selectedTab;
    private final Lazy vm$delegate = LazyKt.lazy(new EditVMInitializer(this));

    private final void setupPager() {
        // The adapter takes the step list from the view model, and the tabs are passed in here, so
        // the loop below can ask the TabLayout for one tab per step; any position where getTabAt
        // returns null is simply left without a custom view.
        AppViewPager.setup$default((AppViewPager) _$_findCachedViewById(AppR.id.pager), (Activity) this, 0, Integer.valueOf(1), null, null, (TabLayout) _$_findCachedViewById(AppR.id.tabs), null, null, new FragmentListPagerAdapter(getVM().getSteps(), getSupportFragmentManager()), new PageSelectedCallback(this), 218, null);
        int i = 0;
        for (Object next : getVM().getSteps()) {
            int i2 = i + 1;
            // The negative branch is reached only if the int index wraps past Integer.MAX_VALUE,
            // and then throwIndexOverflow throws.
            if (i >= 0) {
                EditStep editStep = (EditStep) next;
                TabLayout.Tab tabAt = ((TabLayout) _$_findCachedViewById(AppR.id.tabs)).getTabAt(i);
                if (tabAt != null) {
                    tabAt.setCustomView(createTabView(editStep, i));
                }
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }

    /**
     * Restyles bottomButton2 as a white, bordered Next button with a grey right chevron; every
     * call reapplies all six properties, so it can be called repeatedly.
     */
    private final void styleNextButton() {
        ((AppButton) _$_findCachedViewById(AppR.id.bottomButton2)).setDefaultBackgroundColor(R.color.md_white_1000);
        ((AppButton) _$_findCachedViewById(AppR.id.bottomButton2)).setPressedBackgroundColor(R.color.borders);
        ((AppButton) _$_findCachedViewById(AppR.id.bottomButton2)).setTextColor(R.color.greyL);
        ((AppButton) _$_findCachedViewById(AppR.id.bottomButton2)).setIcon((ContextWrapper) ContextUtils.activityContext(this), Integer.valueOf(R.drawable.ic_chevron_right), Integer.valueOf(R.color.greyM));
        ((AppButton) _$_findCachedViewById(AppR.id.bottomButton2)).setBorderColor(R.color.borders);
        ((AppButton) _$_findCachedViewById(AppR.id.bottomButton2)).setLabel(FontUtils.getString$default(R.string.generic_next, null, 1, null));
    }

    /**
     * Only the icon and label change here, so the colors bottomButton1 already has stay as they
     * were.
     */
    private final void stylePreviousButton() {
        ((AppButton) _$_findCachedViewById(AppR.id.bottomButton1)).setIcon((ContextWrapper) ContextUtils.activityContext(this), Integer.valueOf(R.drawable.ic_chevron_left), Integer.valueOf(R.color.greyM));
        ((AppButton) _$_findCachedViewById(AppR.id.bottomButton1)).setLabel(FontUtils.getString$default(R.string.generic_previous, null, 1, null));
    }

    private final void styleCloseButton() {
        // Passes no icon id, unlike the left chevron set by stylePreviousButton, when
        // bottomButton1 is turned back into Close.
        AppButton.setIcon$default((AppButton) _$_findCachedViewById(AppR.id.bottomButton1), (ContextWrapper) ContextUtils.activityContext(this), null, null, 4, null);
        ((AppButton) _$_findCachedViewById(AppR.id.bottomButton1)).setLabel(FontUtils.getString$default(R.string.generic_actions_close, null, 1, null));
    }

    private final void setupUi() {
        // Both buttons are given their first-step look before the pager and observers are set up,
        // so each rebuild starts from close plus next.
        styleCloseButton();
        styleNextButton();
        setupPager();
        LiveDataExtensions.observe$default((LiveData) getVM().getActionLabel(), (LifecycleOwner) this, 0, (Function1) new ActionLabelObserver(this), 2, (Object) null);
        LiveDataExtensions.observe((LiveData) getVM().getCurrentStep(), (LifecycleOwner) this, 1, (Function1) new CurrentStepObserver(this));
    }

    /**
     * Walks positions 0 to steps.size - 1 and refreshes each tab's badge; the step object itself
     * is not used, only its index.
     */
    private final void updateTabBadges() {
        int i = 0;
        for (Object next : getVM().getSteps()) {
            int i2 = i + 1;
            if (i >= 0) {
                EditStep editStep = (EditStep) next;
                updateTabBadge(i);
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }

    public static final int access$getSelectedTab$p(EditActivity activity) {
        return activity.selectedTab;
    }

    public static final EditActivityStarter access$getStarter(EditActivity activity) {
        return activity.getStarter();
    }

    public static final void access$styleNextButton(EditActivity activity) {
        activity.styleNextButton();
    }

    public static final void access$stylePreviousButton(EditActivity activity) {
        activity.stylePreviousButton();
    }

    public static final void access$styleCloseButton(EditActivity activity) {
        activity.styleCloseButton();
    }

    public static final void access$updateTabBadges(EditActivity activity) {
        activity.updateTabBadges();
    }

    @Override
    protected void loadData() {
        getVM().resolveLocation();
    }

    @Override
    protected void initViews() {
        AppToolbar y = getToolbar();
        if (y != null) {
            // Takes the first step's title, so the step list must be non-empty here or get(0)
            // throws; a null title falls back to the create title string.
            String title = ((EditStep) getVM().getSteps().get(0)).getTitle();
            AppToolbar.setupWithActivity$default(y, this, title == null ? FontUtils.getString$default(R.string.vellevik_create_title, null, 1, null) : title, Integer.valueOf(R.drawable.ic_toolbar_close), true, false, 16, null);
        }
        // Click listeners are bound once here; setupUi later only restyles these same buttons.
        ViewClickBinder.onClick((AppButton) _$_findCachedViewById(AppR.id.bottomButton1), new BackButtonClickListener(this));
        ViewClickBinder.onClick((AppButton) _$_findCachedViewById(AppR.id.bottomButton2), new NextButtonClickListener(this));
    }

    public final void refresh() {
        setupUi();
    }

    /**
     * Badges are shown only when editing an existing request, never for a new one. They are
     * updated after setupUi rebuilds the tab views, which would otherwise replace them.
     */
    public final void refreshSteps() {
        setupUi();
        if (!getVM().getRequest().isNew()) {
            updateTabBadges();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        // Fragments pushed on the back stack are popped first, before any step handling.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (((Number) getVM().getCurrentStep().getValue()).intValue() != 0) {
            getVM().getCurrentStep().setValue(0);
        } else {
            // Only on step 0 with an empty back stack does this confirmation appear, offering quit
            // or save through the two callbacks.
            new ConfirmationDialog(null, FontUtils.getString$default(R.string.vellevik_edit_changes_quit_confirm_content, null, 1, null), R.drawable.ic_warning_box_solid, Integer.valueOf(R.color.statusWarning), FontUtils.getString$default(R.string.generic_actions_quit, null, 1, null), FontUtils.getString$default(R.string.generic_actions_save, null, 1, null), new QuitClickCallback(this), new SaveClickCallback(this), 1, null).show((DialogHost) this);
        }
    }

    @Override
    public void onEvent(RocketEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "e");
        // Both load events set an EmptyStatus on the status view, when there is one, before
        // rebuilding the screen.
        if (event instanceof DataLoadedEvent) {
            StatusView x = getStatusView();
            if (x != null) {
                x.setStatus(new EmptyStatus());
            }
            refresh();
        } else if (event instanceof StepsLoadedEvent) {
            StatusView x2 = getStatusView();
            if (x2 != null) {
                x2.setStatus(new EmptyStatus());
            }
            refreshSteps();
        } else if (event instanceof CloseEvent) {
            finish();
        } else if (event instanceof SaveEvent) {
            Intent intent = new Intent();
            intent.putExtra("action", "save");
            // -1 is Activity.RESULT_OK; the action extra, save here or send below, is what
            // distinguishes the two outcomes for the caller.
            setResult(-1, intent);
            finish();
        } else if (event instanceof SendEvent) {
            Intent intent2 = new Intent();
            intent2.putExtra("action", "send");
            setResult(-1, intent2);
            finish();
        } else {
            // Events not matched above are handled by BaseActivity.
            super.onEvent(event);
        }
    }

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }

    public static final void access$setTabSelected(EditActivity activity, View view, boolean selected) {
        activity.setTabSelected(view, selected);
    }

    public static final void access$updateTabBadge(EditActivity activity, int position) {
        activity.updateTabBadge(position);
    }

    /**
     * Reads the step state from the view model and swaps the badge image; a missing tab, custom
     * view or badge view leaves that tab unchanged.
     */
    private final void updateTabBadge(int position) {
        int state = getVM().getStepState(position);
        TabLayout.Tab tab = ((TabLayout) _$_findCachedViewById(AppR.id.tabs)).getTabAt(position);
        if (tab != null) {
            View view = tab.getCustomView();
            if (view != null) {
                ImageView badge = (ImageView) view.findViewById(R.id.badge);
                if (badge != null) {
                    ContextWrapper wrapper = (ContextWrapper) ContextUtils.activityContext(this);
                    int icon = R.drawable.ic_step_success;
                    // States 0 and 1 keep the success badge, any other state shows the error badge
                    switch (state) {
                        case 0:
                        case 1:
                            break;
                        default:
                            icon = R.drawable.ic_step_error;
                            break;
                    }
                    ImageLoaderKt.load$default(badge, wrapper, Integer.valueOf(icon), null, 4, null);
                }
            }
        }
    }

    public static final void access$setSelectedTab$p(EditActivity activity, int position) {
        activity.selectedTab = position;
    }

    /**
     * Connector lines link neighbouring tabs: the left line is hidden on the first tab and the
     * right line on the last, judged against the TabLayout's tab count at build time. With three
     * tabs, position 0 shows only the right line, 1 shows both and 2 only the left.
     */
    private final View createTabView(EditStep<?> step, int position) {
        View view = LayoutInflater.from((Context) this).inflate(R.layout.item_tab_edit, null);
        if (view != null) {
            View leftLine = view.findViewById(R.id.leftLine);
            ViewClickBinder.setVisible(leftLine, position != 0);
            View rightLine = view.findViewById(R.id.rightLine);
            TabLayout tabs = (TabLayout) _$_findCachedViewById(AppR.id.tabs);
            ViewClickBinder.setVisible(rightLine, position < tabs.getTabCount() - 1);
            AppButton.setIcon$default((AppButton) view.findViewById(R.id.btn_editTab_content), ContextUtils.viewContext(view), Integer.valueOf(step.getIcon()), null, 4, null);
            // Matching against selectedTab keeps the highlight on the last chosen tab when setupUi
            // rebuilds all tab views.
            setTabSelected(view, position == selectedTab);
        } else {
            view = null;
        }
        return view;
    }

    /**
     * Selected tabs get a 3dp border and a visible selector image; the others get a 1dp border and
     * a hidden selector. A null view or missing child is skipped.
     */
    private final void setTabSelected(View view, boolean selected) {
        if (view != null) {
            AppButton button = (AppButton) view.findViewById(R.id.btn_editTab_content);
            if (button != null) {
                button.setBorderWidth(DimensUtils.dpToPx(selected ? 3 : 1));
            }
        }
        if (view != null) {
            ImageView selector = (ImageView) view.findViewById(R.id.selector);
            if (selector != null) {
                ViewClickBinder.setVisible((View) selector, selected);
            }
        }
    }

    private final EditActivityStarter getStarter() {
        Lazy lazy = this.starter$delegate;
        KProperty kProperty = delegates[0];
        return (EditActivityStarter) lazy.getValue();
    }

    /**
     * Views are cached by id in a HashMap created on first use; a null result is stored but not
     * treated as a hit, so a missing view is looked up again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public EditVM getVM() {
        Lazy lazy = this.vm$delegate;
        KProperty kProperty = delegates[1];
        return (EditVM) lazy.getValue();
    }
}
