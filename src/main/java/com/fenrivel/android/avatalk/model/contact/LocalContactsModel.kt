/*
 * Local contact record with non-null fields whose equals and hashCode both cover all seven fields.
 */
package com.fenrivel.android.avatalk.model.contact

data class LocalContactsModel(
    var id: String,

    var phone_numbers: List<String>,

    var name: String,

    var email: String,

    var address: String,

    var company: String,

    var birthday: Long) {

    /**
     * Only another LocalContactsModel can be equal, and every field must match, including the
     * phone number list.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LocalContactsModel) {
            return false
        }
        return id == other.id && name == other.name
                && phone_numbers == other.phone_numbers && email == other.email
                && address == other.address && company == other.company
                && birthday == other.birthday
    }

    /**
     * Combines the fields with multiplier 31 in declaration order. Any field added to equals must
     * also be added here, so that equal contacts keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + phone_numbers.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + email.hashCode()
        result = result * 31 + address.hashCode()
        result = result * 31 + company.hashCode()
        result = result * 31 + birthday.hashCode()
        return result
    }
}
