/*
 * Declares the shared base type that the address models extend.
 */
package app.model2

import android.os.Parcelable

abstract class BaseParcelModel : Parcelable
