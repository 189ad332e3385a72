// Stand-in for the Insider marketing SDK's gender values (com.useinsider:insider, not served).
package com.useinsider.insider;

public enum InsiderGender { MALE, FEMALE, OTHER }
