/*
 * Parcelable contract exposing a cluster's icon, power and count.
 */
package app.model

import android.os.Parcelable

interface ClusterModel : Parcelable {
    val icon: String
    val power: Float
    val count: Int
}
