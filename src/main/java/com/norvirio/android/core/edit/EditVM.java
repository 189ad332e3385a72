/*
 * Backs a five-step form for editing a pool and its stations: location, information, stations,
 * photos and a final validation step. The form state lives in an EditRequest that ensureRequest
 * fills on demand, choosing between two actions depending on whether a pool id was supplied, while
 * an optional draft CheckinRequest can seed the starting position. validateStep inspects that
 * request and publishes errors, warnings, infos and the action label as observable data for the
 * view. save turns the request back into a CheckinRequest, launches the upload task, logs an
 * analytics event and asks the view to close. Dependencies resolve lazily on first use, and static
 * accessors hand private getters and helpers to the task and callback objects that receive this
 * view model.
 */
package com.norvirio.android.core.edit;

import com.arch.livedata.ListLiveData;
import com.arch.livedata.ValueLiveData;
import com.lorravo.androcket_core.analytics.AnalyticsEvent;
import com.lorravo.androcket_core.analytics.AnalyticsManager;
import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.JsonUtils;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_framework.EventBus;
import com.lorravo.androcket_framework.RocketDialog;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_framework.ShowDialogEvent;
import com.lorravo.androcket_framework.SnackbarEvent;
import com.lorravo.androcket_framework.ViewEvent;
import com.lorravo.androcket_ui.RocketSnackbar;
import com.norvirio.android.R;
import com.norvirio.android.core.dialogs.UploadContributionDialog;
import com.norvirio.android.core.edit.steps.Step;
import com.norvirio.android.core.edit.steps.ValidationIssue;
import com.norvirio.android.core.edit.steps.information.InformationStep;
import com.norvirio.android.core.edit.steps.location.LocationStep;
import com.norvirio.android.core.edit.steps.photo.PhotoStep;
import com.norvirio.android.core.edit.steps.photo.grid.PhotoItem;
import com.norvirio.android.core.edit.steps.station.StationForm;
import com.norvirio.android.core.edit.steps.station.StationStep;
import com.norvirio.android.core.edit.steps.validation.ValidationStep;
import com.norvirio.android.device.AuthUserLiveData;
import com.norvirio.android.device.LocationLiveData;
import com.norvirio.android.device.jobs.ContributionJob;
import com.norvirio.android.domain.models.Address;
import com.norvirio.android.domain.models.Connector;
import com.norvirio.android.domain.models.Country;
import com.norvirio.android.domain.models.Pool;
import com.norvirio.android.domain.models.Station;
import com.norvirio.android.domain.requests.contributions.CheckinRequest;
import com.norvirio.android.domain.useCases.contributions.CreateContributionUC;
import com.norvirio.android.domain.useCases.global.GetAuthenticationMethodsUC;
import com.norvirio.android.domain.useCases.global.GetConnectorsUC;
import com.norvirio.android.domain.useCases.global.GetCountryUC;
import com.norvirio.android.domain.useCases.pool.GetPoolLatestStateUC;
import com.norvirio.android.ui.Severity;
import com.norvirio.android.utils.Snackbars;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.json.JSONObject;

public final class EditVM extends RocketVM {

  /**
   * Property metadata for the eight lazy dependencies; each private getter below reads a fixed
   * index (0 auth methods through 7 analytics), so the order here must stay in step with those
   * getters.
   */
  static final KProperty[] delegatedProperties = {
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditVM.class),
          "getAuthenticationMethodsUC",
          "getGetAuthenticationMethodsUC()Lcom/norvirio/android/domain/useCases/global/GetAuthenticationMethodsUC;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditVM.class), "getCountryUC",
          "getGetCountryUC()Lcom/norvirio/android/domain/useCases/global/GetCountryUC;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditVM.class), "getPoolLatestStateUC",
          "getGetPoolLatestStateUC()Lcom/norvirio/android/domain/useCases/pool/GetPoolLatestStateUC;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditVM.class), "getConnectorsUC",
          "getGetConnectorsUC()Lcom/norvirio/android/domain/useCases/global/GetConnectorsUC;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditVM.class), "createContributionUC",
          "getCreateContributionUC()Lcom/norvirio/android/domain/useCases/contributions/CreateContributionUC;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditVM.class), "locationLiveData",
          "getLocationLiveData()Lcom/norvirio/android/device/LocationLiveData;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditVM.class), "authUserLiveData",
          "getAuthUserLiveData()Lcom/norvirio/android/device/AuthUserLiveData;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditVM.class), "analyticsManager",
          "getAnalyticsManager()Lcom/lorravo/androcket_core/analytics/AnalyticsManager;"))};
  
  /**
   * Loaded pool, set from outside through setPool; requireCountryId reads its address country and
   * falls back to loading when any link is null.
   */
  private Pool pool;
  
  /**
   * Optional starting data; loadInitialPosition only reads its latitude and longitude from the
   * JSON data.
   */
  private final CheckinRequest draft;
  
  public final CheckinRequest getDraft() {
    return this.draft;
  }
  
  /**
   * When null, ensureRequest runs the NewPoolAction path; otherwise the id is passed to
   * LoadPoolAction.
   */
  private final Long poolId;
  
  /**
   * Lazy delegates are built at field initialization but create nothing until their getter is
   * first called, and then cache the instance.
   */
  private final Lazy authMethodsUC$delegate = LazyKt.lazy((Function0)(new AuthenticationMethodsUCInitializer(this)));
  
  private final Lazy countryUC$delegate = LazyKt.lazy((Function0)(new CountryUCInitializer(this)));
  
  private final Lazy poolLatestStateUC$delegate = LazyKt.lazy((Function0)(new PoolLatestStateUCInitializer(this)));
  
  private final Lazy connectorsUC$delegate = LazyKt.lazy((Function0)(new ConnectorsUCInitializer(this)));
  
  private final Lazy createContributionUC$delegate = LazyKt.lazy((Function0)(new CreateContributionUCInitializer(this)));
  
  /**
   * These three are assigned in the constructor because their injector delegates need extra
   * constructor-built arguments.
   */
  private final Lazy locationLiveData$delegate;
  
  private final Lazy authUserLiveData$delegate;
  
  private final Lazy analyticsManager$delegate;
  
  /**
   * Index into steps, starting at 0; not changed anywhere in this class.
   */
  private final ValueLiveData<Integer> currentStep;
  
  /**
   * Starts with the send label; validateStep switches it to the save label whenever errors remain.
   */
  private ValueLiveData<String> actionLabel;
  
  /**
   * Public and nullable; code here tests the field directly because getRequest throws while it is
   * unset.
   */
  public EditRequest request;
  
  /**
   * The three issue lists are rebuilt together on every validateStep call from the same collected
   * issues.
   */
  private ListLiveData<ValidationIssue> errors;
  
  private ListLiveData<ValidationIssue> warnings;
  
  private ListLiveData<ValidationIssue> infos;
  
  private List<Connector> connectors;
  
  private List<Station> stations;
  
  /**
   * Fixed order decides the positions validateStep checks: 0 location, 1 information, 2 stations,
   * 3 photos, 4 the last step that checks everything.
   */
  private final List<Step<?>> steps;
  
  /**
   * Both arguments may be null: a null id sends ensureRequest down the new-pool path, and a null
   * draft makes loadInitialPosition use the device location.
   */
  public EditVM(Long paramLong, CheckinRequest paramCheckinRequest) {
    this.poolId = paramLong;
    this.draft = paramCheckinRequest;
    g.a.b.f.b_2 scope = (g.a.b.f.b_2) null;
    Function0 parameters = g.a.b.c.c_2.a();
    this.locationLiveData$delegate = LazyKt.lazy((Function0) new LocationLiveDataInjector(this, "", scope, parameters));
    Function0 parameters1 = g.a.b.c.c_2.a();
    this.authUserLiveData$delegate = LazyKt.lazy((Function0) new AuthUserLiveDataInjector(this, "", scope, parameters1));
    Function0 parameters2 = g.a.b.c.c_2.a();
    this.analyticsManager$delegate = LazyKt.lazy((Function0) new AnalyticsManagerInjector(this, "", scope, parameters2));
    // Resolved once at construction, so the initial label is fixed until validateStep runs.
    this.actionLabel = new ValueLiveData<>(FontUtils.getString(R.string.generic_actions_send, null, 1, null));
    this.errors = new ListLiveData<>(null, 1, null);
    this.warnings = new ListLiveData<>(null, 1, null);
    this.infos = new ListLiveData<>(null, 1, null);
    this.connectors = CollectionsKt.emptyList();
    this.stations = CollectionsKt.emptyList();
    // Connector and station caches start empty; ensureConnectors treats an empty list as not yet
    // loaded.
    this.currentStep = new ValueLiveData<>(0);
    // With five steps, getStepCount returns 5 and validateStep treats position 4 as the final
    // step.
    this.steps = CollectionsKt.listOf(new Step<?>[] {
          (Step<?>) LocationStep.Companion.newInstance(),
          (Step<?>) InformationStep.Companion.newInstance(),
          (Step<?>) StationStep.Companion.newInstance(),
          (Step<?>) PhotoStep.Companion.newInstance(),
          (Step<?>) ValidationStep.Companion.newInstance() });
  }
  
  /**
   * Public static bridges give outside task and callback objects access to private getters and
   * helpers of a given instance.
   */
  public static final AnalyticsManager analyticsOf(EditVM vm) {
    return vm.getAnalyticsManager();
  }
  
  public static final AuthUserLiveData authUserOf(EditVM vm) {
    return vm.getAuthUserLiveData();
  }
  
  public static final CreateContributionUC createContributionOf(EditVM vm) {
    return vm.getCreateContributionUC();
  }
  
  public static final GetAuthenticationMethodsUC authMethodsOf(EditVM vm) {
    return vm.getAuthMethodsUC();
  }
  
  public static final GetConnectorsUC connectorsOf(EditVM vm) {
    return vm.getConnectorsUC();
  }
  
  public static final GetCountryUC countryOf(EditVM vm) {
    return vm.getCountryUC();
  }
  
  public static final GetPoolLatestStateUC poolLatestStateOf(EditVM vm) {
    return vm.getPoolLatestStateUC();
  }
  
  public static final void showUnknownErrorOf(EditVM vm) {
    vm.showUnknownError();
  }
  
  public static final void ensureConnectorsOf(EditVM vm, Function0 action) {
    vm.ensureConnectors(action);
  }
  
  public static final void requireCountryIdOf(EditVM vm, Function1 action) {
    vm.requireCountryId(action);
  }
  
  /**
   * Shows an indefinite snackbar with a retry button whose action is a RetryAction holding this
   * view model.
   */
  private final void showUnknownError() {
    getEventBus().post((ViewEvent) new SnackbarEvent(Snackbars.create(RocketSnackbar.Duration.LENGTH_INDEFINITE,
          FontUtils.getString(R.string.generic_error_unknown, null, 1, null),
          FontUtils.getString(R.string.generic_actions_retry, null, 1, null),
          (Function0) new RetryAction(this), false, 16, null)));
  }
  
  public final ValueLiveData<Integer> getCurrentStep() {
    return this.currentStep;
  }
  
  public final ValueLiveData<String> getActionLabel() {
    return this.actionLabel;
  }
  
  public final ListLiveData<ValidationIssue> getErrors() {
    return this.errors;
  }
  
  public final ListLiveData<ValidationIssue> getInfos() {
    return this.infos;
  }
  
  public final ListLiveData<ValidationIssue> getWarnings() {
    return this.warnings;
  }
  
  public final List<Connector> getConnectors() {
    return this.connectors;
  }
  
  public final List<Station> getStations() {
    return this.stations;
  }
  
  public final int getStepCount() {
    return this.steps.size();
  }
  
  public final List<Step<?>> getSteps() {
    return this.steps;
  }
  
  public final Pool getPool() {
    return this.pool;
  }
  
  public final void setPool(Pool paramPool) {
    this.pool = paramPool;
  }
  
  /**
   * Throws UninitializedPropertyAccessException when request is unset, so only call it after
   * runWhenRequestReady has run its action.
   */
  public final EditRequest getRequest() {
    EditRequest editRequest;
    if ((editRequest = this.request) != null)
      return editRequest; 
    Intrinsics.throwUninitializedPropertyAccessException("request");
    throw null;
  }
  
  public final void setRequest(EditRequest paramEditRequest) {
    this.request = paramEditRequest;
  }
  
  public final void setConnectors(List<Connector> paramList) {
    this.connectors = paramList;
  }
  
  public final void setStations(List<Station> paramList) {
    this.stations = paramList;
  }
  
  /**
   * Even without a request this still sends the analytics event and closes the form, without
   * launching an upload.
   */
  public final void save() {
    // Checking the field rather than getRequest avoids the uninitialized-property exception.
    if (this.request != null) {
      CheckinRequest checkinRequest = getRequest().toCheckinRequest();
      // prepare runs before findFiles so the file search sees the finished request.
      checkinRequest.prepare();
      // Files found for the request are appended to any already attached.
      checkinRequest.getFiles().addAll((Collection) ContributionJob.Companion.findFiles(checkinRequest));
      // The first task saves the contribution in the background; the second handles its outcome,
      // built without a reference to this view model.
      launch((Function2) new SaveContributionTask(this, checkinRequest, null), (Function2) new SaveContributionResultTask(null));
    } 
    // Recomputed from the field because the request may be null here.
    Pool requestPool = this.request != null ? this.request.getPool() : null;
    // String.valueOf on a null reference yields the text "null", so a missing request or pool is
    // logged as "null" rather than failing.
    String poolIdLabel = String.valueOf(requestPool != null ? (Object) Long.valueOf(requestPool.getId()) : null);
    new AnalyticsEvent("FORM_SAVE", poolIdLabel, null, 4, null).send(getAnalyticsManager());
    // Posted in every case, after the analytics event, so the view closes whether or not an upload
    // started.
    getEventBus().post((ViewEvent) new CloseFormEvent());
  }
  
  /**
   * Requires a request; getRequest throws otherwise.
   */
  public final void showPhotoDialog() {
    CheckinRequest checkinRequest = getRequest().toCheckinRequest();
    EventBus eventBus = getEventBus();
    Iterable<PhotoItem> photos = (Iterable) getRequest().getPhotos().getItems();
    // collectionSizeOrDefault sizes the list from the photo collection, or uses 10 when the
    // iterable is not a Collection.
    Collection<File> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
    for (PhotoItem photo : photos)
      files.add(new File(photo.getPath())); 
    List fileList = (List) files;
    List captions = (List) getRequest().getPhotoCaptions().getItems();
    // Passes the converted request, one File per photo path and the captions list;
    // PhotoDialogCallback receives the dialog result with this view model.
    RocketDialog dialog = (RocketDialog) new UploadContributionDialog(checkinRequest, fileList, captions, (Function1) new PhotoDialogCallback(this));
    eventBus.post((ViewEvent) new ShowDialogEvent(dialog));
  }
  
  // Collects the issues of the given step (of every step when it is the last one) and
  // returns 2 if there is an error, 1 if there is a warning, 0 otherwise.
  public final int validateStep(int position) {
    // Each issue carries the step index it belongs to, so the last step can list issues of all
    // steps together.
    List<ValidationIssue> issues = new ArrayList<>();
    int stepCount = getStepCount();
    // Starts at 1 and is lowered to 0 or raised to 2 after all issues are known.
    int result = 1;
    // For five steps the last position is 4, which runs every block below.
    boolean isLastStep = position == stepCount - 1;
    // listOfNotNull drops fields whose validate returned null, so only failing fields become
    // issues.
    if (position == 0 || isLastStep) {
      String[] messages = new String[6];
      messages[0] = getRequest().getName().validate();
      messages[1] = getRequest().getStreet().validate();
      messages[2] = getRequest().getCity().validate();
      messages[3] = getRequest().getPostalCode().validate();
      messages[4] = getRequest().getLatitude().validate();
      messages[5] = getRequest().getLongitude().validate();
      int index = 0;
      for (Iterator iterator = ((Iterable) CollectionsKt.listOfNotNull(messages)).iterator(); iterator.hasNext(); ) {
        String message = (String) iterator.next();
        // The icon depends on the position among failing messages, not on the field: if the name
        // passes and the street fails, the street message is first and gets the pencil icon.
        int icon = (index == 0) ? R.drawable.ic_pencil_solid : R.drawable.ic_marker_solid;
        issues.add(new ValidationIssue(0, Severity.ERROR, icon, message));
        index++;
      } 
      // Missing city or postal code adds a warning on top of any error from their own validation.
      if (NullableExtensions.isNullOrEmpty(getRequest().getCity().getValue()) || 
        NullableExtensions.isNullOrEmpty(getRequest().getPostalCode().getValue()))
        issues.add(new ValidationIssue(0, Severity.WARNING, R.drawable.ic_marker_solid,
              FontUtils.getString(R.string.vellevik_address_incomplete, null, 1, null))); 
    } 
    // Each check below adds its own issue independently, so several can appear for one step.
    if (position == 1 || isLastStep) {
      // areEqual with false means a null always-open value does not trigger the schedule warning;
      // only an explicit false with no schedules does.
      if (Intrinsics.areEqual((Boolean) getRequest().getAlwaysOpen().getValue(), Boolean.valueOf(false)) && 
        getRequest().getSchedules().isEmpty())
        issues.add(new ValidationIssue(1, Severity.WARNING, R.drawable.ic_clock,
              FontUtils.getString(R.string.vellevik_warning_need_schedules, null, 1, null))); 
      if (NullableExtensions.isNullOrEmpty(getRequest().getDescription().getValue()))
        issues.add(new ValidationIssue(1, Severity.INFO, R.drawable.ic_comment_single_solid,
              FontUtils.getString(R.string.vellevik_need_description, null, 1, null))); 
      if (NullableExtensions.isNullOrEmpty(getRequest().getNetwork().getValue()))
        issues.add(new ValidationIssue(1, Severity.WARNING, R.drawable.ic_station_add,
              FontUtils.getString(R.string.vellevik_need_network, null, 1, null))); 
      if (NullableExtensions.isNullOrEmpty(getRequest().getParkingPrice().getValue()))
        issues.add(new ValidationIssue(1, Severity.INFO, R.drawable.ic_car,
              FontUtils.getString(R.string.vellevik_need_parking_price, null, 1, null))); 
      if (NullableExtensions.isNullOrEmpty(getRequest().getReservation().getValue()))
        issues.add(new ValidationIssue(1, Severity.INFO, R.drawable.ic_clock,
              FontUtils.getString(R.string.vellevik_need_reservation_option, null, 1, null))); 
    } 
    // Each station check reports only the first station that fails it, numbered from 1 through
    // indexOf plus one.
    if (position == 2 || isLastStep) {
      if (!((List) getRequest().getStations().getItems()).isEmpty()) {
        StationForm withoutConnector = null;
        for (Object item : (Iterable) getRequest().getStations().getItems()) {
          if (((List) ((StationForm) item).getConnectors().getItems()).isEmpty()) {
            withoutConnector = (StationForm) item;
            break;
          } 
        } 
        if (withoutConnector != null) {
          // With a single station a missing connector blocks as an error; with two or more it is
          // only a warning.
          Severity severity = (((List) getRequest().getStations().getItems()).size() == 1) ? Severity.ERROR : Severity.WARNING;
          // Example: stations A and B where only B has no connectors gives index 1, shown as "2".
          String message = FontUtils.formatString(R.string.vellevik_station_need_connector,
              String.valueOf(((List) getRequest().getStations().getItems()).indexOf(withoutConnector) + 1), null, 2, null);
          issues.add(new ValidationIssue(2, severity, R.drawable.ic_connector, message));
        } 
        StationForm withoutAuthMethods = null;
        for (Object item : (Iterable) getRequest().getStations().getItems()) {
          StationForm station = (StationForm) item;
          // Only stations that require authentication and list no method are flagged.
          if (station.getRequiresAuthentication().getGet() && station.getAuthenticationMethods().isEmpty()) {
            withoutAuthMethods = station;
            break;
          } 
        } 
        if (withoutAuthMethods != null)
          issues.add(new ValidationIssue(2, Severity.WARNING, R.drawable.ic_card,
                FontUtils.formatString(R.string.vellevik_station_need_auth_methods,
                  String.valueOf(((List) getRequest().getStations().getItems()).indexOf(withoutAuthMethods) + 1), null, 2, null))); 
        StationForm withoutManufacturer = null;
        for (Object item : (Iterable) getRequest().getStations().getItems()) {
          if (NullableExtensions.isNullOrEmpty(((StationForm) item).getManufacturer().getValue())) {
            withoutManufacturer = (StationForm) item;
            break;
          } 
        } 
        if (withoutManufacturer != null)
          issues.add(new ValidationIssue(2, Severity.INFO, R.drawable.ic_info_box,
                FontUtils.formatString(R.string.vellevik_station_need_manufacturer,
                  String.valueOf(((List) getRequest().getStations().getItems()).indexOf(withoutManufacturer) + 1), null, 2, null))); 
        StationForm withoutModel = null;
        for (Object item : (Iterable) getRequest().getStations().getItems()) {
          if (NullableExtensions.isNullOrEmpty(((StationForm) item).getModel().getValue())) {
            withoutModel = (StationForm) item;
            break;
          } 
        } 
        if (withoutModel != null)
          issues.add(new ValidationIssue(2, Severity.INFO, R.drawable.ic_info_box,
                FontUtils.formatString(R.string.vellevik_station_need_model,
                  String.valueOf(((List) getRequest().getStations().getItems()).indexOf(withoutModel) + 1), null, 2, null))); 
      } else {
        // Without any station the step gets a single error and none of the per-station checks run.
        issues.add(new ValidationIssue(2, Severity.ERROR, R.drawable.ic_station_add,
              FontUtils.getString(R.string.vellevik_need_station, null, 1, null)));
      } 
    } 
    // Photo counts add new and existing photos when choosing between a warning and an info.
    if (position == 3 || isLastStep) {
      // These counts are checked only when no new photo has been added; with at least one new
      // photo no photo issue is added.
      if (((List) getRequest().getPhotos().getItems()).isEmpty()) {
        // Example: no new photos and 1 existing gives 1, a warning; 3 existing gives 3, below 8,
        // an info; 8 or more adds nothing.
        if (((List) getRequest().getPhotos().getItems()).size() + ((List) getRequest().getExistingPhotos().getItems()).size() < 2) {
          issues.add(new ValidationIssue(3, Severity.WARNING, R.drawable.ic_camera_plus_solid,
                FontUtils.getString(R.string.vellevik_need_photos, null, 1, null)));
        } else if (((List) getRequest().getPhotos().getItems()).size() + ((List) getRequest().getExistingPhotos().getItems()).size() < 8) {
          issues.add(new ValidationIssue(3, Severity.INFO, R.drawable.ic_camera_plus_solid,
                FontUtils.getString(R.string.vellevik_need_photos, null, 1, null)));
        } 
      } 
    } 
    // Each list receives the full issue list through its own updater.
    this.errors.update((Function1) new ErrorsUpdater(issues));
    this.warnings.update((Function1) new WarningsUpdater(issues));
    this.infos.update((Function1) new InfosUpdater(issues));
    // Reads errors after their update above, so the label reflects this run.
    this.actionLabel.set(FontUtils.getString(this.errors.getItems().isEmpty()
          ? R.string.generic_actions_send
          : R.string.generic_actions_save, null, 1, null));
    // Error outranks warning: one ERROR sets 2 however many warnings there are.
    boolean hasError = false;
    for (ValidationIssue issue : issues) {
      if (issue.getSeverity() == Severity.ERROR) {
        hasError = true;
        break;
      } 
    } 
    // Example: one WARNING and one INFO give no error, a warning found, so the result stays 1;
    // only INFO issues give 0.
    if (hasError) {
      result = 2;
    } else {
      boolean hasWarning = false;
      for (ValidationIssue issue : issues) {
        if (issue.getSeverity() == Severity.WARNING) {
          hasWarning = true;
          break;
        } 
      } 
      if (!hasWarning)
        result = 0; 
    } 
    return result;
  }
  
  /**
   * Runs action at once when connectors are cached; otherwise loads them first and
   * ConnectorsLoadedTask receives the action, so an empty result triggers a new load on the next
   * call.
   */
  private final void ensureConnectors(Function0<Unit> action) {
    if (!((Collection) this.connectors).isEmpty()) {
      action.invoke();
    } else {
      launch((Function2) new LoadConnectorsTask(this, null), (Function2) new ConnectorsLoadedTask(this, action, null));
    } 
  }
  
  /**
   * The action always receives a country id, either read from the pool's address or loaded when
   * any step of pool, address or country is null.
   */
  private final void requireCountryId(Function1<? super Long, Unit> action) {
    Pool currentPool = this.pool;
    Address address;
    Country country;
    Long countryId;
    // Short-circuit assignments stop at the first null link and leave countryId null.
    if (currentPool != null && (address = currentPool.getAddress()) != null && (country = address.getCountry()) != null) {
      countryId = country.getId();
    } else {
      countryId = null;
    } 
    // The no-argument LoadCountryIdAction covers the null case; CountryIdAction receives the id
    // when present.
    NullableExtensions.fold(countryId, (Function0) new LoadCountryIdAction(this, action), (Function1) new CountryIdAction(action));
  }
  
  /**
   * When the request already exists the action runs synchronously; otherwise it is passed to the
   * pool path chosen by poolId.
   */
  private final void ensureRequest(Function0<Unit> action) {
    if (this.request == null) {
      // A null poolId selects NewPoolAction, which gets only the action; a present id goes to
      // LoadPoolAction with this view model.
      NullableExtensions.fold(this.poolId, (Function0) new NewPoolAction(action), (Function1) new LoadPoolAction(this, action));
      return;
    } 
    action.invoke();
  }
  
  /**
   * Wraps the caller's action in RequestReadyAction so it runs with this view model once the
   * request exists.
   */
  public final void runWhenRequestReady(Function0<Unit> action) {
    ensureRequest((Function0) new RequestReadyAction(this, action));
  }
  
  // Uses the draft's coordinates when both are present, otherwise the last known location.
  public final void loadInitialPosition() {
    // The draft position is used only when both coordinates are present; one alone falls back to
    // the device location.
    CheckinRequest checkinRequest = this.draft;
    JSONObject data;
    Double latitude;
    if (checkinRequest != null && (data = checkinRequest.getData()) != null) {
      latitude = JsonUtils.getDoubleOrNull(data, "latitude");
    } else {
      latitude = null;
    } 
    LatLng position = null;
    // isNullOrEmpty here treats a missing latitude key, or a null draft or data, as absent.
    if (!NullableExtensions.isNullOrEmpty(latitude)) {
      CheckinRequest checkinRequest1 = this.draft;
      JSONObject data1;
      Double longitude;
      if (checkinRequest1 != null && (data1 = checkinRequest1.getData()) != null) {
        longitude = JsonUtils.getDoubleOrNull(data1, "longitude");
      } else {
        longitude = null;
      } 
      // Both coordinates are read again from the draft below before building the LatLng.
      if (!NullableExtensions.isNullOrEmpty(longitude)) {
        CheckinRequest checkinRequest2 = this.draft;
        JSONObject data2;
        Double draftLatitude;
        if (checkinRequest2 != null && (data2 = checkinRequest2.getData()) != null) {
          draftLatitude = JsonUtils.getDoubleOrNull(data2, "latitude");
        } else {
          draftLatitude = null;
        } 
        if (draftLatitude == null) {
          Intrinsics.throwNpe();
          throw null;
        } 
        double latitudeValue = draftLatitude;
        Double draftLongitude = JsonUtils.getDoubleOrNull(this.draft.getData(), "longitude");
        if (draftLongitude == null) {
          Intrinsics.throwNpe();
          throw null;
        } 
        double longitudeValue = draftLongitude;
        position = new LatLng(latitudeValue, longitudeValue);
      } 
    } 
    // With no usable draft position, the last known location is converted by LocationToLatLng, or
    // DefaultPositionProvider supplies one when there is none.
    if (position == null)
      position = (LatLng) NullableExtensions.fold(getLocationLiveData().getLastKnownLocation(),
          (Function0) new DefaultPositionProvider(this), (Function1) LocationToLatLng.INSTANCE); 
    // Applying the position waits for the request, since ApplyLocationAction runs only after
    // ensureRequest.
    runWhenRequestReady((Function0) new ApplyLocationAction(this, position));
  }
  
  /**
   * Each getter reads its metadata entry but returns only the lazy value, created on first call
   * and reused afterwards.
   */
  private final GetCountryUC getCountryUC() {
    Lazy lazy = this.countryUC$delegate;
    KProperty property = delegatedProperties[1];
    return (GetCountryUC) lazy.getValue();
  }
  
  private final GetPoolLatestStateUC getPoolLatestStateUC() {
    Lazy lazy = this.poolLatestStateUC$delegate;
    KProperty property = delegatedProperties[2];
    return (GetPoolLatestStateUC) lazy.getValue();
  }
  
  private final LocationLiveData getLocationLiveData() {
    Lazy lazy = this.locationLiveData$delegate;
    KProperty property = delegatedProperties[5];
    return (LocationLiveData) lazy.getValue();
  }
  
  /**
   * Index 7 matches the analytics entry, the last in delegatedProperties.
   */
  private final AnalyticsManager getAnalyticsManager() {
    Lazy lazy = this.analyticsManager$delegate;
    KProperty property = delegatedProperties[7];
    return (AnalyticsManager) lazy.getValue();
  }
  
  private final AuthUserLiveData getAuthUserLiveData() {
    Lazy lazy = this.authUserLiveData$delegate;
    KProperty property = delegatedProperties[6];
    return (AuthUserLiveData) lazy.getValue();
  }
  
  private final CreateContributionUC getCreateContributionUC() {
    Lazy lazy = this.createContributionUC$delegate;
    KProperty property = delegatedProperties[4];
    return (CreateContributionUC) lazy.getValue();
  }
  
  private final GetAuthenticationMethodsUC getAuthMethodsUC() {
    Lazy lazy = this.authMethodsUC$delegate;
    KProperty property = delegatedProperties[0];
    return (GetAuthenticationMethodsUC) lazy.getValue();
  }
  
  private final GetConnectorsUC getConnectorsUC() {
    Lazy lazy = this.connectorsUC$delegate;
    KProperty property = delegatedProperties[3];
    return (GetConnectorsUC) lazy.getValue();
  }
}
