/*
 * Display states that set a ScheduleDrawable's text colour and outline or fill.
 */
package com.norvirio.android.views.drawables;

public enum ScheduleGroupStatus {
    SELECTED, AVAILABLE, DISABLED

}
