package com.lorravo.core.cache.entities

/** An id and a name cached as strings: the same shape, and Moshi adapter, as a station manufacturer. */
typealias IdNameCacheEntity = StationManufacturerCacheEntity
