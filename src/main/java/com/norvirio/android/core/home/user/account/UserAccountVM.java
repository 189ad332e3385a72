/*
 * Drives the user account screen on top of UserHeaderVM: start loads the current user,
 * selectCountry and selectGender post picker dialogs whose selection callbacks lead back into this
 * view model, and refreshRequest validates the request and passes the outcome to a callback. The
 * request must be set through setRequest first, or refreshRequest and getRequest throw
 * UninitializedPropertyAccessException. The private helpers read the email and phone values held
 * in the header LiveData, and the static access methods let the callback and task classes reach
 * those private members.
 */
package com.norvirio.android.core.home.user.account;

import android.arch.lifecycle.LiveData;

import com.norvirio.android.core.dialogs.FieldEditionDialog;
import com.norvirio.android.core.dialogs.GenderPickerDialog;
import com.norvirio.android.core.home.user.UserHeaderData;
import com.norvirio.android.core.home.user.UserHeaderVM;
import com.norvirio.android.domain.useCases.global.GetCountryUC;
import com.norvirio.android.domain.useCases.global.GetGendersUC;
import com.norvirio.android.domain.useCases.user.UpdateUserUC;

import kotlin.jvm.internal.Intrinsics;

public final class UserAccountVM extends UserHeaderVM {

    /**
     * Lazy declarations.
     */
     private final kotlin.Lazy updateUserUC = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new UpdateUserUCInitializer(this));
     /**
      * Each use case is built by its initializer on the first getValue through its getter, not
      * when the view model is created; kotlin's lazy with no mode argument synchronizes that first
      * build so it runs once.
      */
     private final kotlin.Lazy gendersUC = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new GendersUCInitializer(this));
     private final kotlin.Lazy countryUC = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new CountryUCInitializer(this));

    /**
     * Request.
     */
     public UserAccountRequest request;

    /**
     * Request lifecycle.
     */

    @Override
    public void start() {
        // The callback is what runs once the superclass has loaded the current user; start does
        // nothing else here.
        loadCurrentUser(new CurrentUserLoadedCallback(this));
    }

    /**
     * Dialog events.
     */

    public void selectCountry() {
        // Passes the lazily built country use case to the picker and a CountrySelectedCallback
        // bound to this view model, so the picked value comes back through that callback.
        getEvents().post((com.lorravo.androcket_framework.RocketEvent) new com.lorravo.androcket_framework.ShowDialogEvent((com.lorravo.androcket_framework.RocketDialog) com.norvirio.android.core.dialogs.CountryPickerDialog.Companion.newInstance(getCountryUC(), (kotlin.jvm.functions.Function1) new CountrySelectedCallback(this))));
    }

    public void selectGender() {
        // Same pattern as selectCountry, with the gender use case and GenderSelectedCallback.
        getEvents().post((com.lorravo.androcket_framework.RocketEvent) new com.lorravo.androcket_framework.ShowDialogEvent((com.lorravo.androcket_framework.RocketDialog) GenderPickerDialog.Companion.newInstance(getGendersUC(), (kotlin.jvm.functions.Function1) new GenderSelectedCallback(this))));
    }

    public void refreshRequest() {
        UserAccountRequest currentRequest = request;
        if (currentRequest != null) {
            currentRequest.validate((kotlin.jvm.functions.Function1) new RequestRefreshCallback(this));
            return;
        }
        // Reached only when setRequest was never called; the helper throws, so the throw null
        // after it is never hit.
        Intrinsics.throwUninitializedPropertyAccessException("request");
        throw null;
    }

    /**
     * Getters.
     */

    public UserAccountRequest getRequest() {
        UserAccountRequest currentRequest = request;
        if (currentRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("request");
            throw null;
        }
        return currentRequest;
    }

    public void setRequest(UserAccountRequest request) {
        // Rejects null with an exception, so once set through this setter the field never goes
        // back to null.
        Intrinsics.checkParameterIsNotNull(request, "<set-?>");
        this.request = request;
    }

    // region private

    private void updateUser(UserAccountRequest request) {
        final UserAccountVM vm = this;
        // Launch request coroutine:
        super.launch((kotlin.jvm.functions.Function2) new UpdateUserRequestTask(vm, request, null), (kotlin.jvm.functions.Function2) new UpdateUserResponseTask(vm, request, null));
    }

    private void checkPrimaryField(UserAccountRequest request, FieldEditionDialog dialog) {
        // Closes the edit dialog first, if one was passed, before the email check picks a
        // callback.
        if (dialog != null) dialog.dismiss();

        String uncommittedEmail;
        LiveData emailData;
        
        // Walks from the user header to its email LiveData to the value, turning a null at any
        // step into a null email.
        UserHeaderData userHeader = (UserHeaderData) getUserLiveData().getValue();
        if (userHeader != null) {
            emailData = userHeader.getEmail();
        } else {
            emailData = null;
        }
        if (emailData != null) {
            uncommittedEmail = (String) emailData.getValue();
        } else {
            uncommittedEmail = null;
        }
        // ifNullElse runs PrimaryFieldMissingCallback when no email is held and otherwise
        // PrimaryFieldPresentCallback with the email string; both carry the request.
        com.lorravo.androcket_extensions.NullableExtensions.ifNullElse(uncommittedEmail, (kotlin.jvm.functions.Function0) new PrimaryFieldMissingCallback(this, request), (kotlin.jvm.functions.Function1) new PrimaryFieldPresentCallback(this, request));
    }

    private void checkSecondaryField(UserAccountRequest request, FieldEditionDialog dialog) {
        // Mirror of checkPrimaryField for the phone number, with the Secondary callbacks.
        if (dialog != null) dialog.dismiss();
        String uncommittedPhoneNumber;
        LiveData phoneNumberData;

        UserHeaderData userHeader = (UserHeaderData) getUserLiveData().getValue();
        if (userHeader != null) {
            phoneNumberData = userHeader.getPhoneNumber();
        } else {
            phoneNumberData = null;
        }
        if (phoneNumberData != null) {
            uncommittedPhoneNumber = (String) phoneNumberData.getValue();
        } else {
            uncommittedPhoneNumber = null;
        }
        com.lorravo.androcket_extensions.NullableExtensions.ifNullElse(uncommittedPhoneNumber, (kotlin.jvm.functions.Function0) new SecondaryFieldMissingCallback(this, request), (kotlin.jvm.functions.Function1) new SecondaryFieldPresentCallback(this, request));
    }

    /**
     * Returns value divided by how many of email and phone hold a non-null value; with neither it
     * returns value unchanged, so there is no division by zero. Example: value 10 with both set
     * gives 10 / 2 = 5, with only the phone set gives 10, and 7 with both gives 3 by integer
     * division.
     */
    private int divideByFilledCount(int value) {
        boolean hasEmail;
        LiveData fieldData;
        UserHeaderData userHeader;
        int filledCount = 0;
        userHeader = (UserHeaderData) getUserLiveData().getValue();
        if (userHeader != null) {
            fieldData = userHeader.getEmail();
        } else {
            fieldData = null;
        }
        if (fieldData == null || fieldData.getValue() == null) {
                hasEmail = false;
        } else {
                hasEmail = true;
        }
        userHeader = (UserHeaderData) getUserLiveData().getValue();
        if (userHeader != null && (fieldData = userHeader.getPhoneNumber()) != null){
            if (fieldData.getValue() != null) {
                filledCount++;
            }
        }
        filledCount += hasEmail ? 1 : 0;
        return filledCount == 0 ? value : value / filledCount;
    }

    private UpdateUserUC getUpdateUserUC() {
        return (UpdateUserUC) updateUserUC.getValue();
    }

    private GetGendersUC getGendersUC() {
        return (GetGendersUC) gendersUC.getValue();
    }

    private GetCountryUC getCountryUC() {
        return (GetCountryUC) countryUC.getValue();
    }

    // endregion

    /**
     * Accessors used by the lambda classes.
     */

    public static final int accessDivideByFilledCount(UserAccountVM vm, int value) {
        // Static bridges like this one let the callback and task classes call private members of
        // the view model.
        return vm.divideByFilledCount(value);
    }

    public static final void accessCheckSecondaryField(UserAccountVM vm, UserAccountRequest request, FieldEditionDialog dialog) {
        vm.checkSecondaryField(request, dialog);
    }

    public static final UpdateUserUC accessUpdateUserUC(UserAccountVM vm) {
        return vm.getUpdateUserUC();
    }

    public static final void accessUpdateUser(UserAccountVM vm, UserAccountRequest request) {
        vm.updateUser(request);
    }

    public static final void accessCheckPrimaryField(UserAccountVM vm, UserAccountRequest request, FieldEditionDialog dialog) {
        vm.checkPrimaryField(request, dialog);
    }
}
