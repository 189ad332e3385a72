package app.data

import app.model.OwnerType

/** The owner type with this id, null when none has it. */
fun ownerTypeFromId(id: Long): OwnerType? = OwnerType.entries.firstOrNull { it.id == id }
