/*
 * Holds an optional user id and an application id as a value object that compares and hashes on
 * both fields. For Java serialization, writeReplace swaps it for the private SerializedIdentity
 * proxy. The proxy's readResolve rebuilds an ApplicationIdentity through the constructor, so the
 * empty-to-null rule on the user id is applied again on the way back.
 */
package analytics.identity

import util.Utils
import java.io.Serializable

internal class ApplicationIdentity
constructor(userId: String?, val applicationId: String) : Serializable {

    // An empty user id is stored as null, so equals and hashCode treat "" and null as the same
    // identity.
    val userId: String? = if (Utils.isNullOrEmpty(userId)) null else userId

    /**
     * 直列化の際に、プロキシパターンを適用
     */
    private fun writeReplace(): Any? {
        return SerializedIdentity(userId, applicationId)
    }


    override fun equals(o: Any?): Boolean {
        if (o !is ApplicationIdentity) {
            return false
        }
        val that = o as ApplicationIdentity?
        return (Utils.areObjectsEqual(
                that!!.userId, this.userId) && Utils.areObjectsEqual(
                that.applicationId,
                this.applicationId))
    }

    override fun hashCode(): Int {
        // A null user id contributes 0, so the hash then comes from the application id alone.
        return (if (userId == null) 0 else userId.hashCode()) xor
                applicationId.hashCode()
    }

    private class SerializedIdentity(
        private val userId: String?,
        private val appId: String) : Serializable {

        /**
         * Goes through the primary constructor rather than restoring fields directly, so
         * deserialized instances keep the same normalisation as new ones.
         */
        private fun readResolve(): Any {
            return ApplicationIdentity(userId, appId)
        }

    }

}
