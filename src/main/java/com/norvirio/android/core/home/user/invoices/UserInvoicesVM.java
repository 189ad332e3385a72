/*
 * Loads a user's invoices page by page and turns an invoice into a PDF link for the screen to
 * open. onStart calls resetAndLoad, which shows a loading status, sets page back to 0 and then
 * calls loadInvoices. loadInvoices dispatches a loading event and launches LoadInvoicesRequest,
 * with LoadInvoicesErrorHandler taking any failure. The page counter and invoicesLiveData are
 * shared through public accessors, and the invoices use case and the auth user source are only
 * created on first use.
 */
package com.norvirio.android.core.home.user.invoices;

import android.net.Uri;

import com.app.android.domain.models.Invoice;
import com.app.android.domain.models.Session;
import com.app.android.domain.models.User;
import com.app.android.domain.useCases.user.GetInvoicesUC;
import com.lorravo.androcket_framework.LoadingEvent;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_framework.StatusEvent;
import com.lorravo.androcket_ui.status.LoadingStatus;
import com.norvirio.android.device.AuthUserLiveData;
import com.common.livedata.ListLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UserInvoicesVM extends RocketVM {
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInvoicesVM.class), "getInvoicesUC", "getGetInvoicesUC()Lcom/norvirio/android/domain/useCases/user/GetInvoicesUC;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInvoicesVM.class), "authUserLiveData", "getAuthUserLiveData()Lcom/norvirio/android/device/AuthUserLiveData;"))};
    private final ListLiveData<Invoice> invoicesLiveData = new ListLiveData<>(null, 1, null);
    /**
     * Index of the page to load; resetAndLoad puts it back to 0 before each fresh load, and
     * setPage lets other code move it on.
     */
    private int page;
    private final Lazy invoicesUC$delegate = LazyKt.lazy(new GetInvoicesUCInitializer(this));
    private final Lazy authUserLiveData$delegate = LazyKt.lazy(new AuthUserLiveDataInjection(this, "", null, g.a.b.c.c_2.a()));

    // Give the lambda classes of this view model access to its private members.
    public static final GetInvoicesUC accessGetInvoicesUC(UserInvoicesVM vm) {
        return vm.getInvoicesUC();
    }

    /**
     * Static bridge to the private resetAndLoad, so code outside this class can restart loading
     * from page 0.
     */
    public static final void accessResetAndLoad(UserInvoicesVM vm) {
        vm.resetAndLoad();
    }

    @Override
    public void onStart() {
        resetAndLoad();
    }

    public final ListLiveData<Invoice> getInvoicesLiveData() {
        return this.invoicesLiveData;
    }

    public final int getPage() {
        return this.page;
    }

    public final void loadInvoices() {
        // The loading event goes out before the request is launched, so the screen is told about
        // loading before any result or error can arrive.
        getEvents().dispatch(new LoadingEvent(true, null, 2, null));
        launch(new LoadInvoicesRequest(this, null), new LoadInvoicesErrorHandler(this, null));
    }

    public final void setPage(int i) {
        this.page = i;
    }

    /**
     * Does nothing unless the user, their session and the session token are all non-null. The
     * invoice builds its PDF URL from the user and token, and that URL is parsed into a Uri and
     * sent as an OpenInvoicePdfEvent.
     */
    public final void downloadInvoicePdf(Invoice invoice) {
        User user = getAuthUserLiveData().getUser();
        if (user != null) {
            Session session = getAuthUserLiveData().getSession();
            if (session != null) {
                String token = session.getToken();
                if (token != null) {
                    getEvents().dispatch(new OpenInvoicePdfEvent(Uri.parse(invoice.pdfURL(user, token))));
                }
            }
        }
    }

    /**
     * GetInvoicesUCInitializer builds the use case on the first call, and later calls return that
     * same instance.
     */
    private final GetInvoicesUC getInvoicesUC() {
        Lazy lazy = this.invoicesUC$delegate;
        KProperty property = delegatedProperties[0];
        return (GetInvoicesUC) lazy.getValue();
    }

    private final AuthUserLiveData getAuthUserLiveData() {
        Lazy lazy = this.authUserLiveData$delegate;
        KProperty property = delegatedProperties[1];
        return (AuthUserLiveData) lazy.getValue();
    }

    private final void resetAndLoad() {
        // Status first, then page 0, then the load, so a restarted list always asks for the first
        // page.
        getEvents().dispatch(new StatusEvent(new LoadingStatus()));
        this.page = 0;
        loadInvoices();
    }
}
