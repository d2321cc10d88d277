/*
 * Gathers many library callback interfaces into one object whose type, fixed at construction,
 * picks the behaviour of e, createExtractors, extract and fromBundle. The other callbacks ignore
 * type and forward straight to a static helper of the matching library. With a true flag, types 0
 * to 5 of e each start one piece of SDK setup, such as a settings listener, a background task,
 * event tracking or a crash handler with stored-report upload; every other type starts periodic
 * monitoring. Most branches guard their work with SafeCall.isShielded and record any Throwable
 * with SafeCall.recordCrash instead of letting it escape.
 */
package app.bootstrap

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.SurfaceView

import androidx.activity.result.ActivityResultCallback

import com.facebook.GraphRequest
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.InstrumentData
import com.facebook.login.widget.LoginButton
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.amr.AmrExtractor
import com.google.android.exoplayer2.extractor.flac.FlacExtractor
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.DebugViewProvider
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent

import java.io.File
import java.lang.reflect.Constructor
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

import app.net2.BackgroundTask
import appevents.EventsBootstrap
import appevents.SettingsFetchedListener
import crashreport.CrashHandler
import fensatix.SafeCall
import instrument.ExceptionAnalyzer
import metadata.MetadataStarter
import monitor.MonitorDetector
import monitor.MonitorHolder
import sdkutil.CrashLogFilter
import sdkutil.Preconditions
import sdkutil.SdkUtils
import com.live.fox.utils.FileUtils
import threadcheck.ThreadCheckHandler
import tracking.EventTracker

/**
 * One class for many small library callbacks; [type] selects what each callback does.
 */
class MultiInitializer(val type: Int) :
        FeatureManager.a_2,
        ActivityResultCallback<Any?>,
        Consumer<Any?>,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
        ExtractorsFactory,
        Id3Decoder.FramePredicate,
        Bundleable.Creator<Bundleable>,
        ChunkExtractor.Factory,
        HlsExtractorFactory,
        CacheKeyFactory,
        DebugViewProvider,
        ShapeAppearanceModel.CornerSizeUnaryOperator,
        TextInputLayout.LengthCounter,
        LibraryVersionComponent.VersionExtractor<Any?> {

    /**
     * Every branch, the default included, returns at once when z is false, so a false call changes
     * nothing. A repeated true call may repeat setup, except where the crash handler and
     * monitoring guard against a second install.
     */
    override fun e(z: Boolean) {
        when (type) {
            0 -> {
                if (!z) {
                    return
                }
                if (!SafeCall.isShielded(EventsBootstrap::class.java)) {
                    try {
                        val listener = SettingsFetchedListener()
                        // The listener is added before FetchedAppSettingsManager.c() is called, so
                        // it is already in the set when that call runs.
                        FetchedAppSettingsManager.e.add(listener)
                        FetchedAppSettingsManager.c()
                    } catch (th: Throwable) {
                        SafeCall.recordCrash(EventsBootstrap::class.java, th)
                    }
                }
            }

            1 -> {
                if (!z) {
                    return
                }
                // Unlike the neighbouring branches, this one has no shield check or catch and only
                // sets SdkRuntime.featureEnabled.
                SdkRuntime.featureEnabled = true
            }

            2 -> {
                if (!z) {
                    return
                }
                if (!SafeCall.isShielded(MetadataStarter::class.java)) {
                    try {
                        // The inner catch swallows any Exception from scheduling, so the outer
                        // handler only records other Throwables such as Errors.
                        try {
                            SdkRuntime.getExecutor().execute(BackgroundTask(2))
                        } catch (e: Exception) {
                            // a task that cannot be scheduled is skipped
                        }
                    } catch (th: Throwable) {
                        SafeCall.recordCrash(MetadataStarter::class.java, th)
                    }
                }
            }

            3 -> {
                if (!z) {
                    return
                }
                if (!SafeCall.isShielded(ModelManager::class.java)) {
                    try {
                        // The task is created outside the inner try, so a failure in its
                        // constructor reaches the outer catch and is recorded instead of being
                        // silently skipped.
                        val task = BackgroundTask(6)
                        try {
                            SdkRuntime.getExecutor().execute(task)
                        } catch (e: Exception) {
                            // a task that cannot be scheduled is skipped
                        }
                    } catch (th: Throwable) {
                        SafeCall.recordCrash(ModelManager::class.java, th)
                    }
                }
            }

            4 -> {
                if (!z) {
                    return
                }
                if (!SafeCall.isShielded(EventTracker::class.java)) {
                    try {
                        // The flag is set before initialize runs, so it stays true even if
                        // initialize throws and the error is recorded.
                        EventTracker.enabled.set(true)
                        EventTracker.initialize()
                    } catch (th: Throwable) {
                        SafeCall.recordCrash(EventTracker::class.java, th)
                    }
                }
            }

            5 -> {
                if (!z) {
                    return
                }
                // Holding CrashHandler.LOCK makes the null check and the install one step, so two
                // concurrent calls cannot both wrap the default handler. The new handler is given
                // whatever default handler was set before.
                synchronized(CrashHandler.LOCK) {
                    if (SpanSizeLookupImpl.isEnabled()) {
                        CrashHandler.Reporter.sendPending()
                    }
                    if (CrashHandler.instance == null) {
                        val previous = Thread.getDefaultUncaughtExceptionHandler()
                        val handler = CrashHandler(previous)
                        CrashHandler.instance = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                    }
                }
                // Report upload and SafeCall.enabled both depend on the FensaTix feature.
                // ExceptionAnalyzer.enabled is set first, even when upload is then skipped because
                // SpanSizeLookupImpl is off or processing is restricted.
                if (FeatureManager.c(FeatureManager.Feature.FensaTix)) {
                    ExceptionAnalyzer.enabled = true
                    if (SpanSizeLookupImpl.isEnabled() && !SdkUtils.isProcessingRestricted()) {
                        // send every stored crash-shield report in one batch
                        val dir = FileUtils.reportsDir()
                        // A missing reports directory or a failed listing gives an empty array,
                        // which produces no requests.
                        val files: Array<File> = if (dir == null) emptyArray() else dir.listFiles(CrashLogFilter(2)) ?: emptyArray()
                        val requests = ArrayList<GraphRequest>()
                        for (file in files) {
                            // Only files for which InstrumentData.b() is true become requests.
                            // Each request gets its own RequestCallback holding that file's data.
                            val data = InstrumentData(file)
                            if (data.b()) {
                                val body = JSONObject()
                                try {
                                    body.put("crash_shield", data.toString())
                                    // For an app id of 123 the path becomes 123/instruments.
                                    val path = String.format("%s/instruments", SdkRuntime.getAppId())
                                    requests.add(GraphRequest.c_2.h(null, path, body, RequestCallback(data, 2)))
                                } catch (e: JSONException) {
                                    // a report that cannot be encoded is skipped
                                }
                            }
                        }
                        // All requests go out as one batch on the SDK executor, so nothing is sent
                        // when no file qualified.
                        if (!requests.isEmpty()) {
                            val batch = RequestBatch(requests)
                            Preconditions.validate(batch)
                            BatchRequestTask(batch).executeOnExecutor(SdkRuntime.getExecutor())
                        }
                    }
                    // This is set only after the stored reports are queued, and only when
                    // FensaTix is on.
                    SafeCall.enabled = true
                }
                if (FeatureManager.c(FeatureManager.Feature.ThreadCheck)) {
                    // touching the object runs its initialization
                    ThreadCheckHandler
                }
            }

            else -> {
                scheduleSampling(z)
            }
        }
    }

    /**
     * Any object other than an event dispatcher makes the cast throw ClassCastException.
     */
    override fun accept(o: Any?) {
        (o as DrmSessionEventListener.EventDispatcher).drmKeysLoaded()
    }

    /**
     * The cast throws ClassCastException for any other result type. The value of LoginButton.y is
     * read and discarded.
     */
    override fun onActivityResult(result: Any?) {
        result as ResultCallbacks.Params
        LoginButton.y
    }

    /**
     * Types 10, 11, 12, 14, 15 and 16 map to their own extractor sets; any other value, 13
     * included, gets TsExtractor's.
     */
    override fun createExtractors(): Array<Extractor> {
        when (type) {
            10 -> return AmrExtractor.a()
            11 -> return FlacExtractor.a()
            12 -> return MatroskaExtractor.a()
            14 -> return FragmentedMp4Extractor.a()
            15 -> return Ac3Extractor.a()
            16 -> return AdtsExtractor.a()
            else -> return TsExtractor.a()
        }
    }

    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map)
    }

    /**
     * Ignores type and only forwards its arguments. The same holds for the single-line overrides
     * below that have no when.
     */
    override fun evaluate(version: Int, c0: Int, c1: Int, c2: Int, c3: Int): Boolean {
        return Mp3Extractor.b(version, c0, c1, c2, c3)
    }

    override fun getConstructor(): Constructor<out Extractor>? {
        return DefaultExtractorsFactory.a()
    }

    override fun createProgressiveMediaExtractor(
        trackType: Int,
        format: Format?,
        enable: Boolean,
        formats: List<Format>?,
        output: TrackOutput?,
        id: PlayerId?
    ): ChunkExtractor? {
        return BundledChunkExtractor.a(trackType, format, enable, formats, output, id)
    }

    override fun createExtractor(
        uri: Uri,
        format: Format,
        list: List<Format>?,
        adjuster: TimestampAdjuster?,
        map: Map<String, List<String>>,
        input: ExtractorInput,
        id: PlayerId?
    ): HlsMediaChunkExtractor {
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, adjuster, map, input, id)
    }

    /**
     * Type 28 uses FirebaseCommonRegistrar.c and every other type uses a. A non-Context argument
     * makes the cast throw.
     */
    override fun extract(o: Any?): String {
        when (type) {
            28 -> {
                return FirebaseCommonRegistrar.c(o as Context)
            }

            else -> {
                return FirebaseCommonRegistrar.a(o as Context)
            }
        }
    }

    override fun apply(size: CornerSize): CornerSize {
        return MaskableFrameLayout.b(size)
    }

    override fun buildCacheKey(spec: DataSpec): String {
        return com.google.android.exoplayer2.upstream.cache.a_2.a(spec)
    }

    override fun countLength(editable: Editable?): Int {
        return TextInputLayout.a(editable)
    }

    /**
     * Types 18, 21 and 24 each decode their own Bundleable; every other type decodes a VideoSize,
     * whatever the bundle holds.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        when (type) {
            18 -> {
                return AdPlaybackState.a(bundle)
            }

            21 -> {
                return CueGroup.a(bundle)
            }

            24 -> {
                return ColorInfo.a(bundle)
            }

            else -> {
                return VideoSize.a(bundle)
            }
        }
    }

    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
        return com.google.android.exoplayer2.util.a_2.a(width, height)
    }

    companion object {

        /**
         * Locking on MonitorHolder's class together with the atomic getAndSet means at most one
         * caller sends pending reports and schedules detection. This holds across all
         * MultiInitializer instances, since both guards are shared.
         */
        private fun scheduleSampling(z: Boolean) {
            if (!z) {
                return
            }
            synchronized(MonitorHolder::class.java) {
                // Returns before the started flag is touched, so while shielded the flag stays
                // unset.
                if (SafeCall.isShielded(MonitorHolder::class.java)) {
                    return
                }
                try {
                    // getAndSet marks monitoring as started before the work below. A later failure
                    // still leaves it marked, so it is never retried.
                    if (MonitorHolder.started.getAndSet(true)) {
                        return
                    }
                    if (SpanSizeLookupImpl.isEnabled()) {
                        MonitorHolder.sendPendingReports()
                    }
                    if (!SafeCall.isShielded(MonitorDetector::class.java)) {
                        try {
                            // The detect task runs at once and then every 500 ms on
                            // MonitorDetector.scheduler. A scheduling failure is recorded under
                            // MonitorDetector without clearing the started flag.
                            MonitorDetector.scheduler.scheduleAtFixedRate(MonitorDetector.detectTask, 0L, 500L, TimeUnit.MILLISECONDS)
                        } catch (th: Throwable) {
                            SafeCall.recordCrash(MonitorDetector::class.java, th)
                        }
                    }
                } catch (th: Throwable) {
                    SafeCall.recordCrash(MonitorHolder::class.java, th)
                }
            }
        }
    }
}
