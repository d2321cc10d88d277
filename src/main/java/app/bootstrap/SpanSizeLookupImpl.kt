package app.bootstrap

/** Whether the event SDK may log app events on its own (meta-data "com.facebook.sdk.AutoLogAppEventsEnabled", default on). */
object SpanSizeLookupImpl {

    /**
     * A missing key and missing meta-data both count as enabled.
     */
    @JvmStatic
    fun isEnabled(): Boolean =
        SdkRuntime.metaData()?.getBoolean("com.facebook.sdk.AutoLogAppEventsEnabled", true) ?: true
}
