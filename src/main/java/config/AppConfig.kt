package config

import app.state.UserConfig
import com.live.fox.data.entity.BaseInfo

/** Flavour switches and the remote config loaded at start. */
object AppConfig {

    /**
     * Always the same value as AppFlags.isForGooglePlay, so both switches agree.
     */
    val isForGooglePlay: Boolean
        get() = AppFlags.isForGooglePlay

    /** The config from the splash's baseInfo request, null before it arrives. */
    val baseInfo: BaseInfo?
        get() = UserConfig.baseInfo
}
