/*
 * Runs the loading screen. onInit starts the check-in, contributions and current-charge loads and
 * turns the loading indicator on. initWithActivity fetches remote config, and handleCredential
 * routes a saved Credential to either an empty-credential handler or a login handler. Login then
 * runs as two launched steps: a token request for a LoginRequest and a user load keyed by a long
 * value. loadUserData, loadData and showNetworkError are private, and helper classes reach them
 * through the static access$ bridges. Every manager, use case, config, preference store and live
 * data is Lazy, while the credentials client is built eagerly in the constructor.
 */
package com.norvirio.android.core.loading;

import android.app.Activity;
import android.content.SharedPreferences;

import shared.app.base.domain.usecases.user.GetTokenUC;
import shared.app.base.domain.usecases.user.GetUserUC;
import shared.app.base.messages.SnackbarFactory;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_framework.LoadingEvent;
import com.lorravo.androcket_framework.RocketEvent;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_framework.SnackbarEvent;
import com.lorravo.androcket_ui.RocketSnackbar;
import com.norvirio.android.R;
import com.norvirio.android.core.intro.login.LoginRequest;
import com.norvirio.android.device.AuthUserLiveData;
import com.norvirio.android.device.LocationLiveData;
import com.norvirio.android.device.RemoteConfig;
import com.norvirio.android.domain.managers.ChargeM;
import com.norvirio.android.domain.managers.CheckinM;
import com.norvirio.android.domain.managers.ContributionsM;
import com.google.android.gms.auth.api.credentials.Credential;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class LoadingVM extends RocketVM {
   /**
    * Reflection handles in the order checkinM, contributionsM, chargeM, getTokenUC, getUserUC,
    * remoteConfig, sharedPreferences, authUserLiveData, locationLiveData. Each getter, including
    * the two declared above the static block, reads the slot with the matching index 0 to 8.
    */
   static final KProperty[] delegates;
   /**
    * The only dependency built at construction time. Helpers read it through
    * access$getCredentialsClient.
    */
   private final com.google.android.gms.auth.api.credentials.a_2 credentialsClient;
   private final Lazy chargeLazy$delegate;
   private final Lazy checkinLazy$delegate;
   private final Lazy contributionsLazy$delegate;
   private final Lazy getUserUcLazy$delegate;
   private final Lazy remoteConfigLazy$delegate;
   private final Lazy sharedPreferencesLazy$delegate;
   private final Lazy tokenUcLazy$delegate;
   private final Lazy authUserLiveDataLazy$delegate;

   /**
    * Public so that observers outside the VM share the one cached instance.
    */
   @NotNull
   public final AuthUserLiveData getAuthUserLiveData() {
      Lazy lazy = this.authUserLiveDataLazy$delegate;
      KProperty property = delegates[7];
      return (AuthUserLiveData) lazy.getValue();
   }

   private final Lazy locationLiveDataLazy$delegate;

   @NotNull
   public final LocationLiveData getLocationLiveData() {
      Lazy lazy = this.locationLiveDataLazy$delegate;
      KProperty property = delegates[8];
      return (LocationLiveData) lazy.getValue();
   }

   static {
      KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoadingVM.class), "checkinM", "getCheckinM()Lcom/norvirio/android/domain/managers/CheckinM;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoadingVM.class), "contributionsM", "getContributionsM()Lcom/norvirio/android/domain/managers/ContributionsM;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoadingVM.class), "chargeM", "getChargeM()Lcom/norvirio/android/domain/managers/ChargeM;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoadingVM.class), "getTokenUC", "getGetTokenUC()Lcom/norvirio/android/domain/useCases/user/GetTokenUC;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoadingVM.class), "getUserUC", "getGetUserUC()Lcom/norvirio/android/domain/useCases/user/GetUserUC;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoadingVM.class), "remoteConfig", "getRemoteConfig()Lcom/norvirio/android/device/RemoteConfig;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoadingVM.class), "sharedPreferences", "getSharedPreferences()Landroid/content/SharedPreferences;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoadingVM.class), "authUserLiveData", "getAuthUserLiveData()Lcom/norvirio/android/device/AuthUserLiveData;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoadingVM.class), "locationLiveData", "getLocationLiveData()Lcom/norvirio/android/device/LocationLiveData;"))};
      delegates = properties;
   }

   public LoadingVM() {
      // The builder receives true and then the Google and Facebook account URLs before the final
      // build call produces the client.
      com.google.android.gms.auth.api.credentials.a_2.Builder builder = new com.google.android.gms.auth.api.credentials.a_2.Builder();
      builder.a(true);
      builder.a("https://accounts.google.com", "https://www.facebook.com");
      this.credentialsClient = builder.a();
      // One null qualifier is shared by every injector, and a fresh parameters function is fetched
      // before each.
      g.a.b.f.b_2 qualifier = (g.a.b.f.b_2) null;
      Function0 parameters = g.a.b.c.c_2.a();
      this.checkinLazy$delegate = LazyKt.lazy((Function0) (new CheckinMInjector(this, "", qualifier, parameters)));
      parameters = g.a.b.c.c_2.a();
      this.contributionsLazy$delegate = LazyKt.lazy((Function0) (new ContributionsMInjector(this, "", qualifier, parameters)));
      parameters = g.a.b.c.c_2.a();
      this.chargeLazy$delegate = LazyKt.lazy((Function0) (new ChargeMInjector(this, "", qualifier, parameters)));
      // The two user use cases use factories that take only this VM, with no qualifier or
      // parameters.
      LoadingTokenUCFactory tokenFactory = new LoadingTokenUCFactory(this);
      this.tokenUcLazy$delegate = LazyKt.lazy((Function0) tokenFactory);
      GetUserUCFactory userFactory = new GetUserUCFactory(this);
      this.getUserUcLazy$delegate = LazyKt.lazy((Function0) userFactory);
      parameters = g.a.b.c.c_2.a();
      this.remoteConfigLazy$delegate = LazyKt.lazy((Function0) (new RemoteConfigInjector(this, "", qualifier, parameters)));
      parameters = g.a.b.c.c_2.a();
      this.sharedPreferencesLazy$delegate = LazyKt.lazy((Function0) (new SharedPreferencesInjector(this, "", qualifier, parameters)));
      parameters = g.a.b.c.c_2.a();
      this.authUserLiveDataLazy$delegate = LazyKt.lazy((Function0) (new LoadingAuthUserInjector(this, "", qualifier, parameters)));
      parameters = g.a.b.c.c_2.a();
      this.locationLiveDataLazy$delegate = LazyKt.lazy((Function0) (new LocationLiveDataInjector(this, "", qualifier, parameters)));
   }

   public static final com.google.android.gms.auth.api.credentials.a_2 access$getCredentialsClient(LoadingVM vm) {
      return vm.credentialsClient;
   }

   public static final GetTokenUC access$getTokenUC(LoadingVM vm) {
      return vm.getTokenUC();
   }

   public static final GetUserUC access$getGetUserUC(LoadingVM vm) {
      return vm.getGetUserUC();
   }

   /**
    * Bridge so that helper classes can report a network failure through the private
    * showNetworkError.
    */
   public static final void access$showNetworkError(LoadingVM vm) {
      vm.showNetworkError();
   }

   private final void showNetworkError() {
      // The loading indicator is turned off first, so observers see it cleared before the snackbar
      // event arrives.
      this.getEvents().post((RocketEvent) (new LoadingEvent(false, null, 2, null)));
      String message = FontUtils.getString(R.string.login_net_disabled, null, 1, null);
      String action = FontUtils.getString(R.string.generic_actions_retry, null, 1, null);
      Function0 retry = (Function0) (new RetryAction(this));
      // Indefinite duration, so the snackbar stays up rather than timing out like RegisterVM's
      // long message. Its action label is the retry string, and the action runs RetryAction with
      // this VM.
      this.getEvents().post((RocketEvent) (new SnackbarEvent(SnackbarFactory.create(RocketSnackbar.Duration.LENGTH_INDEFINITE, message, action, retry, false, 16, null))));
   }

   @Override
   public void onInit() {
      // Touching the three managers here creates them through their Lazy delegates. Each call
      // leaves its optional argument at its default.
      CheckinM.checkHasCheckin$default(this.getCheckinM(), null, 1, null);
      this.getContributionsM().loadContributions();
      ChargeM.loadCurrentCharge$default(this.getChargeM(), null, 1, null);
      // Loading is turned on after the three loads are started. Only showNetworkError in this
      // class turns it off again.
      this.getEvents().post((RocketEvent) (new LoadingEvent(true, null, 2, null)));
   }

   public static final void access$loadUserData(LoadingVM vm, LoginRequest request) {
      vm.loadUserData(request);
   }

   public static final void access$loadData(LoadingVM vm, long value) {
      vm.loadData(value);
   }

   public final void initWithActivity(@NotNull Activity activity) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      RemoteConfig remoteConfig = this.getRemoteConfig();
      RemoteConfigHandler handler = new RemoteConfigHandler(this, activity);
      // RemoteConfigHandler holds both the VM and the activity, so whatever follows the fetch can
      // use the activity.
      remoteConfig.fetch((Function1) handler);
   }

   public final void handleCredential(@NotNull Credential credential) {
      Intrinsics.checkParameterIsNotNull(credential, "credential");
      EmptyCredentialHandler onEmpty = new EmptyCredentialHandler(this);
      // The value from credential.I() goes to fold. EmptyCredentialHandler is the zero-argument
      // branch, and CredentialLoginHandler, which keeps the whole credential, is the one-argument
      // branch.
      NullableExtensions.fold(credential.I(), (Function0) onEmpty, (Function1) (new CredentialLoginHandler(this, credential)));
   }

   private final void loadUserData(LoginRequest request) {
      // The token request and its result handler both carry the same LoginRequest.
      Function2 task = (Function2) (new TokenRequestTask(this, request, null));
      Function2 onResult = (Function2) (new TokenResultHandler(this, request, null));
      launch(task, onResult);
   }

   private final void loadData(long value) {
      // The long value is handed only to the load task. The result handler holds just the VM.
      Function2 task = (Function2) (new UserLoadTask(this, value, null));
      Function2 onResult = (Function2) (new UserLoadResultHandler(this, null));
      launch(task, onResult);
   }

   private final ChargeM getChargeM() {
      Lazy lazy = this.chargeLazy$delegate;
      KProperty property = delegates[2];
      return (ChargeM) lazy.getValue();
   }

   private final CheckinM getCheckinM() {
      Lazy lazy = this.checkinLazy$delegate;
      KProperty property = delegates[0];
      return (CheckinM) lazy.getValue();
   }

   private final ContributionsM getContributionsM() {
      Lazy lazy = this.contributionsLazy$delegate;
      KProperty property = delegates[1];
      return (ContributionsM) lazy.getValue();
   }

   private final GetTokenUC getTokenUC() {
      Lazy lazy = this.tokenUcLazy$delegate;
      KProperty property = delegates[3];
      return (GetTokenUC) lazy.getValue();
   }

   private final GetUserUC getGetUserUC() {
      Lazy lazy = this.getUserUcLazy$delegate;
      KProperty property = delegates[4];
      return (GetUserUC) lazy.getValue();
   }

   /**
    * Public, unlike the manager and use-case getters, so callers outside the VM read the same
    * cached RemoteConfig.
    */
   public final RemoteConfig getRemoteConfig() {
      Lazy lazy = this.remoteConfigLazy$delegate;
      KProperty property = delegates[5];
      return (RemoteConfig) lazy.getValue();
   }

   /**
    * Public as well, returning the one injected SharedPreferences instance once it has been
    * created.
    */
   public final SharedPreferences getSharedPreferences() {
      Lazy lazy = this.sharedPreferencesLazy$delegate;
      KProperty property = delegates[6];
      return (SharedPreferences) lazy.getValue();
   }
}
