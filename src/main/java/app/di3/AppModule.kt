package app.di3

import app.consent.ConsentViewModelImpl
import app.daypicker.PickerViewModelImpl
import app.daypicker.TimeSettingsViewModel
import app.dialog2.PreviewBase
import app.picker.ConnectorDataSource
import app.picker.CountryDataSource
import app.picker.CountryPickerVM
import app.picker.ManufacturerDataSource
import app.picker.NetworkPickerVM
import app.picker.OperatorDataSource
import app.picker.PlugDataSource
import app.picker.StationModelLoader
import app.picker.SupportCategoryLoader
import app.picker.TariffDataSource
import app.picker.VehicleBrandLoader
import app.picker.VehicleModelLoader
import app.picker.VehicleVersionLoader
import app.preview2.StatePreviewProvider
import app.support.ui.SupportBottomSheetViewModel
import app.uservehicle.UserVehiclesViewModel
import community.CommunityViewModel
import datepicker.DatePickerViewModel
import feedbacks.FeedbacksDataViewModel

/**
 * Registers every view model and picker source with the module, each as a factory entry, so every
 * lookup builds a new instance.
 */
object AppModule : Function1<s50.a_2, Unit> {
    override fun invoke(module: s50.a_2) {
        // Every entry shares the same v50.b_2.e qualifier argument, so the bound class alone tells
        // entries apart; registering one class twice would give two entries for the same key.
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    DatePickerViewModel::class,
                    FilterViewModelFactory,
                    o50.c_2.Factory,
                ),
            ),
        )
        // Factories with caller parameters, such as this one's neighbours, rely on callers
        // supplying values in the index order each definition reads.
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    FeedbacksDataViewModel::class,
                    RepositoryViewModelDefinition,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    CommunityViewModel::class,
                    EmptyViewModelDefinition,
                    o50.c_2.Factory,
                ),
            ),
        )
        // Picker and time settings entries both expect a q_2 at parameter index 0; passing another
        // type fails at lookup, not here.
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    PickerViewModelImpl::class,
                    DoubleParamViewModelDefinition,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    UserVehiclesViewModel::class,
                    TripleDependencyViewModelDefinition,
                    o50.c_2.Factory,
                ),
            ),
        )
        // This entry's definition reads two parameters, the second nullable, so callers must still
        // pass a slot at index 1.
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    SupportBottomSheetViewModel::class,
                    LongParamViewModelDefinition,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    TimeSettingsViewModel::class,
                    DoubleValueViewModelDefinition,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    PreviewBase::class,
                    RouteParamViewModelDefinition,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    StatePreviewProvider::class,
                    RouteParamRouteViewModelDefinition,
                    o50.c_2.Factory,
                ),
            ),
        )
        // The bound class and the definition object are paired by hand here; the definition's
        // return type must match the class passed beside it, or lookups hand back the wrong type.
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    ConsentViewModelImpl::class,
                    ListViewModelFactory,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    CountryDataSource::class,
                    ConsentViewModelFactory,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    CountryPickerVM::class,
                    ProfileViewModelFactory,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    OperatorDataSource::class,
                    PaymentViewModelFactory,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    ConnectorDataSource::class,
                    SessionViewModelFactory,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    TariffDataSource::class,
                    ChargerViewModelFactory,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    NetworkPickerVM::class,
                    FavoriteViewModelFactory,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    PlugDataSource::class,
                    SearchViewModelFactory,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    ManufacturerDataSource::class,
                    StationViewModelFactory,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    StationModelLoader::class,
                    TimedViewModelFactory,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    VehicleBrandLoader::class,
                    VehicleViewModelFactory,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    SupportCategoryLoader::class,
                    ReviewViewModelFactory,
                    o50.c_2.Factory,
                ),
            ),
        )
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    VehicleModelLoader::class,
                    NotificationViewModelFactory,
                    o50.c_2.Factory,
                ),
            ),
        )
        // Version loader is registered last; registration order has no effect on lookups, each
        // entry is keyed by its class.
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    VehicleVersionLoader::class,
                    MainViewModelDefinition,
                    o50.c_2.Factory,
                ),
            ),
        )
    }
}
