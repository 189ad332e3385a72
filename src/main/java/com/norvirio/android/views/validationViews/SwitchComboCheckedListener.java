/*
 * Writes each switch toggle into the bound form entry through assign, which is how user changes
 * reach the entry.
 */
package com.norvirio.android.views.validationViews;

import com.suke.widget.SwitchButton;

final class SwitchComboCheckedListener implements SwitchButton.OnCheckedChangeListener {
    final SwitchFormEntry $formEntry;

    @Override
    final public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        this.$formEntry.assign(isChecked);
    }

    SwitchComboCheckedListener(SwitchFormEntry formEntry) {
        this.$formEntry = formEntry;
    }
}
