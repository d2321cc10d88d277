package sdk

import android.content.Context
import com.live.fox.common.CommonApp

/** Context the SDK helpers run with. */
object SdkContext {
    @JvmStatic
    fun getApplicationContext(): Context = CommonApp.appContext
}
