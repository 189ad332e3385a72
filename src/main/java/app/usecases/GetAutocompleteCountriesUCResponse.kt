/*
 * Wraps a list of countries as the content of a use-case response.
 */
package app.usecases

import app.model.CountryModel

data class GetAutocompleteCountriesUCResponse(override val content: List<CountryModel>) :
    UseCaseResponse
