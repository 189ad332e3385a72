package optin.model

/**
 * The two conditions a user accepts at sign-in: the terms of use (CGU) and the data-protection
 * notice (RGPD). id is the condition's text id on the opt-in service.
 * The service's ids are not in the sources; 1 and 2 follow the order the use cases send them in.
 */
enum class ConditionType(val id: Long) {
    CGU(1),
    RGPD(2),
}
