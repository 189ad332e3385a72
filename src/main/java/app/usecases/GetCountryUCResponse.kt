/*
 * Wraps one country as the content of a use-case response.
 */
package app.usecases

import app.model.CountryModel

data class GetCountryUCResponse(override val content: CountryModel) : UseCaseResponse
