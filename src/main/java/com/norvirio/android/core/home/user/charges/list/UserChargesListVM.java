/*
 * Loads the charges for one month and year, fixed at construction, into an observable list when
 * start is called. The load runs only while the list is empty, so start calls after charges arrive
 * do nothing; the task classes reach the use case and loadCharges through the static access
 * methods.
 */
package com.norvirio.android.core.home.user.charges.list;

import com.lorravo.androcket_framework.RocketVM;
import com.norvirio.android.domain.models.Charge;
import com.norvirio.android.domain.useCases.user.GetChargesWithMonthAndYearUC;

import kotlin.jvm.functions.Function2;

public final class UserChargesListVM extends RocketVM {

    /**
     * Const vars.
     */
     private final int month;
     private final int year;

    /**
     * Lazy declarations.
     */
     private final kotlin.Lazy chargesWithMonthAndYearUC = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new ChargesWithMonthAndYearUCInitializer(this));

    /**
     * List components.
     */
     private final com.observable.fields.ObservableList<Charge> charges = new com.observable.fields.ObservableList(null, 1, null);

    // region private

    private void loadCharges() {
        // Emptiness is the only check: any call while no charges are held launches the request
        // task and the response task.
        if (this.charges.isEmpty()) {
            final UserChargesListVM vm = this;
            // Launch request coroutine:
            launch((Function2) new LoadChargesRequestTask(vm, null), (Function2) new LoadChargesResponseTask(vm, null));
        }
    }

    // endregion

    // region Rocket_Readable

    @Override
    public void start() {
        loadCharges();
    }

    // endregion

    /**
     * Constructor.
     */
    public UserChargesListVM(int month, int year) {
        this.month = month;
        this.year = year;
    }

    /**
     * Getters.
     */

    public com.observable.fields.ObservableList<Charge> getCharges() {
        return this.charges;
    }

    public int getMonth() {
        return this.month;
    }

    public int getYear() {
        return this.year;
    }

    // region private val

    private GetChargesWithMonthAndYearUC getChargesWithMonthAndYearUC() {
        // The use case is built by its initializer on the first call, not in the constructor.
        return (GetChargesWithMonthAndYearUC) this.chargesWithMonthAndYearUC.getValue();
    }

    // endregion

    /**
     * Accessors used by the lambda classes.
     */

    public static final GetChargesWithMonthAndYearUC accessChargesWithMonthAndYearUC(UserChargesListVM vm) {
        return vm.getChargesWithMonthAndYearUC();
    }

    public static final void accessLoadCharges(UserChargesListVM vm) {
        vm.loadCharges();
    }

}
