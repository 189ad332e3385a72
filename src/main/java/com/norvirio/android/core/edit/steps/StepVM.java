/*
 * Base for edit-step view models: it holds the parent EditVM and reads the EditRequest from that
 * parent on every call instead of storing its own copy.
 */
package com.norvirio.android.core.edit.steps;

import com.lorravo.androcket_framework.RocketVM;
import com.norvirio.android.core.edit.EditRequest;
import com.norvirio.android.core.edit.EditVM;

import org.jetbrains.annotations.NotNull;

public abstract class StepVM extends RocketVM {

	private final EditVM editVM;

	public StepVM(@NotNull EditVM editVM) {
		this.editVM = editVM;
	}

	public final @NotNull EditVM getEditVM() {
		return editVM;
	}

	public final @NotNull EditRequest getRequest() {
		return editVM.getRequest();
	}
}
