/*
 * Step view model with no members of its own; its constructor only forwards the shared EditVM to
 * StepVM.
 */
package com.norvirio.android.core.edit.steps.photo;

import com.norvirio.android.core.edit.EditVM;
import com.norvirio.android.core.edit.steps.StepVM;

public final class EditPhotoVM extends StepVM {

    public EditPhotoVM(final EditVM editVM) {
        super(editVM);
    }
}
