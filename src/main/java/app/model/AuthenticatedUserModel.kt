/*
 * Bundles a user account's identity, contact details, settings and related lists into one
 * immutable value that can cross Android Parcels. writeToParcel emits the fields in a fixed
 * sequence, and AuthenticatedUserCreator.createFromParcel reads them back in that same sequence,
 * because the parcel stores no field names. Optional nested models are preceded by an int flag and
 * lists by their size. Fields written with writeParcelable carry their own class name, so
 * readParcelable can rebuild them or return null.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.avatar.AvatarSource
import app.charging.model.TelreFenModel
import app.community.SuccessCheckinModel

data class AuthenticatedUserModel(
    val id: Long,
    val email: String,
    val key: String,
    val newsletter: Boolean,
    val avatarURL: String,
    val city: String?,
    val presentation: String?,
    val country: CountryModel?,
    val gender: Duration?,
    val username: String,
    val firstName: String?,
    val lastName: String?,
    val birthday: AvatarSource?,
    val hasPassword: Boolean,
    val phone: String?,
    val website: String?,
    val pass: Pass?,
    val features: UserFeaturesModel,
    val subscriptions: UserSubscriptionsModel,
    val settingsModel: UserSettingsModel,
    val vehicles: List<UserVehicleModel>,
    val favorites: List<ChangeSet>,
    val remoteCharges: List<TelreFenModel>,
    val checkinsToBeEvaluated: List<SuccessCheckinModel>,
    val locale: UserLocaleModel?,
    val paymentMean: IdentifiedModel?,
    val invoices: List<InvoiceModel>,
    val businessUnitName: String?
) : Parcelable {

    // Remote charges that are still in progress
    val activeRemoteCharges: ArrayList<TelreFenModel>
        get() = ArrayList<TelreFenModel>().apply {
            // Builds a new list on every access and keeps the order of remoteCharges; e.g. three
            // charges where only the second has isOngoing true give a one-element list holding
            // that charge.
            for (charge in remoteCharges) {
                if (charge.isOngoing) {
                    add(charge)
                }
            }
        }

    /**
     * True whenever a name is present, including an empty string; only null yields false.
     */
    val hasBusinessUnitName: Boolean
        get() = businessUnitName != null


    /**
     * Rebuilds the model by reading fields in exactly the order writeToParcel wrote them; one
     * mismatch shifts every later read.
     */
    class AuthenticatedUserCreator : Parcelable.Creator<AuthenticatedUserModel> {
        override fun createFromParcel(parcel: Parcel): AuthenticatedUserModel {
            val id = parcel.readLong()
            // Non-null fields use !!, so a null string in the parcel throws a NullPointerException
            // instead of building a model with a missing value.
            val email = parcel.readString()!!
            val key = parcel.readString()!!
            // Booleans travel as ints: writeToParcel stores 1 or 0, and any non-zero value reads
            // back as true.
            val newsletter = parcel.readInt() != 0
            val avatarURL = parcel.readString()!!
            val city = parcel.readString()
            val presentation = parcel.readString()
            // The leading int is the presence flag from writeToParcel: 0 means null and nothing
            // else follows, otherwise the nested model's fields come next.
            val country: CountryModel? =
                if (parcel.readInt() == 0) null else CountryModel.CREATOR.createFromParcel(parcel)
            // Stored by its name after the flag and restored through valueOf with that name.
            val gender: Duration? =
                if (parcel.readInt() == 0) null else Duration.valueOf(parcel.readString()!!)
            val username = parcel.readString()!!
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            // Written with writeSerializable, which accepts null, so the cast allows a null
            // result.
            val birthday = parcel.readSerializable() as AvatarSource?
            val hasPassword = parcel.readInt() != 0
            val phone = parcel.readString()
            val website = parcel.readString()
            // readParcelable returns null when writeParcelable was given null, and uses this class
            // loader to find the concrete class's CREATOR.
            val pass: Pass? = parcel.readParcelable(AuthenticatedUserModel::class.java.classLoader)
            val features: UserFeaturesModel = UserFeaturesModel.CREATOR.createFromParcel(parcel)
            val subscriptions: UserSubscriptionsModel = UserSubscriptionsModel.CREATOR.createFromParcel(parcel)
            val settingsModel: UserSettingsModel = UserSettingsModel.CREATOR.createFromParcel(parcel)
            // Each list is preceded by its size, and the loop reads exactly that many items; e.g.
            // a count of 2 reads two UserVehicleModel entries and then moves on to the favorites
            // count.
            val vehicleCount = parcel.readInt()
            val vehicles = ArrayList<UserVehicleModel>(vehicleCount)
            var i = 0
            while (i != vehicleCount) {
                vehicles.add(UserVehicleModel.CREATOR.createFromParcel(parcel))
                i++
            }
            val favoriteCount = parcel.readInt()
            val favorites = ArrayList<ChangeSet>(favoriteCount)
            var i2 = 0
            while (i2 != favoriteCount) {
                favorites.add(ChangeSet.CREATOR.createFromParcel(parcel))
                i2++
            }
            val telreFenCount = parcel.readInt()
            val remoteCharges = ArrayList<TelreFenModel>(telreFenCount)
            var i3 = 0
            while (i3 != telreFenCount) {
                // Remote charges were written with writeParcelable, so each item carries its class
                // name and is read with readParcelable; !! rejects a null entry.
                remoteCharges.add(
                    parcel.readParcelable<TelreFenModel>(AuthenticatedUserModel::class.java.classLoader)!!
                )
                i3++
            }
            val checkinCount = parcel.readInt()
            val checkinsToBeEvaluated = ArrayList<SuccessCheckinModel>(checkinCount)
            var i4 = 0
            while (i4 != checkinCount) {
                checkinsToBeEvaluated.add(SuccessCheckinModel.CREATOR.createFromParcel(parcel))
                i4++
            }
            val locale: UserLocaleModel? =
                if (parcel.readInt() == 0) null else UserLocaleModel.CREATOR.createFromParcel(parcel)
            // The class name stored in the parcel picks the concrete IdentifiedModel, for example
            // BankPaymentMean, whose own CREATOR then reads its fields.
            val paymentMean: IdentifiedModel? =
                parcel.readParcelable(AuthenticatedUserModel::class.java.classLoader)
            val invoiceCount = parcel.readInt()
            val invoices = ArrayList<InvoiceModel>(invoiceCount)
            var i5 = 0
            while (i5 != invoiceCount) {
                invoices.add(InvoiceModel.CREATOR.createFromParcel(parcel))
                i5++
            }
            // Read last because writeToParcel writes it last; readString returns null when null
            // was written.
            val businessUnitName = parcel.readString()
            return AuthenticatedUserModel(id, email, key, newsletter, avatarURL, city, presentation, country, gender, username, firstName, lastName, birthday, hasPassword, phone, website, pass, features, subscriptions, settingsModel, vehicles, favorites, remoteCharges, checkinsToBeEvaluated, locale, paymentMean, invoices, businessUnitName)
        }

        override fun newArray(size: Int): Array<AuthenticatedUserModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here defines the parcel layout read by AuthenticatedUserCreator; adding or
     * moving a field needs the same change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(email)
        out.writeString(key)
        out.writeInt(if (newsletter) 1 else 0)
        out.writeString(avatarURL)
        out.writeString(city)
        out.writeString(presentation)
        if (country == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            country.writeToParcel(out, flags)
        }
        if (gender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(gender.name)
        }
        out.writeString(username)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeSerializable(birthday)
        out.writeInt(if (hasPassword) 1 else 0)
        out.writeString(phone)
        out.writeString(website)
        // writeParcelable records the class name before the content and handles null itself, so no
        // presence flag is written here.
        out.writeParcelable(pass, flags)
        features.writeToParcel(out, flags)
        subscriptions.writeToParcel(out, flags)
        settingsModel.writeToParcel(out, flags)
        out.writeInt(vehicles.size)
        val vehicleIterator = vehicles.iterator()
        while (vehicleIterator.hasNext()) {
            vehicleIterator.next().writeToParcel(out, flags)
        }
        out.writeInt(favorites.size)
        val favoriteIterator = favorites.iterator()
        while (favoriteIterator.hasNext()) {
            favoriteIterator.next().writeToParcel(out, flags)
        }
        // Unlike the other lists, remote charges are written item by item with writeParcelable,
        // matching readParcelable in the creator.
        out.writeInt(remoteCharges.size)
        val telreFenIterator = remoteCharges.iterator()
        while (telreFenIterator.hasNext()) {
            out.writeParcelable(telreFenIterator.next(), flags)
        }
        out.writeInt(checkinsToBeEvaluated.size)
        val checkinIterator = checkinsToBeEvaluated.iterator()
        while (checkinIterator.hasNext()) {
            checkinIterator.next().writeToParcel(out, flags)
        }
        if (locale == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            locale.writeToParcel(out, flags)
        }
        out.writeParcelable(paymentMean, flags)
        out.writeInt(invoices.size)
        val invoiceIterator = invoices.iterator()
        while (invoiceIterator.hasNext()) {
            invoiceIterator.next().writeToParcel(out, flags)
        }
        out.writeString(businessUnitName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticatedUserModel> = AuthenticatedUserCreator()
    }
}
