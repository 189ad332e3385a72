/*
 * Builds the month pages of a user's charges screen and tracks the selected page and month. start
 * calls loadChargeItems, which fills chargeItems once with one UserChargesListFragment per month
 * from 2017 up to the current month and selects the last one; selectIndex then steps selectedDate
 * a month back or forward as the page index changes. The title is derived from the authenticated
 * user data through LiveDataExtensions.combine.
 */
package com.norvirio.android.core.home.user.charges;

import android.arch.lifecycle.LiveData;

import com.lorravo.androcket_extensions.CalendarExtensions;
import com.lorravo.androcket_extensions.DateExtensions;
import com.lorravo.androcket_extensions.LiveDataExtensions;
import com.lorravo.androcket_framework.StatusEvent;
import com.lorravo.androcket_ui.status.EmptyStatus;
import com.lorravo.androcket_ui.status.StatusState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UserChargesVM extends com.lorravo.androcket_framework.RocketVM {

    /**
     * Lazy declarations.
     */
     private final kotlin.Lazy authUserLiveData = kotlin.LazyKt.lazy(new AuthUserLiveDataInjector(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));

    /**
     * List components.
     */
     private final List<com.norvirio.android.core.home.user.charges.list.UserChargesListFragment> chargeItems = (List) new ArrayList();
     /**
      * Starts at the creation time, so the selected month begins as the current one.
      */
     private final com.observable.fields.ObservableValue<Date> selectedDate = new com.observable.fields.ObservableValue((Object) new Date());
     private final android.arch.lifecycle.r<String> title;
     private Integer selectedIndex;

    // region private

    private void loadChargeItems() {
        // Later start calls find the list filled and only repost the status.
        if (this.chargeItems.isEmpty()) {
            int year = 2017;
            List chargeItems = new ArrayList();
            int month;
            while (true) {
                month = 0;
                // month is reset before this check, so on the break year equals the current year
                // and month is 0; each earlier year adds months 1 to 12, so a current year of 2019
                // gives 24 items for 2017 and 2018.
                if (year >= CalendarExtensions.getCurrentYear()) break;
                while (month < 12) {
                    month++;
                    com.norvirio.android.core.home.user.charges.list.UserChargesListFragment chargeItem = com.norvirio.android.core.home.user.charges.list.UserChargesListFragment.Companion.newInstance(month, year);
                    chargeItems.add(chargeItem);
                }
                year++;
            }
            // month is incremented before use, so this adds months numbered 1 to getCurrentMonth()
            // + 1.
            while (month <= CalendarExtensions.getCurrentMonth()) {
                month++;
                com.norvirio.android.core.home.user.charges.list.UserChargesListFragment chargeItem = com.norvirio.android.core.home.user.charges.list.UserChargesListFragment.Companion.newInstance(month, year);
                chargeItems.add(chargeItem);
            }
            // The newest month is the last item, so it is selected first; the items are built
            // locally and appended in one addAll.
            this.selectedIndex = Integer.valueOf(chargeItems.size() - 1);
            kotlin.collections.CollectionsKt.addAll((Collection) this.chargeItems, (Iterable) chargeItems);
        }
        getEvents().post((com.lorravo.androcket_framework.RocketEvent) new StatusEvent((StatusState) new EmptyStatus()));
    }

    // endregion

    // region public

    public void selectIndex(int index) {
        // Moves selectedDate by one month toward the side the index moved and leaves it when the
        // index is unchanged; with no previous index the index is only recorded. Example: going
        // from index 25 to 24 moves the date back one month.
        Integer previousIndex = this.selectedIndex;
        if (previousIndex != null) {
            int previous = previousIndex.intValue();
            if (index < previous) {
                this.selectedDate.setValue(DateExtensions.minusMonths((Date) this.selectedDate.getValue(), 1));
            } else if (index > previous) {
                this.selectedDate.setValue(DateExtensions.plusMonths((Date) this.selectedDate.getValue(), 1));
            }
        }
        this.selectedIndex = Integer.valueOf(index);
    }

    // endregion

    // region Rocket_Readable

    @Override
    public void start() {
        loadChargeItems();
    }

    // endregion

    /**
     * Constructor.
     */
    public UserChargesVM() {
        this.title = LiveDataExtensions.combine((LiveData[]) new LiveData[]{(LiveData) getAuthUserLiveData()}, (Function1) TitleMapper.INSTANCE);
    }

    /**
     * Getters.
     */

    public android.arch.lifecycle.r<String> getTitle() {
        return this.title;
    }

    public com.observable.fields.ObservableValue<Date> getSelectedDate() {
        return this.selectedDate;
    }

    public List<com.norvirio.android.core.home.user.charges.list.UserChargesListFragment> getChargeItems() {
        return this.chargeItems;
    }

    public Integer getSelectedIndex() {
        return this.selectedIndex;
    }

    // region private val

    private com.norvirio.android.device.AuthUserLiveData getAuthUserLiveData() {
        return (com.norvirio.android.device.AuthUserLiveData) this.authUserLiveData.getValue();
    }

    // endregion

}
