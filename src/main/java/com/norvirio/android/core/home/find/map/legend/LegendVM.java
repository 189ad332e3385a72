/*
 * Provides the map legend: three fixed speed entries built in the constructor, and a LiveData for
 * one legend item that starts empty. onStart launches LoadSpeedsTask through launch, with
 * LoadSpeedsErrorHandler for failures. The static accessors expose the speeds use case and the
 * item list to code outside the class's members.
 */
package com.norvirio.android.core.home.find.map.legend;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.livedata.OptionalLiveData;
import com.norvirio.android.R;
import com.norvirio.android.domain.styles.PoolStyle;
import com.norvirio.android.domain.ui.legend.LegendItem;
import com.norvirio.android.domain.useCases.global.GetSpeedsUC;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LegendVM extends RocketVM {

    private final Lazy speedsUC$delegate;

    public final OptionalLiveData<LegendItem> getLegendLiveData() {
        return this.legendData;
    }

    /**
     * Holds no item at first, so observers see an empty value until one is set.
     */
    private final OptionalLiveData<LegendItem> legendData = new OptionalLiveData<>(null, 1, null);
    private final List<LegendItem> legendItems;

    private final GetSpeedsUC getGetSpeedsUC() {
        return (GetSpeedsUC)this.speedsUC$delegate.getValue();
    }

    public static final GetSpeedsUC getSpeeds(LegendVM $this) {
        return $this.getGetSpeedsUC();
    }

    public static final List getItems(LegendVM $this) {
        return $this.legendItems;
    }

    @Override
    public void onStart() {
        launch((Function2)(new LoadSpeedsTask(this, null)), (Function2)(new LoadSpeedsErrorHandler(this, null)));
    }

    public LegendVM() {
        // Entries have ids 990 to 992: the first uses the default pool style color, the other two
        // the speed-on and speed-off icons.
        LegendItem[] items = new LegendItem[]{new LegendItem(990L, FontUtils.getString(R.string.legend_speed_hs, null, 1, null), null, null, PoolStyle.Companion.getDefault().getColor(), 12, null), new LegendItem(991L, FontUtils.getString(R.string.legend_speed_notbusy, null, 1, null), null, Integer.valueOf(R.drawable.ic_speed_on), null, 20, null), new LegendItem(992L, FontUtils.getString(R.string.legend_speed_busy, null, 1, null), null, Integer.valueOf(R.drawable.ic_speed_off), null, 20, null)};
        this.legendItems = kotlin.a.h_2.b(items);
        // The speeds use case is built lazily from this instance on first access.
        this.speedsUC$delegate = LazyKt.lazy((Function0) new CreateGetSpeedsUC(this));
    }

}
