/*
 * Converts countries between the app model and their cache entity.
 */
package app.mappers

import app.model.CountryModel
import app.model.LocationModel
import com.lorravo.core.cache.entities.CountryCacheEntity

/** Maps a country to its cached form and back. */
object CountryMapper {
    fun toCacheEntity(country: CountryModel) = CountryCacheEntity(
        id = country.id.toString(),
        name = country.name,
        iso2 = country.code,
        latitude = country.position?.latitude,
        longitude = country.position?.longitude,
        phoneInternationalCode = country.phoneInternationalCode,
    )

    /**
     * toLong throws when the stored id is not a number. A position is rebuilt only when both
     * coordinates are present; if either is null, the position is null.
     */
    fun toModel(entity: CountryCacheEntity) = CountryModel(
        entity.id.toLong(),
        entity.name,
        entity.iso2,
        if (entity.latitude != null && entity.longitude != null) LocationModel(entity.latitude, entity.longitude) else null,
        entity.phoneInternationalCode,
    )
}
