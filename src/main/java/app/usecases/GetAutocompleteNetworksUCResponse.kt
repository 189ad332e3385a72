package app.usecases

import app.model.NetworkModel

/**
 * Response model for "Get autocomplete for networks" use case.
 *
 * @property content list containing networks suggestions.
 */
data class GetAutocompleteNetworksUCResponse(override val content: List<NetworkModel>) : UseCaseResponse
