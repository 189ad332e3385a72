/*
 * Holds optional contact fields; its custom toString prints null fields as the text null.
 */
package app.contact

data class ContactDetails(
    val name: String?,
    val phone: String?,
    val website: String?,
    val email: String?
) {

    override fun toString() =
        "DetailsNetworkViewModel(name=" + this.name + ", phone=" + this.phone + ", website=" + this.website + ", email=" + this.email + ")"
}
