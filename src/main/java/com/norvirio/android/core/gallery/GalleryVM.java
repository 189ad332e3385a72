/*
 * Holds a gallery's selected position and three values derived from it: validity, whether deletion
 * is allowed, and a title. The starter supplies the initial position and is handed to the deletion
 * and title mappers. Validity is mapped from the position alone. The constructor builds each
 * derived value once, using LiveDataExtensions.combine over a single-source array.
 */
package com.norvirio.android.core.gallery;

import android.arch.lifecycle.LiveData;

import com.lorravo.androcket_extensions.LiveDataExtensions;
import com.lorravo.androcket_framework.RocketVM;
import com.common.livedata.ValueLiveData;

import kotlin.jvm.functions.Function1;

public final class GalleryVM extends RocketVM {

    private final ValueLiveData<Integer> selectedPosition;

    public final ValueLiveData<Integer> getSelectedPosition() {
        return this.selectedPosition;
    }

    private final android.arch.lifecycle.r<Boolean> isValid;

    public final android.arch.lifecycle.r<String> getTitle() {
        return this.title;
    }

    private final android.arch.lifecycle.r<String> title;

    public final android.arch.lifecycle.r<Boolean> getCanDelete() {
        return this.canDelete;
    }

    private final android.arch.lifecycle.r<Boolean> canDelete;

    public final android.arch.lifecycle.r<Boolean> getIsValid() {
        return this.isValid;
    }

    public GalleryVM(GalleryActivityStarter starter) {
        super();

        // Must be assigned before the combines below, since each one uses this field as its only
        // source.
        this.selectedPosition = new ValueLiveData<>(starter.getInitialPosition());

        // IsValidMapper is a shared singleton given no starter, so validity depends only on the
        // position.
        this.isValid = LiveDataExtensions.combine(
                new LiveData[] { selectedPosition },
                (Function1) IsValidMapper.INSTANCE
        );

        this.canDelete = LiveDataExtensions.combine(
                new LiveData[] { selectedPosition },
                (Function1) new CanDeleteMapper(starter)
        );

        this.title = LiveDataExtensions.combine(
                new LiveData[] { selectedPosition },
                (Function1) new TitleMapper(starter)
        );
    }
}
