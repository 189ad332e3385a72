/*
 * Backs the registration form, whose RegisterState wraps the same email entry that IntroVM shares
 * with the login form. On init it loads a default country only when none is set. The country use
 * case feeds the picker dialog, and the user-creation use case is built lazily beside it.
 * Validation and user messages go out as events on the RocketVM event stream.
 */
package com.norvirio.android.core.intro.register;

import shared.app.base.domain.usecases.global.GetCountryUC;
import shared.app.base.domain.usecases.user.CreateUserAndGetTokenUC;
import shared.app.base.messages.SnackbarFactory;

import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_framework.DialogEvent;
import com.lorravo.androcket_framework.RocketDialog;
import com.lorravo.androcket_framework.RocketEvent;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_framework.SnackbarEvent;
import com.lorravo.androcket_ui.RocketSnackbar;
import com.norvirio.android.core.dialogs.CountryPickerDialog;
import com.norvirio.android.core.intro.IntroVM;
import com.norvirio.android.views.validationViews.FormEntry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class RegisterVM extends RocketVM {
   /**
    * Reflection handles in the order getCountryUC, createUserAndGetTokenUC, matching indices 0 and
    * 1 in the two private getters.
    */
   static final KProperty[] delegates;
   private final Lazy countryUcLazy$delegate;
   private final Lazy createUserLazy$delegate;
   @NotNull
   private RegisterState registerState;

   static {
      KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegisterVM.class), "getCountryUC", "getGetCountryUC()Lcom/norvirio/android/domain/useCases/global/GetCountryUC;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegisterVM.class), "createUserAndGetTokenUC", "getCreateUserAndGetTokenUC()Lcom/norvirio/android/domain/useCases/user/CreateUserAndGetTokenUC;"))};
      delegates = properties;
   }

   public RegisterVM(@NotNull IntroVM introVM) {
      super();
      Intrinsics.checkParameterIsNotNull(introVM, "introVM");
      FormEntry emailEntry = introVM.getEmailEntry();
      RegisterState state = new RegisterState(emailEntry);
      this.registerState = state;
      // Both use cases are wrapped in Lazy after the state is set, so neither is built until its
      // getter first runs.
      GetCountryUCFactory countryFactory = new GetCountryUCFactory(this);
      this.countryUcLazy$delegate = LazyKt.lazy((Function0) countryFactory);
      CreateUserAndGetTokenUCFactory createUserFactory = new CreateUserAndGetTokenUCFactory(this);
      this.createUserLazy$delegate = LazyKt.lazy((Function0) createUserFactory);
   }

   public static final CreateUserAndGetTokenUC access$getCreateUserAndGetTokenUC(RegisterVM vm) {
      return vm.getCreateUserAndGetTokenUC();
   }

   public static final GetCountryUC access$getCountryUC(RegisterVM vm) {
      return vm.getCountryUC();
   }

   private final void observeCountry() {
      FormEntry country = this.registerState.getCountry();
      Object value = country.getValue();
      DefaultCountryLoader loader = new DefaultCountryLoader(this);
      // DefaultCountryLoader runs only while the country value is null, so a country that is
      // already picked survives another onInit.
      NullableExtensions.ifNull(value, (Function0) loader);
   }

   @Override
   public void onInit() {
      this.observeCountry();
   }

   @NotNull
   public final RegisterState getRegisterState() {
      return this.registerState;
   }

   public final void showCountryPicker() {
      // The first call builds the GetCountryUC, and later pickers reuse the same instance.
      GetCountryUC getCountryUC = this.getCountryUC();
      CountryPickedHandler onPicked = new CountryPickedHandler(this);
      // A new dialog is created on every call, and CountryPickedHandler receives the chosen
      // country through the VM it holds.
      RocketDialog dialog = (RocketDialog) CountryPickerDialog.Companion.newInstance(getCountryUC, (Function1) onPicked);
      DialogEvent event = new DialogEvent(dialog);
      this.getEvents().post((RocketEvent) event);
   }

   public final void resetState() {
      RegisterState state = this.registerState;
      ValidRegistrationHandler handler = new ValidRegistrationHandler(this);
      // Despite the method name, this only validates the current state with
      // ValidRegistrationHandler. Nothing in this method clears the fields.
      state.validate((Function1) handler);
   }

   /**
    * Bridge so that helper classes such as the handlers above can post messages through the
    * private showMessage.
    */
   public static final void access$showMessage(RegisterVM vm, String message) {
      vm.showMessage(message);
   }

   private final void showMessage(String message) {
      // A long-duration snackbar with only the message text, with no action label or action.
      SnackbarEvent event = new SnackbarEvent(SnackbarFactory.create(RocketSnackbar.Duration.LENGTH_LONG, message, null, null, false, 28, null));
      this.getEvents().post((RocketEvent) event);
   }

   private final CreateUserAndGetTokenUC getCreateUserAndGetTokenUC() {
      Lazy lazy = this.createUserLazy$delegate;
      KProperty property = delegates[1];
      return (CreateUserAndGetTokenUC) lazy.getValue();
   }

   private final GetCountryUC getCountryUC() {
      Lazy lazy = this.countryUcLazy$delegate;
      KProperty property = delegates[0];
      return (GetCountryUC) lazy.getValue();
   }
}
