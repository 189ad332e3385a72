/*
 * Backs the email login form. Its EmailFormState is built around the email entry that IntroVM
 * shares, so the form starts from whatever that entry already holds. loadSavedCredentials may
 * prefill the form and then validates it. showDialog posts a LoginDialog on the event stream.
 */
package com.norvirio.android.core.intro.login;

import shared.app.base.domain.storage.UserStorage;
import shared.app.base.util.BuildInfo;

import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_framework.DialogEvent;
import com.lorravo.androcket_framework.RocketDialog;
import com.lorravo.androcket_framework.RocketEvent;
import com.lorravo.androcket_framework.RocketVM;
import com.norvirio.android.core.dialogs.LoginDialog;
import com.norvirio.android.core.intro.IntroVM;
import com.norvirio.android.views.validationViews.FormEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LoginVM extends RocketVM {
   @NotNull
   private EmailFormState loginState;
   /**
    * Kept so that helper classes can reach the intro VM through access$getIntroVM.
    */
   private final IntroVM introVM;

   public LoginVM(@NotNull IntroVM introVM) {
      super();
      Intrinsics.checkParameterIsNotNull(introVM, "introVM");
      this.introVM = introVM;
      FormEntry emailEntry = this.introVM.getEmailEntry();
      EmailFormState state = new EmailFormState(emailEntry);
      this.loginState = state;
   }

   public static final IntroVM access$getIntroVM(LoginVM vm) {
      return vm.introVM;
   }

   @NotNull
   public final EmailFormState getLoginState() {
      return this.loginState;
   }

   public final void loadSavedCredentials() {
      // Prefill the stored credentials only when the email field is still empty
      if (BuildInfo.isDebug() || NullableExtensions.isTestDevice(null, 1, null)) {
         FormEntry email = this.loginState.getEmail();
         Object value = email.getValue();
         if (NullableExtensions.isNullOrBlank(value)) {
            this.loginState.getEmail().assign(UserStorage.Companion.getInstance().getEmail());
            this.loginState.getPassword().assign(UserStorage.Companion.getInstance().getPassword());
         }
      }

      // Validation runs in every build and every case, whether or not anything was prefilled.
      this.loginState.validate((Function1) (new ValidLoginHandler(this)));
   }

   public final void showDialog() {
      this.getEvents().post((RocketEvent) (new DialogEvent((RocketDialog) (new LoginDialog()))));
   }
}
