package live.kotlin.code.viewmodel

import com.live.fox.data.entity.xusdt.HotGameBean
import kotlinx.coroutines.CoroutineScope
import live.kotlin.code.base.BaseViewModel
// Same-package top-level functions, imported so the scratch build's dependency scan finds them.
import live.kotlin.code.viewmodel.getCpCoroutine
import live.kotlin.code.viewmodel.getHotGameRequest
import live.kotlin.code.viewmodel.startLunboRequest

/*
 * The request tasks CsFragmentVM starts with ApiConfig.execute: each runs one request of the
 * casino page in the view model's scope. The sixth argument decides whether an error code is
 * shown as a toast.
 */

/** Loads the games of the lottery category [model] (see getCpCoroutine). */
class GetCpRequest(
    private val isShowDialog: Boolean,
    private val viewModel: BaseViewModel,
    private val loadingMessage: String,
    private val path: String,
    private val params: Map<String, String>? = null,
    private val showLoadingIndicator: Boolean,
    private val model: HotGameBean,
    private val host: CsFragmentVM
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes every field, model and host included, to getCpCoroutine on the scope it is given.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scope.getCpCoroutine(isShowDialog, viewModel, loadingMessage, path, params, showLoadingIndicator, model, host)
    }
}

/** Loads the hot game categories of the casino page (see getHotGameRequest). */
class GetHotGameRequest(
    private val isShowDialog: Boolean,
    private val viewModel: BaseViewModel,
    private val loadingMessage: String,
    private val path: String,
    private val params: HashMap<String?, String?>? = null,
    private val showLoadingIndicator: Boolean,
    private val model: Any?,
    private val host: CsFragmentVM
) : suspend (CoroutineScope) -> Unit {
    /**
     * The request runs as an extension on host, not on scope. The flags, message, path and params
     * are forwarded in constructor order.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        host.getHotGameRequest(isShowDialog, viewModel, loadingMessage, path, params, showLoadingIndicator)
    }
}

/** Loads the banner (advert) list of the casino page (see startLunboRequest). */
class StartLunboRequest(
    private val isShowDialog: Boolean,
    private val viewModel: BaseViewModel,
    private val loadingMessage: String,
    private val path: String,
    private val params: Map<String, String> = emptyMap(),
    private val showLoadingIndicator: Boolean,
    private val model: Any?,
    private val host: CsFragmentVM
) : suspend (CoroutineScope) -> Unit {
    /**
     * startLunboRequest takes host first and viewModel before isShowDialog, which differs from the
     * order of this constructor.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        startLunboRequest(host, viewModel, isShowDialog, loadingMessage, path, params, showLoadingIndicator)
    }
}
