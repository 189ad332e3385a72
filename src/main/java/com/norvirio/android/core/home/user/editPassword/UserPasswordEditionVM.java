/*
 * Backs the password edit screen: start creates the request seeded with the authenticated user's
 * email, and submitPassword validates it and passes the outcome to PasswordSubmitCallback. The
 * account manager, auth user data and password use case are lazy and built on first use, and the
 * callback and task classes reach them through the static access methods.
 */
package com.norvirio.android.core.home.user.editPassword;

import android.accounts.AccountManager;

import com.lorravo.androcket_framework.RocketVM;
import com.norvirio.android.device.AuthUserLiveData;
import com.norvirio.android.domain.useCases.user.EditPasswordUC;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UserPasswordEditionVM extends RocketVM {

    /**
     * Lazy declarations.
     */
     private final kotlin.Lazy editPasswordUC = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new EditPasswordUCInitializer(this));

    /**
     * Request.
     */
     public UserPasswordRequest request;

    // region private

    private EditPasswordUC getEditPasswordUC() {
        return (EditPasswordUC) this.editPasswordUC.getValue();
    }

    // endregion

    // region Rocket_Readable

    @Override
    public void start() {
        // Must run before submitPassword or getRequest, which throw while request is unset; each
        // start replaces the request with a new one.
        this.request = new UserPasswordRequest(getAuthUserLiveData().getEmail());
    }

    // endregion

    /**
     * Request lifecycle.
     */

    public void submitPassword() {
        // Submitting does nothing while no authenticated user value is held.
        if (getAuthUserLiveData().getValue() != null) {
            UserPasswordRequest currentRequest = this.request;
            if (currentRequest != null) {
                currentRequest.validate((kotlin.jvm.functions.Function1) new PasswordSubmitCallback(this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("request");
                throw null;
            }
        }
    }

    /**
     * Constructor.
     */
    public UserPasswordEditionVM() {
    }

    /**
     * Getters.
     */

    public UserPasswordRequest getRequest() {
        UserPasswordRequest currentRequest = this.request;
        if (currentRequest != null) {
            return currentRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("request");
        throw null;
    }

    // region private val

    private AccountManager getAccountManager() {
        // Casts the lazily injected value; the injector runs on the first call.
        return (AccountManager) this.accountManager.getValue();
    }

    private AuthUserLiveData getAuthUserLiveData() {
        return (AuthUserLiveData) this.authUserLiveData.getValue();
    }

    private final kotlin.Lazy accountManager;
    private final kotlin.Lazy authUserLiveData;


    {

        // The block runs during construction, in textual order with the field initializers, so
        // both injectors exist before start; the same null qualifier serves both, while the
        // parameters are fetched again for each injector.
        g.a.b.f.b_2 qualifier = (g.a.b.f.b_2) null;
        Function0 parameters = (Function0) g.a.b.c.c_2.a();


        this.accountManager = kotlin.LazyKt.lazy((Function0) (new AccountManagerInjector(this, "", qualifier, parameters)));


        parameters = (Function0) g.a.b.c.c_2.a();

        this.authUserLiveData = kotlin.LazyKt.lazy((Function0) (new AuthUserLiveDataInjector(this, "", qualifier, parameters)));

    }


    // endregion

    /**
     * Accessors used by the lambda classes.
     */

    public static final AccountManager accessAccountManager(UserPasswordEditionVM vm) {
        return vm.getAccountManager();
    }

    public static final AuthUserLiveData accessAuthUserLiveData(UserPasswordEditionVM vm) {
        return vm.getAuthUserLiveData();
    }

    public static final EditPasswordUC accessEditPasswordUC(UserPasswordEditionVM vm) {
        return vm.getEditPasswordUC();
    }
}
