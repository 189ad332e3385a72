/*
 * A user's pass with its balance and any loading errors. It is parcelled as the pass together with
 * its class name, then the balance inline, then a counted list of error names.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class UserPassModel(
    val pass: Pass,
    val balance: AmountModel,
    val loadingErrors: List<LoadingError>
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeParcelable(pass, flags)
            balance.writeToParcel(this, flags)
            writeInt(loadingErrors.size)
            loadingErrors.forEach {
                writeString(it.name)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserPassModel> {
        override fun createFromParcel(parcel: Parcel): UserPassModel {
            // The pass is read with this class's loader so its concrete class can be resolved. The
            // balance is read inline because it was written without a class tag.
            return UserPassModel(
                parcel.readParcelable(UserPassModel::class.java.classLoader)!!,
                AmountModel.CREATOR.createFromParcel(parcel),
                parcel.let {
                    // The count sets how many names follow, so zero gives an empty list. Each name
                    // is turned back into a LoadingError by valueOf.
                    val count = it.readInt()
                    val temp = ArrayList<LoadingError>(count)
                    for (index in 0 until count) {
                        temp += LoadingError.valueOf(it.readString()!!)
                    }
                    temp
                }
            )
        }

        override fun newArray(size: Int): Array<UserPassModel?> {
            return arrayOfNulls(size)
        }
    }
}
