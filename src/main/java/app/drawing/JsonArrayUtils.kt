/*
 * Helpers for walking a JSONArray as strings and for choosing between TelreFenModel values by the
 * ordinal of their status.
 */
package app.drawing

import app.charging.model.TelreFenModel
import org.json.JSONArray

/**
 * Each element is turned into a string with toString() and passed, with its index, to a KeyMapper
 * built from action.
 */
fun JSONArray.forEachJsonString(action: (String) -> Any?) {
    KeyMapper(action).let { mapper ->
        for (i in 0..<length()) {
            mapper(i, get(i).toString())
        }
    }
}

/**
 * Returns other's value when its status ordinal is equal to or higher than the receiver's,
 * otherwise null. other is evaluated on every call.
 */
fun TelreFenModel.laterIfNotBefore(other: () -> TelreFenModel): TelreFenModel? = other().takeIf {
    status.ordinal <= it.status.ordinal
}

/**
 * Like laterIfNotBefore, but an equal status ordinal gives null.
 */
fun TelreFenModel.laterIfStrictlyAfter(other: () -> TelreFenModel): TelreFenModel? = other().takeIf {
    status.ordinal < it.status.ordinal
}
