package app.di22

import app.di.koin.DefinitionParams
import app.di.koin.KoinScope
import app.usecases.DataRepository
import app.remote.ChannelService
import app.feedback.ChannelRepository

/**
 * Builds ChannelRepository from two dependencies resolved from the container, so it takes no
 * parameters.
 */
internal object ChargeRepositoryDef: Function2<KoinScope, DefinitionParams, ChannelRepository> {
   override fun invoke(`$this$factory`: KoinScope, parametersHolder: DefinitionParams): ChannelRepository {
             return ChannelRepository(`$this$factory`.get<ChannelService>(),
                        `$this$factory`.get<DataRepository>())
          }


}
