/*
 * Abstract bottom sheet that shows an AppAdapter in a vertical RecyclerView with save and cancel
 * buttons. The lateinit adapter, divider, onCancel and onSuccess must be set before the view is
 * bound, since processView, processDownBindings and the click handlers read them. processView
 * applies the divider, animator and padding to the list. processDownBindings installs the adapter,
 * first attaching a LiveAdapter to aac, and fades the header divider as the list scrolls. Save
 * hands the adapter to onSuccess.
 */
package com.norvirio.android.views.bottomSheet.types

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.support.design.widget.D
import android.support.v7.widget.RecyclerView
import com.lorravo.androcket_extensions.ViewClickBinder
import com.lorravo.androcket_framework.EmptyVM
import com.lorravo.androcket_framework.adapters.AppAdapter
import com.lorravo.androcket_framework.adapters.LiveAdapter
import com.lorravo.androcket_ui.recyclerview.AppDividerDecoration
import com.norvirio.android.R
import kotlinx.android.synthetic.main.bottomsheet_adapter_vertical.view.*

abstract class VerticalAdapterBottomSheet<D> : HeaderBottomSheet<EmptyVM>() {
    override val layoutRes = R.layout.bottomsheet_adapter_vertical

    override val VM: EmptyVM by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return EmptyVM() as U
            }
        }).get(EmptyVM::class.java)
    }

    override val cancelable = true

    open lateinit var onCancel: () -> Unit

    lateinit var onSuccess: (AppAdapter<D>) -> Unit

    open lateinit var divider: AppDividerDecoration

    open var padding: Int = 0

    open var animator: RecyclerView.ItemAnimator? = null

    lateinit var adapter: AppAdapter<D>

    var click: ((android.support.design.widget.D, Long) -> Unit)? = null

    override fun processDownBindings() {
        view!!.recyclerView_bottomSheet_data.setAdapterWithListeners(
            T@ { _, _ ->
                //Todo: Optimise by putting in OnScrollListener
                view!!.divider_bottomSheet.alpha =
                        1 - (padding.toFloat() - view!!.recyclerView_bottomSheet_data.computeVerticalScrollOffset()) / padding
            },
            null,
            if (adapter is LiveAdapter<*>) (adapter as LiveAdapter<*>).attach(aac) as AppAdapter<D> else adapter)
    }

    override fun processUpBindings() {
        ViewClickBinder.bindClick(view!!.btn_bottomSheet_cancel) {
            dismiss()

            onCancel()
        }

        ViewClickBinder.bindClick(view!!.btn_bottomSheet_save) {
            // Unlike cancel, the callback runs before dismiss.
            onSuccess(adapter)

            dismiss()
        }
    }

    override fun processView() {
        super.processView()

        view!!.recyclerView_bottomSheet_data.removeDivider()

        view!!.recyclerView_bottomSheet_data.addItemDecoration(divider)

        view!!.recyclerView_bottomSheet_data.itemAnimator = animator

        // The same padding value also sets the scroll distance over which the divider fades.
        view!!.recyclerView_bottomSheet_data.setPadding(padding, padding, padding, padding)
    }
}
