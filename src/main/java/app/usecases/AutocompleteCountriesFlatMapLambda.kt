package app.usecases

import app.model.TokenModel
import com.google.android.gms.internal.ads.q30_2
import kotlinx.coroutines.flow.FlowCollector

private class AutocompleteCountriesFlatMapLambda(
            private val useCase: GetCountryUseCase,
            private val query: String
        ) {
            /**
             * Runs once per token the upstream emits, forwarding the autocomplete result for the
             * fixed query to collector.
             */
            suspend inline operator fun invoke(
                collector: FlowCollector<GetAutocompleteCountriesUCResponse>,
                token: TokenModel
            ) {
                q30_2.p(useCase.getAutocompleteCountries(token, query), collector)
            }
        }
