/*
 * Helpers that read typed values out of WorkManager Data, either throwing or returning null when a
 * key is missing, and that add values to a Data.Builder.
 */
package app.work

import androidx.work.Data
import app.drawing.JsonUtils

public fun getBoolean(data: Data, key: String): Boolean {
    // Throws when the key is absent or parsing its string yields null.
    val boolean = data.getString(key)?.let { JsonUtils.parseBoolean(it) }
    return boolean ?: throw Exception("forced bool")
}

public fun getInteger(data: Data, key: String): Int? {
    // A missing or non-Int entry becomes -999, and -999 then maps to null, so a stored -999 also
    // comes back as null.
    var searchInt = data.keyValueMap[key] as? Int
    if (searchInt == null) {
        searchInt = -999
    }
    if (searchInt == -999) {
        searchInt = null
    }
    return searchInt
}

public fun Data.Builder.putInteger(key: String, value: Int) {
    putInt(key, value)
}

public fun Data.Builder.putString(key: String, value: String?) {
    // A null value leaves the key unset instead of storing null.
    if(value != null)
        putString(key, value)
}

public fun getString(data: Data, key: String): String {
    return data.getString(key) ?: throw Exception("forced float")
}
