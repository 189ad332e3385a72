/*
 * Builds the type imported as ChannelRepository from a ChannelService and a DataRepository that
 * the scope resolves. Unlike the view model definitions, it reads no call-site parameters.
 */
package app.di22

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.usecases.DataRepository
import app.remote.ChannelService
import feedback.GetCommunityFeedbacksUC as ChannelRepository

internal object ChargeRepositoryDef: Function2<Scope, ParametersHolder, ChannelRepository> {
   override fun invoke(`$this$factory`: Scope, parametersHolder: ParametersHolder): ChannelRepository {
             return ChannelRepository(`$this$factory`.get<ChannelService>(),
                        `$this$factory`.get<DataRepository>())
          }


}
