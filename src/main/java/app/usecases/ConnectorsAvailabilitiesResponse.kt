package app.usecases

/** A connector availability of the live flow, under the name PoolItemMappedFlow reads it by. */
typealias ConnectorsAvailabilitiesResponse = GetConnectorsAvailabilitiesUCResponse
