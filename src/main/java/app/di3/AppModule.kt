/*
 * Registers screen models, picker data sources and loaders with Koin. AppModule is the declaration
 * body that AppModuleInitializer passes to Koin's module builder. Its invoke adds one factory
 * entry per bound class. Each entry pairs the class with a definition object, which reads
 * call-site parameters by position and pulls shared dependencies from the resolving scope. Because
 * every entry is a factory, each lookup builds a new instance and nothing is cached between
 * requests.
 */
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
import loadingdialog.LoadingConfig as StatePreviewProvider
import app.support.ui.SupportBottomSheetViewModel
import app.viewmodels.GenderPickerVM
import app.uservehicle.UserVehiclesViewModel
import community.CommunityViewModel
import datepicker.DatePickerViewModel
import feedbacks.FeedbacksDataViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * As a Function1<Module, Unit> it fits the moduleDeclaration parameter of Koin's module builder,
 * which calls invoke on the new Module.
 */
object AppModule : Function1<Module, Unit> {
    /**
     * Each block wraps a Kind.Factory BeanDefinition in FactoryInstanceFactory, which runs the
     * definition on every get, so a caller that needs one shared instance has to keep it itself.
     */
    override fun invoke(module: Module) {
        // Every entry shares the same named("_root_") qualifier argument, so the bound class alone tells
        // entries apart; registering one class twice would give two entries for the same key.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    DatePickerViewModel::class,
                    null,
                    FilterViewModelFactory,
                    Kind.Factory,),
            ),
        )
        // FeedbacksDataViewModel reads no call-site parameters. Its FeedbackRepository comes from
        // the scope, so that repository must be registered in a loaded module or the lookup fails.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    FeedbacksDataViewModel::class,
                    null,
                    RepositoryViewModelDefinition,
                    Kind.Factory,),
            ),
        )
        // CommunityViewModel is built with no arguments, so any parameters passed at lookup are
        // ignored.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    CommunityViewModel::class,
                    null,
                    EmptyViewModelDefinition,
                    Kind.Factory,),
            ),
        )
        // Picker and time settings entries both expect a TimeSpan at parameter index 0; passing another
        // type fails at lookup, not here.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    PickerViewModelImpl::class,
                    null,
                    DoubleParamViewModelDefinition,
                    Kind.Factory,),
            ),
        )
        // UserVehiclesViewModel needs a Vehicle at parameter index 0, plus VehicleStore and
        // AddUserVehicleUC resolved from the scope each time an instance is created.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    UserVehiclesViewModel::class,
                    null,
                    TripleDependencyViewModelDefinition,
                    Kind.Factory,),
            ),
        )
        // SupportBottomSheetViewModel takes two parameters in order: an ArchiveDraft at index 0
        // and a Long, which may be null, at index 1.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    SupportBottomSheetViewModel::class,
                    null,
                    LongParamViewModelDefinition,
                    Kind.Factory,),
            ),
        )
        // Like the picker entry, TimeSettingsViewModel receives only the millisecond count, so a
        // TimeSpan of 1.5 seconds reaches it as 1500.0.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    TimeSettingsViewModel::class,
                    null,
                    DoubleValueViewModelDefinition,
                    Kind.Factory,),
            ),
        )
        // PreviewBase and the entry below are both built from the InfoRoute.InfoBundle at
        // parameter index 0.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    PreviewBase::class,
                    null,
                    RouteParamViewModelDefinition,
                    Kind.Factory,),
            ),
        )
        // StatePreviewProvider is an import alias, so this entry is keyed by
        // loadingdialog.LoadingConfig and lookups may use either name.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    StatePreviewProvider::class,
                    null,
                    RouteParamRouteViewModelDefinition,
                    Kind.Factory,),
            ),
        )
        // The bound class is only the lookup key; the object handed back is whatever the paired
        // definition builds.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    ConsentViewModelImpl::class,
                    null,
                    ListViewModelFactory,
                    Kind.Factory,),
            ),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    CountryDataSource::class,
                    null,
                    ConsentViewModelFactory,
                    Kind.Factory,),
            ),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    CountryPickerVM::class,
                    null,
                    ProfileViewModelFactory,
                    Kind.Factory,),
            ),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    OperatorDataSource::class,
                    null,
                    PaymentViewModelFactory,
                    Kind.Factory,),
            ),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    ConnectorDataSource::class,
                    null,
                    SessionViewModelFactory,
                    Kind.Factory,),
            ),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    TariffDataSource::class,
                    null,
                    ChargerViewModelFactory,
                    Kind.Factory,),
            ),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    NetworkPickerVM::class,
                    null,
                    FavoriteViewModelFactory,
                    Kind.Factory,),
            ),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    PlugDataSource::class,
                    null,
                    SearchViewModelFactory,
                    Kind.Factory,),
            ),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    ManufacturerDataSource::class,
                    null,
                    StationViewModelFactory,
                    Kind.Factory,),
            ),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    StationModelLoader::class,
                    null,
                    TimedViewModelFactory,
                    Kind.Factory,),
            ),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    VehicleBrandLoader::class,
                    null,
                    VehicleViewModelFactory,
                    Kind.Factory,),
            ),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    SupportCategoryLoader::class,
                    null,
                    ReviewViewModelFactory,
                    Kind.Factory,),
            ),
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    VehicleModelLoader::class,
                    null,
                    NotificationViewModelFactory,
                    Kind.Factory,),
            ),
        )
        // VehicleVersionLoader is built from the VehicleModelModel at parameter index 0 and a
        // DependencyHolder resolved from the scope.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    VehicleVersionLoader::class,
                    null,
                    MainViewModelDefinition,
                    Kind.Factory,),
            ),
        )
        // The DSL factory call registers the same kind of entry in one step, with a lambda that
        // ignores parameters and builds a new GenderPickerVM on each lookup.
        module.factory { GenderPickerVM() }
        // Uses the fully qualified class name in place of an import and is registered the same way
        // as GenderPickerVM.
        module.factory { app.viewmodels.LocationTypePickerVM() }
    }
}
