package address

import app.model.AddressModel

/** Writes an address on one line: number and street, zip and city, country. */
object RatingMapper {
    fun format(address: AddressModel): String = listOfNotNull(
        listOfNotNull(address.number, address.streetName).joinToString(" ").ifBlank { null },
        listOfNotNull(address.zip, address.city).joinToString(" ").ifBlank { null },
        address.countryName,
    ).joinToString(", ")
}
