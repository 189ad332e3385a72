/*
 * Hosts a view pager of tab fragments supplied by HomeVM and a bottom bar for switching tabs. It
 * also handles results from other screens, back presses and shared-element re-entry. The view
 * model and starter are created lazily on first access. setupViewModel asks the view model to
 * handle its action before it wires the pager and the state observer. Back presses walk a fixed
 * priority list, from dismissing a dialog down to a two-press exit.
 */
package com.norvirio.android.core.home;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.LiveData;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.lorravo.androcket_extensions.ActivityExtensions;
import com.lorravo.androcket_extensions.FontExtensions;
import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.LiveDataExtensions;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_framework.FragmentsPagerAdapter;
import com.lorravo.androcket_framework.RocketActivity;
import com.lorravo.androcket_ui.AppBottomBar;
import com.lorravo.androcket_ui.recyclerview.AppRecyclerView;
import com.lorravo.androcket_ui.viewPagers.AppViewPager;
import com.norvirio.android.AppR;
import com.norvirio.android.R;
import com.norvirio.android.base.BaseActivity;
import com.norvirio.android.core.dialogs.MessageDialog;
import com.norvirio.android.core.home.find.map.HomeMapFragment;
import com.norvirio.android.device.Device;
import com.norvirio.android.device.DeviceUtils;
import com.norvirio.android.domain.managers.CheckinM;
import com.norvirio.android.domain.models.MapSelection;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class HomeActivity extends BaseActivity<HomeVM> {
    /**
     * Index 0 is the starter and index 1 the view model, matching what getStarter and getVM read,
     * so this order must be kept.
     */
    static final KProperty[] delegates = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeActivity.class), "starter", "getStarter()Lcom/norvirio/android/core/home/HomeActivityStarter;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeActivity.class), "VM", "getVM()Lcom/norvirio/android/core/home/HomeVM;"))
    };
    /**
     * StarterInitializer gets this activity and runs on the first getStarter call.
     */
    private final Lazy starterLazy = LazyKt.lazy(new StarterInitializer(this));
    /**
     * Assigned in the constructor rather than by an initializer; its VMInitializer likewise runs
     * only on first access.
     */
    private final Lazy vmLazy;
    private final int layoutId;
    /**
     * Created on first use by findViewCached and keyed by view id.
     */
    private HashMap _$_findViewCache;

    public HomeActivity() {
        this.vmLazy = LazyKt.lazy(new VMInitializer(this));
        this.layoutId = R.layout.activity_home;
    }

    @Override
    public HomeVM getVM() {
        // The first call runs VMInitializer; later calls return the same HomeVM.
        Lazy lazy = this.vmLazy;
        KProperty property = delegates[1];
        return (HomeVM) lazy.getValue();
    }

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }

    @Override
    protected void setupViewModel() {
        // Runs before the pager and the state observer are set up below.
        this.getVM().handleAction();
        AppViewPager viewPager = (AppViewPager) this.findViewCached(AppR.id.viewPager_home);
        Activity activity = (Activity) this;
        // The pager adapter and onBackPressed both use this tab list; back handling treats
        // position 0 as the first tab.
        List tabs = this.getVM().getTabs();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        AppViewPager.setUp(viewPager, activity, 0, 5, null, null, null, null, null, (PagerAdapter) (new FragmentsPagerAdapter(tabs, fragmentManager)), new PageChangeListener(this), 250, null);
        // This activity is passed as the owner when observing the VM state; StateObserver receives
        // each value.
        LiveDataExtensions.observe((LiveData) this.getVM().getState(), this, 0, new StateObserver(this), 2, null);
    }

    @Override
    protected void setupViews() {
        ActivityExtensions.setStatusBarColor((Activity) this, R.color.statusBarMap, true);
        final AppBottomBar bottomBar = (AppBottomBar) this.findViewCached(AppR.id.bottomBar);
        // Five title and icon pairs in bar order. The second entry is null instead of the charge
        // item when DeviceUtils.isChargeEnabled is false for this device.
        Pair[] items = new Pair[]{new Pair(FontUtils.getString(R.string.bottombar_1, null, 1, null), R.drawable.bottombar_find), !DeviceUtils.isChargeEnabled(this.getDevice()) ? (Pair) null : new Pair(FontUtils.getString(R.string.generic_actions_charge, null, 1, null), R.drawable.bottombar_charge), new Pair(FontUtils.getString(R.string.bottombar_2, null, 1, null), R.drawable.bottombar_contribute), new Pair(FontUtils.getString(R.string.bottombar_3, null, 1, null), R.drawable.bottombar_profile), new Pair(FontUtils.getString(R.string.bottombar_4, null, 1, null), R.drawable.bottombar_others)};
        List itemList = kotlin.a.h_2.c(items);
        bottomBar.setItems(itemList, new TabSelectedListener(this), new TabSelectionFilter(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 4:
            // -1 is Activity.RESULT_OK; for request 4, any other result does nothing here.
            if (resultCode == -1) {
                String action;
                if (data != null) {
                    action = data.getStringExtra("action");
                } else {
                    action = null;
                }

                if (action != null) {
                    // The hash cases only narrow the choice and the equals check decides, so
                    // another string with the same hash leaves without action.
                    switch (action.hashCode()) {
                    case 3522941:
                        // Example: save refreshes contributions and also shows the success dialog,
                        // while send only refreshes.
                        if (action.equals("save")) {
                            this.getVM().getContributionsM().refresh();
                            (new MessageDialog(FontUtils.getString(R.string.vellevik_edit_create_save_success, null, 1, null), null, null, 6, null)).show((RocketActivity) this);
                            return;
                        }
                        break;
                    case 3526536:
                        if (action.equals("send")) {
                            this.getVM().getContributionsM().refresh();
                            return;
                        }
                    }
                }
            }
            break;
        case 11:
            // Request 11 acts only on RESULT_OK, then has the VM's CheckinM check for a check-in.
            if (resultCode == -1) {
                CheckinM.checkHasCheckin$default(this.getVM().getCheckinM(), null, 1, null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        List<Dialog> dialogs = this.getDialogs();
        // Starting the iterator at size walks from last to first, so the most recently added
        // showing dialog is found first; an empty list or no showing dialog gives null.
        ListIterator<Dialog> iterator = dialogs.listIterator(dialogs.size());

        Dialog lastShowing;
        do {
            if (!iterator.hasPrevious()) {
                lastShowing = null;
                break;
            }

            lastShowing = iterator.previous();
        } while (!lastShowing.isShowing());

        if (NullableExtensions.isNotNull(lastShowing)) {
            dialogs = this.getDialogs();
            // Repeats the same backward scan; with the list unchanged it finds the same dialog, so
            // the exception is reached only if no showing dialog remains.
            iterator = dialogs.listIterator(dialogs.size());

            Dialog dialog;
            do {
                if (!iterator.hasPrevious()) {
                    throw new NoSuchElementException("List contains no element matching the predicate.");
                }

                dialog = iterator.previous();
            } while (!dialog.isShowing());

            // One dialog closes per press: with A showing, B hidden and C showing, this press
            // dismisses C and the next dismisses A.
            dialog.dismiss();
        } else {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            // With no dialog showing, fragment back stack entries are popped first by the default
            // behaviour.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                super.onBackPressed();
            } else {
                ViewPager viewPager = (ViewPager) ((AppViewPager) this.findViewCached(AppR.id.viewPager_home));
                // From any other page, back returns to page 0 instead of leaving.
                if (viewPager.getCurrentItem() != 0) {
                    viewPager = (ViewPager) ((AppViewPager) this.findViewCached(AppR.id.viewPager_home));
                    viewPager.setCurrentItem(0);
                } else if (this.getVM().getTabs().get(0) instanceof HomeMapFragment && NullableExtensions.isNotNull(this.getVM().getMapM().getOverlay().getValue())) {
                    // Reached only on page 0 with a map first tab: an open overlay is cleared
                    // before the selection, one per press.
                    LiveDataExtensions.setValue(this.getVM().getMapM().getOverlay(), null);
                } else if (this.getVM().getTabs().get(0) instanceof HomeMapFragment && NullableExtensions.isNotNull(this.getVM().getMapM().getSelection().getValue())) {
                    this.getVM().getMapM().select((MapSelection) null);
                } else if (!this.isExitRequested()) {
                    // The first press that gets this far only sets the flag and shows the
                    // confirm-quit toast; a press with the flag already set falls through to the
                    // default behaviour.
                    this.setExitRequested(true);
                    FontExtensions.showToast(FontUtils.getString(R.string.generic_confirm_quit, null, 1, null), null, 1, null);
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public void onReenter(Bundle reEnterState, List<String> names, Map<String, View> sharedElements) {
        super.onReenter(reEnterState, names, sharedElements);
        // Bundle.getInt gives 0 when newPOS is absent.
        int position = reEnterState.getInt("newPOS");
        View view = this.getSharedElementView();
        // An ImageView is used directly; an AppRecyclerView is replaced by its child at the
        // position, and any other view becomes null.
        if (!(view instanceof ImageView)) {
            if (view instanceof AppRecyclerView) {
                view = ((AppRecyclerView) view).findViewAt(position);
            } else {
                view = null;
            }
        }

        // A null view picks SharedElementsResetter, otherwise SharedElementsUpdater; the two take
        // names and sharedElements in opposite argument order.
        NullableExtensions.ifNullElse(view, new SharedElementsResetter(names, sharedElements), new SharedElementsUpdater(sharedElements, names));
    }

    private final HomeActivityStarter getStarter() {
        Lazy lazy = this.starterLazy;
        KProperty property = delegates[0];
        return (HomeActivityStarter) lazy.getValue();
    }

    public View findViewCached(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A miss and a cached null both read as null here, so an id that findViewById cannot
        // resolve is looked up again on every call.
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    // Accessors used by the listener classes of this package
    public static final Device activityDevice(HomeActivity activity) {
        // Gives the listener classes the device and the private starter; activityStarter creates
        // the starter on its first call.
        return activity.getDevice();
    }

    public static final HomeActivityStarter activityStarter(HomeActivity activity) {
        return activity.getStarter();
    }

}
