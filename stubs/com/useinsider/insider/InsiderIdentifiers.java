// Stand-in for the Insider marketing SDK's login identifiers (com.useinsider:insider, not served).
package com.useinsider.insider;

public class InsiderIdentifiers {
    public InsiderIdentifiers addEmail(String email) { return this; }
    public InsiderIdentifiers addUserID(String userId) { return this; }
}
