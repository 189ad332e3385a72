/*
 * StepVM subclass with nothing of its own; construction just forwards the EditVM to StepVM.
 */
package com.norvirio.android.core.edit.steps.validation;

import com.norvirio.android.core.edit.EditVM;
import com.norvirio.android.core.edit.steps.StepVM;

public final class EditValidationVM extends StepVM {

    public EditValidationVM(final EditVM editVM) {
        super(editVM);
    }
}
