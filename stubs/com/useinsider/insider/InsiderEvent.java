// Stand-in for the Insider marketing SDK's event builder (com.useinsider:insider, not served).
package com.useinsider.insider;

public class InsiderEvent {
    public void build() {}
}
