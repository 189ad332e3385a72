/*
 * Holds one form field's value in a LiveData, along with the rules it must meet, and turns a
 * failing rule into an error message. Assigning a value updates data. If an error is already
 * showing, validate runs again, so the message clears or changes as the user edits. validate
 * publishes its result into error and also returns it, and both isValid and getError rely on this.
 * The BG variants post the value and delay the re-validation to the main looper.
 */
package com.norvirio.android.views.validationViews

import android.arch.lifecycle.MutableLiveData
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.lorravo.androcket_extensions.gs
import com.lorravo.androcket_extensions.gsWithArg
import com.lorravo.androcket_extensions.ifNullElse
import com.lorravo.androcket_extensions.isNull
import com.lorravo.androcket_extensions.isValidEmail
import com.lorravo.androcket_extensions.sanitized
import com.lorravo.androcket_extensions.update
import com.lorravo.androcket_extensions.updateBG
import com.norvirio.android.R
import java.util.regex.Pattern

@Suppress("UNCHECKED_CAST", "NullableBooleanElvis", "BooleanLiteralArgument")
open class FormEntry<T : Any?>
    (
    open val name: String = "",
    originalValue: T? = null,
    isRequired: Boolean = false,
    isEmail: Boolean = false,
    val isPassword: Boolean = false,
    val isNumber: Boolean = false,
    val isMultiline: Boolean = false,
    val isNumberDecimal: Boolean = false,
    val minCharacters: Int? = null,
    val maxCharacters: Int? = null,
    val expectedValue: (() -> T)? = null,
    val pattern: String? = null,
    val customExpectedValueError : String? = null,
    val data: MutableLiveData<T> = MutableLiveData(),
    val error: MutableLiveData<String> = MutableLiveData()
) {
    /**
     * This is mutable so a field can become required or optional later, and the change takes
     * effect on the next validate.
     */
    var isRequired: Boolean = isRequired
        set(value) {field = value}

    var isEmail: Boolean = isEmail
        set(value) {field = value}

    init {
        data.update(originalValue)
    }

    open fun assign(value: T?) {
        data.update(value)
        if (error.value != null) // re-validate only when an error is already shown
            validate()
    }

    open fun assignBG(value: T?) {
        // A value equal to the string "null" is stored as null.
        data.updateBG(value.takeIf { it != "null" })
        if (error.value != null) // re-validate only when an error is already shown
            Handler(Looper.getMainLooper()).post { validate() } // after the posted value lands
    }

    val value get() = data.value as T?

    /**Validates this entry.
     * @return `true` if entry is valid, `false` otherwise*/
    val isValid: Boolean get() = validate().isNull()

    override fun toString(): String = data.value?.toString() ?: ""

    /**
     * Returns null when the value is valid, and checks nothing unless isRequired is set. The
     * checks run in order and each failure overwrites error, so the last failing rule wins. For
     * example, a value that is too short and also a bad email reports the invalid-format message.
     */
    fun validate(): String? {
        var error: String? = null
        if (isRequired) {
            // Strings are sanitized before the null, empty and length checks, but the
            // expectedValue comparison and the pattern use the raw data.value.
            val value = if (this.value is String) (this.value as String).sanitized() else this.value
            value.ifNullElse({
                error = R.string.generic_validation_field_required.gs(name)
            }) {
                // expectedValue is called again on every validation and compared with the current
                // value by equality.
                if (expectedValue?.let { data.value != it() } == true) {
                    error = customExpectedValueError ?: R.string.generic_validation_field_false.gs(name)
                }
                if (it is String) {
                    if (TextUtils.isEmpty(value as String)) {
                        error = R.string.generic_validation_field_required.gs(name)
                    }
                    minCharacters?.let {
                        if ((value as String).length < it) {
                            error = R.string.generic_validation_field_length_min.gsWithArg(name, it)
                        }
                    }
                    maxCharacters?.let {
                        if ((value as String).length > it) {
                            error = R.string.generic_validation_field_length_max.gsWithArg(name, it)
                        }
                    }
                    pattern?.let {
                        val pt = Pattern.compile(pattern)
                        val m = pt.matcher(data.value as String)
                        val patternDoesntMach = !m.matches()
                        if (patternDoesntMach) {
                            error = R.string.generic_validation_field_invalid_format.gs(name)
                        }
                    }
                    if (isEmail && !isValidEmail(value as String)) {
                        error = R.string.generic_validation_field_invalid_format.gs(name)
                    }
                }
            }
        }
        // The message is published to error even when it is null, which clears an error shown
        // earlier.
        this.error.updateBG(error)
        return error
    }

    fun getError(): String? {
        return validate()
    }

    /**Assigns the value and returns this entry for chaining*/
    fun withValue(value: T?): FormEntry<T> {
        assign(value)
        return this
    }
}
