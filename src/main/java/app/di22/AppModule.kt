package app.di22

import app.di.koin.BeanDefinition
import app.di.koin.BeanKind
import app.di.koin.FactoryInstanceFactory
import app.di.koin.ModuleBuilder
import v50.RootQualifiers
import app.feedback.ChannelRepository
import app.report.step.ReportStepViewModel
import app.report.step.ReportViewModel
import app.report.ui.ReportPoolDateViewModel
import app.report.ui.ReportStepAdviceViewModel
import app.report.ui.ReportStepMainViewModel
import app.report.ui.ReportStepNotAccessibleViewModel
import app.report.ui.ReportStepNotWorkingViewModel
import app.report.ui.ReportStepPoolViewModel
import app.report.ui.ReportStepTroubleViewModel
import app.report.ui.ReportStepsViewModel

/**
 * Each class gets exactly one definition keyed by its class, so adding a second definition for the
 * same class would clash. Because every kind is a factory, each lookup builds a new instance and
 * nothing is shared. So a ReportViewModel passed into several step view models has to be the same
 * object handed in by the caller, not looked up again. Composite view models such as
 * ReportStepsViewModel and ReportStepViewModel never resolve their children themselves; the caller
 * builds the children and passes them in as parameters.
 */
internal val AppModule: ModuleBuilder.() -> Unit = {
         // every definition is a factory in the root scope
         val kind = BeanKind.Factory
         val rootQualifier = RootQualifiers.rootScopeQualifier

                    add(FactoryInstanceFactory(BeanDefinition(rootQualifier, ChannelRepository::class, ChargeRepositoryDef, kind)))

                    add(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportViewModel::class, ChargeListViewModelDef, kind)))

                    add(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportStepMainViewModel::class, ChargeListStateViewModelDef, kind)))

                    add(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportStepNotWorkingViewModel::class, PriceViewModelDef, kind)))

                    add(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportStepNotAccessibleViewModel::class, TariffRepositoryDef, kind)))

                    add(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportStepAdviceViewModel::class, ChargeDetailStateViewModelDef, kind)))

                    add(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportStepTroubleViewModel::class, ChargeFilterViewModelDef, kind)))

                    add(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportStepPoolViewModel::class, ChargeFilterRepositoryDef, kind)))

                    add(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportPoolDateViewModel::class, ChargeFilterStateViewModelDef, kind)))

                    add(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportStepsViewModel::class, ChargeSessionViewModelDef, kind)))

                    add(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportStepViewModel::class, ChargeSessionDetailViewModelDef, kind)))

}
