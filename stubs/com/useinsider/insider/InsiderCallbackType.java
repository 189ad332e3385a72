// Stand-in for the Insider marketing SDK's callback kinds (com.useinsider:insider, not served).
package com.useinsider.insider;

public enum InsiderCallbackType { NOTIFICATION_OPEN, INAPP_BUTTON_CLICK }
