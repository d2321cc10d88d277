package update

import com.live.fox.data.entity.User
import livedata.ObservableValue

/** App-wide state of the start-up flow, the dialogs and the live room. */
object UpdateState {

    /** The version check of this start has finished. */
    @JvmField
    var versionCheckDone = false

    /** A new app version is being downloaded. */
    @JvmField
    var appNUpdate = false

    /** Queued dialogs wait while this is set. */
    @JvmField
    var dialogsBlocked = false

    @JvmField
    var dialogsEnabled = true

    /** Current voice-change type of the co-host (LianMai) voice. */
    @JvmField
    var voiceType = 0

    /**
     * Alias of voiceType: reading or writing either one uses the same field.
     */
    var lianMaiVoiceType: Int
        get() = voiceType
        set(value) {
            voiceType = value
        }

    /** The signed-in user, posted whenever it is stored. */
    @JvmField
    val userLiveData = ObservableValue<User>()

    /**
     * Already initialised, and it wraps the same userLiveData instance rather than a new one.
     */
    @JvmField
    val state: Lazy<ObservableValue<User>> = lazyOf(userLiveData)
}
