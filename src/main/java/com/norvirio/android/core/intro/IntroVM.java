/*
 * Drives the intro screen's sign-in flows. It holds one email form entry and a page index that the
 * login and register screens build on, starts Facebook and Google sign-in, and runs a LoginRequest
 * through RocketVM.launch. Its collaborators are Kotlin Lazy values: the token use case,
 * analytics, Google sign-in options, auth-user live data and the Facebook callback manager. None
 * of them is built until a getter first asks for it, and each is reused after that. Helper classes
 * created with this VM reach the private getters through the static access$ bridges.
 */
package com.norvirio.android.core.intro;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import shared.app.base.domain.usecases.user.GetTokenUC;
import shared.arch.livedata.NonNullLiveData;

import com.lorravo.androcket_core.analytics.AnalyticsManager;
import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_framework.LoadingEvent;
import com.lorravo.androcket_framework.RocketEvent;
import com.lorravo.androcket_framework.RocketVM;
import com.norvirio.android.R;
import com.norvirio.android.core.intro.login.LoginRequest;
import com.norvirio.android.device.AuthUserLiveData;
import com.norvirio.android.views.validationViews.FormEntry;
import com.facebook.CallbackManager;
import com.facebook.login.J;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntroVM extends RocketVM {
   /**
    * Reflection handles for the five lazy properties, in the order getTokenUC, analyticsManager,
    * googleConnect, authUserLiveData, facebookConnect. Each private getter reads the slot with the
    * matching index, so reordering the static block means renumbering those getters.
    */
   static final KProperty[] delegates;
   private final Lazy analyticsManagerLazy$delegate;
   private final Lazy authUserLiveDataLazy$delegate;
   private final Lazy facebookConnectLazy$delegate;
   private final Lazy googleConnectLazy$delegate;
   /**
    * LoginVM and RegisterVM are both given this same instance when they build their form state, so
    * it is not owned by either of them alone.
    */
   @NotNull
   private final FormEntry<String> emailEntry;
   @NotNull
   private final NonNullLiveData<Integer> pageIndex;
   private final Lazy tokenUcLazy$delegate;

   static {
      KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IntroVM.class), "getTokenUC", "getGetTokenUC()Lcom/norvirio/android/domain/useCases/user/GetTokenUC;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IntroVM.class), "analyticsManager", "getAnalyticsManager()Lcom/lorravo/androcket_core/analytics/AnalyticsManager;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IntroVM.class), "googleConnect", "getGoogleConnect()Lcom/google/android/gms/auth/api/signin/GoogleSignInOptions;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IntroVM.class), "authUserLiveData", "getAuthUserLiveData()Lcom/norvirio/android/device/AuthUserLiveData;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IntroVM.class), "facebookConnect", "getFacebookConnect()Lcom/facebook/CallbackManager;"))};
      delegates = properties;
   }

   public IntroVM() {
      // The token use case factory receives only this VM, unlike the four injectors below, which
      // also take a name, a qualifier and a parameters function.
      this.tokenUcLazy$delegate = LazyKt.lazy((Function0) new IntroTokenUCFactory(this));
      // One null qualifier is reused for all four injectors, while a fresh parameters function is
      // fetched before each one.
      g.a.b.f.b_2 qualifier = (g.a.b.f.b_2) null;
      Function0 parameters = g.a.b.c.c_2.a();
      this.analyticsManagerLazy$delegate = LazyKt.lazy((Function0) new AnalyticsManagerInjector(this, "", qualifier, parameters));
      parameters = g.a.b.c.c_2.a();
      this.googleConnectLazy$delegate = LazyKt.lazy((Function0) new GoogleConnectInjector(this, "", qualifier, parameters));
      parameters = g.a.b.c.c_2.a();
      this.authUserLiveDataLazy$delegate = LazyKt.lazy((Function0) new IntroAuthUserInjector(this, "", qualifier, parameters));
      parameters = g.a.b.c.c_2.a();
      this.facebookConnectLazy$delegate = LazyKt.lazy((Function0) new FacebookConnectInjector(this, "", qualifier, parameters));
      this.pageIndex = new NonNullLiveData<>(0);
      // The label comes from the generic_email plural resource with quantity 1, and the flags and
      // remaining arguments are passed as listed.
      FormEntry<String> entry = new FormEntry<>(FontUtils.getQuantityString(R.plurals.generic_email, Integer.valueOf(1), null, 2, null), null, true, true, false, false, false, false, null, null, null, null, null, null, null, 32754, null);
      this.emailEntry = entry;
   }

   /**
    * Static bridges let helper classes constructed with this VM call the private getters. Each
    * call goes through the Lazy, so the first one may create the dependency.
    */
   public static final GetTokenUC access$getTokenUC(IntroVM vm) {
      return vm.getTokenUC();
   }

   public static final AnalyticsManager access$getAnalyticsManager(IntroVM vm) {
      return vm.getAnalyticsManager();
   }

   public static final GoogleSignInOptions access$getGoogleConnect(IntroVM vm) {
      return vm.getGoogleConnect();
   }

   public static final AuthUserLiveData access$getAuthUserLiveData(IntroVM vm) {
      return vm.getAuthUserLiveData();
   }

   @Override
   public void onInit() {
      CallbackManager callbackManager = this.getFacebookConnect();
      // The lazily created CallbackManager is passed on together with a FacebookLoginCallback that
      // holds this VM. Lazy caches its value, so public callers of getFacebookConnect work with
      // this same manager.
      J.a().a(callbackManager, (com.facebook.m) (new FacebookLoginCallback(this)));
   }

   @NotNull
   public final FormEntry<String> getEmailEntry() {
      return this.emailEntry;
   }

   @NotNull
   public final NonNullLiveData<Integer> getPageIndex() {
      return this.pageIndex;
   }

   public final void hideLoading() {
      // Turns off the indicator that the two login methods turn on. No provider tag is sent.
      this.getEvents().post((RocketEvent) (new LoadingEvent(false, null, 2, null)));
   }

   public final void loginWithFacebook(@NotNull AppCompatActivity activity) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      // Loading is switched on, tagged "facebook", before the fold, so it is already showing
      // whichever branch runs. Nothing in this method turns it off again; hideLoading does that.
      this.getEvents().post((RocketEvent) (new LoadingEvent(true, "facebook")));
      // The value from com.facebook.b_2.c() goes to fold. FacebookLoginStarter, which needs the
      // activity, is the zero-argument branch, and FacebookTokenHandler, which holds this VM, is
      // the one-argument branch.
      NullableExtensions.fold(com.facebook.b_2.c(), (Function0) (new FacebookLoginStarter(activity)), (Function1) (new FacebookTokenHandler(this)));
   }

   public final void loginWithGoogle(@NotNull AppCompatActivity activity) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      this.getEvents().post((RocketEvent) (new LoadingEvent(true, "google")));
      // Same shape as the Facebook path, but tagged "google". The starter here receives both the
      // VM and the activity.
      NullableExtensions.fold(com.google.android.gms.auth.api.signin.a_2.a((Context) activity), (Function0) (new GoogleSignInStarter(this, activity)), (Function1) (new GoogleAccountHandler(this)));
   }

   public final void handleGoogleAccount(@NotNull GoogleSignInAccount account) {
      Intrinsics.checkParameterIsNotNull(account, "account");
      // The account is stored in the auth-user live data before the token fold, so it is recorded
      // even when MissingGoogleTokenHandler is the branch taken.
      this.getAuthUserLiveData().setGoogleAccount(account);
      NullableExtensions.fold(account.F(), (Function0) (new MissingGoogleTokenHandler(this)), (Function1) (new GoogleTokenHandler(this, account)));
   }

   // Default-argument bridge: bit 2 of the mask means the callback was omitted.
   public static void performLogin$default(IntroVM vm, LoginRequest request, Function0 callback, int mask, Object marker) {
      // Worked example: a mask of 0 keeps the caller's callback, while a mask of 2 or 3 replaces
      // whatever was passed with null before delegating.
      if ((mask & 2) != 0) {
         callback = (Function0) null;
      }

      vm.performLogin(request, callback);
   }

   public final void performLogin(@NotNull LoginRequest request, @Nullable Function0<Unit> callback) {
      Intrinsics.checkParameterIsNotNull(request, "request");
      // Both the task and the result handler carry the request. The callback may be null and is
      // handed only to LoginResultHandler.
      Function2 task = (Function2) (new LoginRequestTask(this, request, null));
      Function2 onResult = (Function2) (new LoginResultHandler(this, callback, request, null));
      launch(task, onResult);
   }

   /**
    * Each getter reads the cached Lazy value, building the dependency on first call only.
    */
   private final AnalyticsManager getAnalyticsManager() {
      Lazy lazy = this.analyticsManagerLazy$delegate;
      KProperty property = delegates[1];
      return (AnalyticsManager) lazy.getValue();
   }

   private final AuthUserLiveData getAuthUserLiveData() {
      Lazy lazy = this.authUserLiveDataLazy$delegate;
      KProperty property = delegates[3];
      return (AuthUserLiveData) lazy.getValue();
   }

   private final GetTokenUC getTokenUC() {
      Lazy lazy = this.tokenUcLazy$delegate;
      KProperty property = delegates[0];
      return (GetTokenUC) lazy.getValue();
   }

   private final GoogleSignInOptions getGoogleConnect() {
      Lazy lazy = this.googleConnectLazy$delegate;
      KProperty property = delegates[2];
      return (GoogleSignInOptions) lazy.getValue();
   }

   @NotNull
   public final CallbackManager getFacebookConnect() {
      Lazy lazy = this.facebookConnectLazy$delegate;
      KProperty property = delegates[4];
      return (CallbackManager) lazy.getValue();
   }
}
