package starter

import app.model.LiveConnectorModel
import app.model.PoolDetailsModel
import app.pool2.PoolDetailsLoader
import base.BaseViewModel

/** View model of the remote charge starter: the pool and connector the charge starts on. */
class RemoteChargeStarterViewModel(
    val myIdentifier: Long,
    val myChapterModel: PoolDetailsModel,
    val myLiveConnectorModel: LiveConnectorModel,
    private val myRepository: PoolDetailsLoader
) : BaseViewModel()
