// Stand-in for the Insider marketing SDK's user (com.useinsider:insider, not served).
package com.useinsider.insider;

/**
 * Every method here stores nothing; Insider's SDK records these values on the user.
 */
public class InsiderUser {
    public void login(InsiderIdentifiers identifiers) {}
    public void logout() {}
    public InsiderUser setPushOptin(boolean optin) { return this; }
    public InsiderUser setName(String name) { return this; }
    public InsiderUser setSurname(String surname) { return this; }
    public InsiderUser setGender(InsiderGender gender) { return this; }
    public InsiderUser setLocale(String locale) { return this; }
    public InsiderUser setCustomAttributeWithString(String key, String value) { return this; }
    public InsiderUser setCustomAttributeWithBoolean(String key, boolean value) { return this; }
    public InsiderUser setCustomAttributeWithDouble(String key, double value) { return this; }
    public InsiderUser setCustomAttributeWithInt(String key, int value) { return this; }
    public InsiderUser setCustomAttributeWithArray(String key, String[] value) { return this; }
}
