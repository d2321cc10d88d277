/*
 * Gathers unrelated helpers in a companion object, plus one instance that implements several
 * library callback interfaces. The companion holds multi-word modular arithmetic on little-endian
 * Int arrays, with index 0 as the least significant word. It also holds linear-light color
 * blending, permission and app-op checks, recursive file walking and deletion, network call
 * cancellation, billing proto builders, and small argument checks. The multiply and square helpers
 * follow one pattern: an ab.b_2 routine writes a double-width result into a fresh scratch array,
 * then reduce10 or reduce16 folds it into the caller's output array. The instance methods at the
 * end are the callbacks: an identity transcoder, a disk cache that stores nothing, profile
 * parsing, screen adaptation hooks, push result logging and bitmap recycling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.util

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavArgument
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import a0.e_2
import ab.b_2
import m6.n_2
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.drake.net.NetConfig
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.cache.common.CacheEventListener
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzff
import com.google.android.gms.internal.play_billing.zzfj
import com.live.fox.common.CommonApp
import com.live.fox.data.entity.FunctionItem
import com.tencent.android.tpush.XGIOperateCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.resumeCancellableWith
import okhttp3.Request
import org.json.JSONObject
import requesttag.ConverterHolder
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.util.Locale
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.AutoSizeLog

/**
 * A single object backs every interface listed here. The instance carries no fields of its own;
 * all shared state sits in the companion.
 */
class ResponseConverters : CacheEventListener, ResourceTranscoder<Any, Any>, onAdaptListener, i2.a_2, XGIOperateCallback, l5.c_2, z6.p0_2.a_2, DiskCache {

    companion object {
        @JvmField
        var instance: ResponseConverters? = null

        /**
         * Creates instance lazily under the class lock on the first call and reuses it afterwards.
         * INSTANCE below is created eagerly and independently of this field.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): ResponseConverters? {
            if (instance == null) {
                instance = ResponseConverters()
            }

            return instance
        }

        @JvmField
        val INSTANCE = ResponseConverters()

        @JvmField
        var cachedInstance: ResponseConverters? = null

        @JvmField
        var enabled = false

        @JvmField
        var callback: Any? = null

        /**
         * Sentinel markers compared by identity; the strings are only their printed names.
         */
        @JvmField
        val REMOVED_TASK = Symbol("REMOVED_TASK")
        @JvmField
        val CLOSED_EMPTY = Symbol("CLOSED_EMPTY")
        @JvmField
        val UNDEFINED = Symbol("UNDEFINED")
        @JvmField
        val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED")

        /**
         * Constant limb arrays with the least significant word first. reduce10 and reduceCarry5
         * read fieldPrimeLimbs, reduceOnce reads fieldDLimbs and fieldNegDLimbs, and reduceCarry8
         * reads fieldSqrtM1Limbs.
         */
        @JvmField
        val fieldPrimeLimbs = intArrayOf(-21389, -2, -1, -1, -1)
        @JvmField
        val fieldDLimbs = intArrayOf(457489321, 42778, 1, 0, 0, -42778, -3, -1, -1, -1)
        @JvmField
        val fieldNegDLimbs = intArrayOf(-457489321, -42779, -2, -1, -1, 42777, 2)
        @JvmField
        val fieldSqrtM1Limbs = intArrayOf(-1, -1, -1, 0, 0, 0, 1, -1)
        @JvmField
        val fieldBaseLimbs = intArrayOf(1, 0, 0, -2, -1, -1, -2, 1, -2, 1, -2, 1, 1, -2, 2, -2)

        /** Returns the scope stored on the owner's lifecycle, creating and registering it on first use. */
        @JvmStatic
        fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope {
            val lifecycle = owner.lifecycle
            // Loops because another thread may install a scope between the read and the
            // compareAndSet. The losing thread drops its new scope and returns the winner's scope
            // on the next pass.
            while (true) {
                val existing = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) return existing
                // SupervisorJob keeps one failed child from cancelling its siblings.
                // Main.immediate runs work without re-posting when already on the main thread.
                val newScope = LifecycleCoroutineScopeImpl(lifecycle, SupervisorJob() + Dispatchers.Main.immediate)
                if (lifecycle.internalScopeRef.compareAndSet(null, newScope)) {
                    // register() runs only for the scope that won the compareAndSet, so its
                    // lifecycle observer attaches once.
                    newScope.register()
                    return newScope
                }
            }
        }

        @JvmStatic
        fun createOptions(optionsBuilder: Function1<NavOptionsBuilder, Unit>): NavOptions {
            // The library's own builder applies the caller's single-top, restore, pop-up and
            // animation settings.
            return navOptions(optionsBuilder)
        }

        /**
         * Maps grade 1 to 5 to a badge item using the gold, platinum, diamond, master and king
         * resources; any other value, including null, returns null. Read the nesting from the
         * outside in. For example, grade 3 fails the first two tests and matches at the third
         * level, which gives the diamond drawables and circleBg ic_gj2_c. The label is null when
         * CommonApp.appContext is null.
         */
        @JvmStatic
        fun getNobleItem(grade: Int?): FunctionItem? {
            var nobleItem: FunctionItem? = null
            if (grade == null || grade != 1) {
                if (grade == null || grade != 2) {
                    if (grade == null || grade != 3) {
                        if (grade == null || grade != 4) {
                            return if (grade == null || grade != 5) null else FunctionItem(
                                com.live.fox.R.drawable.ic_my_huangdi,
                                com.live.fox.R.drawable.img_noble_flag_king,
                                null,
                                CommonApp.appContext?.getString(
                                    com.live.bw.R.string.grade_king
                                ),
                                "#f0c377"
                            ).apply {
                                circleBg = com.live.fox.R.drawable.ic_hd_c
                            }
                        } else nobleItem = FunctionItem(com.live.fox.R.drawable.ic_my_gw, com.live.fox.R.drawable.img_noble_flag_master, null,
                            CommonApp.appContext?.getString(com.live.bw.R.string.grade_master), "#f35180"
                        ).apply {
                            circleBg = com.live.fox.R.drawable.ic_gw_c
                        }
                    } else nobleItem = FunctionItem(com.live.fox.R.drawable.ic_my_gj,
                        com.live.fox.R.drawable.img_noble_flag_diamond, null,
                        CommonApp.appContext?.getString(com.live.bw.R.string.grade_diamond), "#FF8FE4"
                    ).apply {
                        circleBg = com.live.fox.R.drawable.ic_gj2_c
                    }
                } else nobleItem = FunctionItem(com.live.fox.R.drawable.ic_my_bj, com.live.fox.R.drawable.img_noble_flag_platinum, null,
                    CommonApp.appContext?.getString(com.live.bw.R.string.grade_platinum), "#c0bdff"
                ).apply {
                    circleBg = com.live.fox.R.drawable.ic_bj_c
                }
            } else nobleItem = FunctionItem(com.live.fox.R.drawable.ic_my_zj, com.live.fox.R.drawable.img_noble_flag_gold, null,
                CommonApp.appContext?.getString(com.live.bw.R.string.grade_gold), "#f0c49f"
            ).apply {
                circleBg = com.live.fox.R.drawable.ic_zijue_c
            }
            return nobleItem
        }

        @JvmStatic
        fun hasSource(motionEvent: MotionEvent, source: Int): Boolean {
            // Every bit of source must be set, not just some overlap. An event source of 0x1002
            // queried with 0x1002 is true, but 0x0002 queried with 0x1002 is false.
            return (motionEvent.source and source) == source
        }

        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            // A null URI returns false instead of throwing.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun filterEnabledKeys(map: Map<String, NavArgument?>, function: Function1<String, Boolean>): ArrayList<String> {
            // Keeps arguments that are non-null, not nullable and have no default, meaning a
            // caller must supply them. The predicate then filters those keys, which stay in the
            // map's key order.
            val filterValues = map.filterValues { it != null && !it.isNullable && !it.isDefaultValuePresent }.keys
            return ArrayList<String>().apply {
                for (element in filterValues) {
                    if (function.invoke(element)) {
                        add(element)
                    }
                }
            }
        }

        @JvmStatic
        fun multiply10(x: IntArray, y: IntArray, z: IntArray) {
            // A product of two 5-word values needs up to 10 words. ab.b_2.h1 fills the scratch
            // array, and reduce10 folds it back into 5 words in z.
            val expanded = IntArray(10)

            ab.b_2.h1(x, y, expanded)

            reduce10(expanded, z)
        }

        @JvmStatic
        fun multiply16(x: IntArray, y: IntArray, z: IntArray) {
            // Same pattern at 8 words: ab.b_2.f1 writes a 16-word product, and reduce16 folds it
            // into z.
            val expanded = IntArray(16)

            ab.b_2.f1(x, y, expanded)

            reduce16(expanded, z)
        }

        @JvmStatic
        fun reduceOnce(x: IntArray, y: IntArray, z: IntArray) {
            // && binds tighter than ||. The fieldNegDLimbs step runs when j1 reports nonzero, or
            // when z[9] is all ones and u0 holds against fieldDLimbs. C0 then runs only if that
            // step itself reports nonzero.
            if (ab.b_2.j1(x, y, z) != 0 || z[9] == -1 && ab.b_2.u0(z, 10, fieldDLimbs)) if (ab.b_2.r(fieldNegDLimbs, 7, z) != 0) ab.b_2.C0(10, 7, z)
        }

        @JvmStatic
        fun createKeyManagers(stream: InputStream?, password: String?): Array<KeyManager>? {
            // A null stream or password returns null without touching the keystore. The same
            // password opens the store and its keys, and the caller keeps ownership of the stream.
            if (stream != null && password != null) {
                try {
                    val keyStore = KeyStore.getInstance("BKS")
                    keyStore.load(stream, password.toCharArray())
                    val factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                    factory.init(keyStore, password.toCharArray())
                    return factory.keyManagers
                } catch (e: Exception) {
                    // Any failure while loading the store or initializing the factory is passed to
                    // logDebug, and the method returns null instead of throwing.
                    logDebug(e)
                    return null
                }
            }
            return null
        }

        /** Folds the 10-word value [xx] into the 5 words of [z], modulo the prime in [fieldPrimeLimbs]. */
        @JvmStatic
        fun reduce10(xx: IntArray, z: IntArray) {
            // Each high word xx[5+i] is added into word i times 21389 and into word i+1 once. The
            // 10-word input therefore shrinks to 5 words plus a running carry c.
            val m = 21389L
            val xx05 = xx[5].toLong() and 0xffffffffL
            var c = m * xx05 + (xx[0].toLong() and 0xffffffffL)
            val z0 = c.toInt()
            z[0] = z0
            c = c ushr 32
            val xx06 = xx[6].toLong() and 0xffffffffL
            c += m * xx06 + xx05 + (xx[1].toLong() and 0xffffffffL)
            val z1 = c.toInt()
            z[1] = z1
            c = c ushr 32
            val xx07 = xx[7].toLong() and 0xffffffffL
            c += m * xx07 + xx06 + (xx[2].toLong() and 0xffffffffL)
            val z2 = c.toInt()
            z[2] = z2
            c = c ushr 32
            val xx08 = xx[8].toLong() and 0xffffffffL
            c += m * xx08 + xx07 + (xx[3].toLong() and 0xffffffffL)
            val z3 = c.toInt()
            z[3] = z3
            c = c ushr 32
            val xx09 = xx[9].toLong() and 0xffffffffL
            c += m * xx09 + xx08 + (xx[4].toLong() and 0xffffffffL)
            z[4] = c.toInt()
            // xx09 has no word i+1 inside the 5 words, so it joins the leftover carry. That sum
            // can exceed 32 bits.
            c = (c ushr 32) + xx09

            // The leftover is split into low and high halves and folded again with the same
            // weights: low goes to words 0 and 1, and high goes to words 1 and 2, one word higher.
            val low = c and 0xffffffffL
            val high = c ushr 32
            var d = m * low + (z0.toLong() and 0xffffffffL)
            z[0] = d.toInt()
            d = d ushr 32
            d += m * high + low + (z1.toLong() and 0xffffffffL)
            z[1] = d.toInt()
            d = d ushr 32
            d += high + (z2.toLong() and 0xffffffffL)
            z[2] = d.toInt()
            d = d ushr 32
            d += z3.toLong() and 0xffffffffL
            z[3] = d.toInt()
            d = d ushr 32
            // If the second fold still carries past z[3], D0 propagates it through the upper word.
            // A carry out of the top, or z[4] all ones with z0 holding against fieldPrimeLimbs,
            // triggers the final ab.b_2.j call with 21389.
            if ((if (d == 0L) 0 else ab.b_2.D0(5, 4, z)) != 0 || z[4] == -1 && ab.b_2.z0(z, fieldPrimeLimbs)) {
                ab.b_2.j(5, 21389, z)
            }
        }

        /** Folds the 16-word value [xx] into the 8 words of [z], modulo the prime in [fieldSqrtM1Limbs]. */
        @JvmStatic
        fun reduce16(xx: IntArray, z: IntArray) {
            val xx08 = xx[8].toLong() and 0xffffffffL
            val xx09 = xx[9].toLong() and 0xffffffffL
            val xx10 = xx[10].toLong() and 0xffffffffL
            val xx11 = xx[11].toLong() and 0xffffffffL
            val xx12 = xx[12].toLong() and 0xffffffffL
            val xx13 = xx[13].toLong() and 0xffffffffL
            val xx14 = xx[14].toLong() and 0xffffffffL
            val xx15 = xx[15].toLong() and 0xffffffffL
            // t0 to t7 are shared sums of the high words xx[8..15]. Each output word adds or
            // subtracts a fixed combination of them, so one set of sums serves all eight words.
            val n = 6L
            val t0 = xx08 - n
            val t1 = xx09 + xx10
            val t2 = xx10 + xx11 - xx15
            val t3 = xx11 + xx12
            val t4 = xx12 + xx13
            val t5 = xx13 + xx14
            val t6 = xx14 + xx15
            val t7 = t5 - (t0 + xx09)

            // cc uses the arithmetic shr rather than ushr because these combinations subtract and
            // can go negative. A negative carry must propagate as a borrow.
            var cc = (xx[0].toLong() and 0xffffffffL) - t3 - t7
            z[0] = cc.toInt()
            cc = cc shr 32
            cc += (xx[1].toLong() and 0xffffffffL) + t1 - t4 - t6
            z[1] = cc.toInt()
            cc = cc shr 32
            cc += (xx[2].toLong() and 0xffffffffL) + t2 - t5
            z[2] = cc.toInt()
            cc = cc shr 32
            cc += (xx[3].toLong() and 0xffffffffL) + (t3 shl 1) + t7 - t6
            z[3] = cc.toInt()
            cc = cc shr 32
            cc += (xx[4].toLong() and 0xffffffffL) + (t4 shl 1) + xx14 - t1
            z[4] = cc.toInt()
            cc = cc shr 32
            cc += (xx[5].toLong() and 0xffffffffL) + (t5 shl 1) - t2
            z[5] = cc.toInt()
            cc = cc shr 32
            cc += (xx[6].toLong() and 0xffffffffL) + (t6 shl 1) + t7
            z[6] = cc.toInt()
            cc = cc shr 32
            cc += (xx[7].toLong() and 0xffffffffL) + (xx15 shl 1) + t0 - t2 - t4
            z[7] = cc.toInt()
            cc = cc shr 32
            // The final carry, which may be negative, is folded by reduceCarry8 together with the
            // n added here.
            cc += n
            reduceCarry8(cc.toInt(), z)
        }

        /** Folds the extra word [x] into the 5-word value [z]. */
        @JvmStatic
        fun reduceCarry5(x: Int, z: IntArray) {
            // x uses the same weights as reduce10: times 21389 into z[0] and once into z[1]. For
            // example, x = 1 adds 21389 to z[0] and 1 to z[1] before carrying. A zero x skips
            // straight to the final comparison.
            if (x != 0) {
                val xx = x.toLong() and 0xffffffffL
                var c = 21389L * xx + (z[0].toLong() and 0xffffffffL)
                z[0] = c.toInt()
                c = c ushr 32
                c += xx + (z[1].toLong() and 0xffffffffL)
                z[1] = c.toInt()
                c = c ushr 32
                c += z[2].toLong() and 0xffffffffL
                z[2] = c.toInt()
                c = c ushr 32
                // Carries reach only z[2] here; D0 continues any remaining carry through the upper
                // words, and an overflow there applies the correction and returns early.
                if ((if (c != 0L) ab.b_2.D0(5, 3, z) else 0) != 0) {
                    ab.b_2.j(5, 21389, z)
                    return
                }
            }
            // Even without an incoming carry, z is corrected when its top word is all ones and z0
            // holds against fieldPrimeLimbs.
            if (z[4] != -1 || !ab.b_2.z0(z, fieldPrimeLimbs)) {
                return
            }
            ab.b_2.j(5, 21389, z)
        }

        /** Folds the signed extra word [x] into the 8-word value [z]. */
        @JvmStatic
        fun reduceCarry8(x: Int, z: IntArray) {
            val carry: Long
            // x is added to words 0 and 7 and subtracted from words 3 and 6. The inner if blocks
            // skip rippling through words 1 to 2 and 4 to 5 when no carry arose.
            if (x != 0) {
                val xx = x.toLong() and 0xffffffffL
                var c = (z[0].toLong() and 0xffffffffL) + xx
                z[0] = c.toInt()
                c = c shr 32
                if (c != 0L) {
                    c += z[1].toLong() and 0xffffffffL
                    z[1] = c.toInt()
                    c = (c shr 32) + (z[2].toLong() and 0xffffffffL)
                    z[2] = c.toInt()
                    c = c shr 32
                }
                c += (z[3].toLong() and 0xffffffffL) - xx
                z[3] = c.toInt()
                c = c shr 32
                if (c != 0L) {
                    c += z[4].toLong() and 0xffffffffL
                    z[4] = c.toInt()
                    c = (c shr 32) + (z[5].toLong() and 0xffffffffL)
                    z[5] = c.toInt()
                    c = c shr 32
                }
                c += (z[6].toLong() and 0xffffffffL) - xx
                z[6] = c.toInt()
                c = c shr 32
                c += (z[7].toLong() and 0xffffffffL) + xx
                z[7] = c.toInt()
                carry = c shr 32
            } else {
                carry = 0L
            }
            // incrementField runs when a carry leaves word 7, or when z[7] is all ones and y0
            // holds against fieldSqrtM1Limbs.
            if (carry != 0L || z[7] == -1 && ab.b_2.y0(z, fieldSqrtM1Limbs)) {
                incrementField(z)
            }
        }

        /** Resumes through the dispatcher when [continuation] is a dispatched one, otherwise directly. */
        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun <T> resumeCancellable(continuation: Continuation<T>, result: Result<T>, onCancellation: ((Throwable) -> Unit)?) {
            // This coroutine version's resumeCancellableWith takes no cancellation handler, so
            // onCancellation is not used.
            continuation.resumeCancellableWith(result)
        }

        @JvmStatic
        fun runMain(block: () -> Unit) {
            // Runs the block synchronously on the main thread. From any other thread it posts the
            // block, so the call returns before the block runs. A new Handler is made per call.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                block()
            } else {
                Handler(Looper.getMainLooper()).post { block() }
            }
        }

        @JvmStatic
        fun square10(x: IntArray, z: IntArray) {
            // Squaring reuses the multiply pattern, with ab.b_2.D1 producing the 10-word square.
            val expanded = IntArray(10)

            ab.b_2.D1(x, expanded)

            reduce10(expanded, z)
        }

        @JvmStatic
        fun square16(x: IntArray, z: IntArray) {

            val expanded = IntArray(16)

            ab.b_2.B1(x, expanded)

            reduce16(expanded, z)
        }

        @JvmStatic
        fun squareRepeated10(x: IntArray, count: Int, z: IntArray) {
            // Squares count times in total: one D1 up front, then each pass reduces and squares
            // the reduced value again. For example, count = 3 leaves x^8 in z. A count of 0 or
            // less still squares once, because the check comes after the first reduce.
            val expanded = IntArray(10)

            ab.b_2.D1(x, expanded)

            var remaining = count

            while (true) {
                reduce10(expanded, z)

                remaining--

                if (remaining <= 0) return

                ab.b_2.D1(z, expanded)
            }
        }

        @JvmStatic
        fun squareRepeated16(x: IntArray, count: Int, z: IntArray) {
            // Same repeated-squaring loop at 8 words with B1 and reduce16, so count = 2 leaves x^4
            // in z.
            val expanded = IntArray(16)

            ab.b_2.B1(x, expanded)

            var remaining = count

            while (true) {
                reduce16(expanded, z)

                if (--remaining <= 0) return

                ab.b_2.B1(z, expanded)
            }
        }

        @JvmStatic
        fun normalizeSum(x: IntArray, y: IntArray, z: IntArray) {
            // When M1 returns nonzero for x and y, N1 applies the 21389 correction across the 5
            // words of z.
            if (ab.b_2.M1(x, y, z) != 0) ab.b_2.N1(5, 21389, z)
        }

        @JvmStatic
        fun subtractField(x: IntArray, y: IntArray, z: IntArray) {
            // When L1 returns nonzero, z is adjusted by -1 at word 0, +1 at word 3, +1 at word 6
            // and -1 at word 7. Carries ripple through words 1 to 2 and 4 to 5 only when they
            // arise.
            if (ab.b_2.L1(x, y, z) != 0) {
                var c = (z[0].toLong() and 4294967295L) - 1
                z[0] = c.toInt()

                c = c shr 32
                if (c != 0L) {
                    c += z[1].toLong() and 4294967295L
                    z[1] = c.toInt()

                    c = (c shr 32) + (z[2].toLong() and 4294967295L)
                    z[2] = c.toInt()

                    c = c shr 32
                }

                c += (z[3].toLong() and 4294967295L) + 1
                z[3] = c.toInt()

                c = c shr 32
                if (c != 0L) {
                    c += z[4].toLong() and 4294967295L
                    z[4] = c.toInt()

                    c = (c shr 32) + (z[5].toLong() and 4294967295L)
                    z[5] = c.toInt()

                    c = c shr 32
                }

                c += (z[6].toLong() and 4294967295L) + 1
                z[6] = c.toInt()

                z[7] = ((c shr 32) + (z[7].toLong() and 4294967295L) - 1).toInt()
            }
        }

        @JvmStatic
        fun walkDirectory(directory: File, visitor: g5.a_2) {
            // Walks depth first: b before a directory's entries, a for each plain file, and c
            // after the entries, so a child's c runs before its parent's. A null listFiles, such
            // as for an unreadable directory, just skips the children.
            visitor.b(directory)

            val listFiles = directory.listFiles()
            if (listFiles != null) {
                for (file in listFiles) {
                    if (file.isDirectory) walkDirectory(file, visitor) else visitor.a(file)
                }
            }

            visitor.c(directory)
        }

        @JvmStatic
        fun buildProductProto(reason: Int, type: Int, productDetails: com.android.billingclient.api.c_2): zzfb {
            // The details message gets productDetails.a, productDetails.b and reason, and is then
            // set on the outer message along with type. The result of zzc() is cast to the message
            // type.
            val productProto = zzfb.zzv()
            val productDetailsProto = zzfj.zzv()

            productDetailsProto.zzj(productDetails.a)
            productDetailsProto.zzi(productDetails.b)
            productDetailsProto.zzk(reason)

            productProto.zzi(productDetailsProto)
            productProto.zzk(type)

            return productProto.zzc() as zzfb
        }

        @JvmStatic
        fun buildRequestProto(value: Int): zzff {
            // Same builder calls as above, with a single int field.
            val buyRequestProto = zzff.zzv()

            buyRequestProto.zzj(value)

            return buyRequestProto.zzc() as zzff
        }

        @JvmStatic
        fun srgbToLinear(value: Float): Float {
            // The standard sRGB decode curve: linear below 0.04045, otherwise a 2.4 power. For
            // example, 0.5 becomes about 0.214.
            return if (value <= 0.04045f) value / 12.92f else Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316)
                .toFloat()
        }

        @JvmStatic
        fun linearToSrgb(value: Float): Float {
            // The inverse curve, where 0.4166 is 1/2.4. For example, 0.214 maps back to about 0.5.
            return (if (value <= 0.0031308f) value * 12.92f else Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776)
                .toFloat()
        }

        @JvmStatic
        fun incrementField(z: IntArray) {
            // This pattern is the exact opposite of subtractField's correction: +1 at word 0, -1
            // at word 3, -1 at word 6 and +1 at word 7.
            var c = (z[0].toLong() and 4294967295L) + 1
            z[0] = c.toInt()

            c = c shr 32
            if (c != 0L) {
                c += z[1].toLong() and 4294967295L
                z[1] = c.toInt()

                c = (c shr 32) + (z[2].toLong() and 4294967295L)
                z[2] = c.toInt()

                c = c shr 32
            }

            c += (z[3].toLong() and 4294967295L) - 1
            z[3] = c.toInt()

            c = c shr 32
            if (c != 0L) {
                c += z[4].toLong() and 4294967295L
                z[4] = c.toInt()

                c = (c shr 32) + (z[5].toLong() and 4294967295L)
                z[5] = c.toInt()

                c = c shr 32
            }

            c += (z[6].toLong() and 4294967295L) - 1
            z[6] = c.toInt()

            z[7] = ((c shr 32) + (z[7].toLong() and 4294967295L) + 1).toInt()
        }


        @JvmStatic
        fun cancelCallsForTag(tag: CoroutineContext.Element?) {
            // A null tag returns immediately, so no call is ever matched against null.
            if (tag == null) return

            val iterator = NetConfig.runningCalls.iterator()
            while (iterator.hasNext()) {
                // Entries are references that may already be cleared. Cleared ones are pruned
                // during the same pass, so the list also shrinks when nothing matches.
                val tmpCall = iterator.next().get()
                if (tmpCall == null) {
                    iterator.remove()
                    continue
                }
                // A call without a ConverterHolder tag yields null here and never equals the
                // non-null tag, so it is left running.
                val callTag = tmpCall.request().tag(ConverterHolder::class.java)?.element
                if (tag != callTag) continue
                // The call is cancelled first and then removed through the iterator, which avoids
                // modifying the collection outside the iteration.
                tmpCall.cancel()
                iterator.remove()
            }
        }

        @JvmStatic
        fun requireState(condition: Boolean, msg: String) {
            if (!condition) {
                throw IllegalArgumentException(msg)
            }
        }

        @JvmStatic
        fun requireArgument(condition: Boolean, msg: String) {
            if (!condition) {
                throw IllegalArgumentException(msg)
            }
        }

        @JvmStatic
        fun requireNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun requireNotNullWithMessage(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Forwards a fixed message, so every null argument reports the same text.
         */
        @JvmStatic
        fun requireNotNull(value: Any?) {
            requireNotNullWithMessage(value, "Argument must not be null")
        }


        /**
         * Checks the permission [op] for the calling process and, where the permission maps to an
         * app op, the app op mode for the calling package.
         *
         * @return [PackageManager.PERMISSION_GRANTED], [PackageManager.PERMISSION_DENIED]
         * or [PERMISSION_DENIED_APP_OP]
         */
        @JvmStatic
        fun checkAppOpPermission(context: Context, op: String): Int {
            val callingPid = Process.myPid()
            val callingUid = Process.myUid()
            val callingPackageName = context.packageName
            // The plain permission check comes first; a denial returns at once without consulting
            // app ops.
            val status = context.checkPermission(op, callingPid, callingUid)

            if (status == PackageManager.PERMISSION_DENIED) return PackageManager.PERMISSION_DENIED

            // A permission with no app op counts as granted once the plain check passes. Below API
            // 23 permissionToOp is never called, so every permission takes this path.
            val appOp = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) AppOpsManager.permissionToOp(op) else null)
                ?: return PackageManager.PERMISSION_GRANTED

            var packageName = callingPackageName
            // Falls back to the first package registered for this uid; no packages at all means
            // denied.
            if (packageName == null) {
                val packageNames = context.packageManager.getPackagesForUid(callingUid)
                if (packageNames == null || packageNames.isEmpty()) {
                    return PackageManager.PERMISSION_DENIED
                }
                packageName = packageNames[0]
            }

            // callingUid comes from Process.myUid(), so this holds whenever packageName is the
            // context's own. The else branch is reached only after the fallback has picked a
            // package.
            val opMode = if (Process.myUid() == callingUid && packageName == callingPackageName) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    // On API 29 and above, checks the op for Binder.getCallingUid() first and,
                    // only if that is allowed, again for this uid under opPackageName.
                    // checkOpNoThrow does not record the access, while noteProxyOpNoThrow on the
                    // other branches does.
                    context.getSystemService(AppOpsManager::class.java).checkOpNoThrow(
                        appOp,
                        Binder.getCallingUid(),
                        callingPackageName
                    ).let { _opMode ->
                        if (_opMode != AppOpsManager.MODE_ALLOWED) _opMode
                        else context.getSystemService(AppOpsManager::class.java).checkOpNoThrow(appOp, callingUid, context.opPackageName)
                    }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    context.getSystemService(
                        AppOpsManager::class.java
                    ).noteProxyOpNoThrow(appOp, packageName)
                else AppOpsManager.MODE_ALLOWED
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(appOp, packageName)
            else AppOpsManager.MODE_ALLOWED

            // Any mode other than MODE_ALLOWED, such as ignored, errored or default, becomes
            // PERMISSION_DENIED_APP_OP.
            return if (opMode == AppOpsManager.MODE_ALLOWED) {
                PackageManager.PERMISSION_GRANTED
            } else PERMISSION_DENIED_APP_OP
        }

        /**
         * App op deny permission return code.
         */
        const val PERMISSION_DENIED_APP_OP: Int = -2

        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            // min is tested first. With min 5 and max 2, a value of 1 gives 5 and a value of 3
            // gives 2.
            if (value < min) return min

            return if (value > max) max else value
        }

        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            if (value < min) return min

            return if (value > max) max else value
        }

        @JvmStatic
        fun getRequestTag(request: Request): i4.b_2 {
            // Falls back to NetConfig.i when the request carries no i4.b_2 tag.
            return request.tag(i4.b_2::class.java) ?: NetConfig.i
        }

        @JvmStatic
        fun logDebug(message: Any) {
            // Returns at once unless NetConfig.e is true; a Throwable message is handed to
            // m6.n_2.B0.
            if (!NetConfig.e) return
            when (message) {
                is Throwable -> m6.n_2.B0(message)
                else -> {
                    val stackTrace = Throwable().stackTrace
                    val stackTraceElement = stackTrace.getOrNull(1)
                    val caller =
                        if (stackTraceElement != null) " (${stackTraceElement.fileName}:${stackTraceElement.lineNumber})" else ""
                    message.toString()
                }
            }
        }

        @JvmStatic
        fun toNanosCapped(durationMillis: Long): Long {
            // Non-positive durations give 0. 9223372036854 is Long.MAX_VALUE / 1,000,000 rounded
            // down, and values from it upward return Long.MAX_VALUE instead of risking overflow.
            // For example, 1500 ms gives 1,500,000,000 ns.
            return if (durationMillis <= 0L) 0L else { if (durationMillis >= 9223372036854L) Long.MAX_VALUE else durationMillis * 1000000L }
        }

        @JvmStatic
        fun deleteRecursively(fileOrDirectory: File): Boolean {
            // Children go first because File.delete fails on a non-empty directory. A null listing
            // is treated as no children.
            if (fileOrDirectory.isDirectory) {
                for (child in fileOrDirectory.listFiles().orEmpty()) {
                    deleteRecursively(child)
                }
            }

            // Results for the children are ignored, so the return value only says whether this
            // entry itself was removed.
            return fileOrDirectory.delete()
        }

        /** Blends two ARGB colors, interpolating the color channels in linear space. */
        @JvmStatic
        fun interpolateArgb(fraction: Float, color1: Int, color2: Int): Int {
            // Equal colors return unchanged without any conversion.
            if (color1 == color2) {
                return color1
            }
            // Alpha stays as a plain 0 to 1 fraction, while the color channels are decoded to
            // linear light before blending.
            val startA = ((color1 shr 24) and 0xFF) / 255f
            val startR = srgbToLinear(((color1 shr 16) and 0xFF) / 255f)
            val startG = srgbToLinear(((color1 shr 8) and 0xFF) / 255f)
            val startB = srgbToLinear((color1 and 0xFF) / 255f)

            val endR = srgbToLinear(((color2 shr 16) and 0xFF) / 255f)
            val endG = srgbToLinear(((color2 shr 8) and 0xFF) / 255f)
            val endB = srgbToLinear((color2 and 0xFF) / 255f)

            // Each channel passes end, start, fraction and start again to a0.e_2.a.
            val alpha = a0.e_2.a(((color2 shr 24) and 0xFF) / 255f, startA, fraction, startA)
            val red = a0.e_2.a(endR, startR, fraction, startR)
            val green = a0.e_2.a(endG, startG, fraction, startG)
            val blue = a0.e_2.a(endB, startB, fraction, startB)

            // Channels are encoded back to sRGB, rounded to 0 to 255 and packed with alpha in the
            // top byte.
            return (Math.round(alpha * 255.0f) shl 24) or
                    (Math.round(linearToSrgb(red) * 255.0f) shl 16) or
                    (Math.round(linearToSrgb(green) * 255.0f) shl 8) or
                    Math.round(linearToSrgb(blue) * 255.0f)
        }

        @JvmStatic
        fun findViewByIdRecursive(id: Int, view: View?): View? {
            // Only the children of a ViewGroup are searched, each through its own findViewById,
            // which also matches the child itself. The group itself is never matched, and the
            // first child in index order wins. A null or non-group view returns null.
            if (view is ViewGroup) {
                val viewGroup: ViewGroup = view
                val childCount = viewGroup.childCount
                for (i in 0 until childCount) {
                    viewGroup.getChildAt(i).findViewById<View>(id)?.let {
                        return it
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun Int.dpToPx(): Int {
            // Uses the system display density and truncates toward zero. For example, 10 dp at
            // density 2.75 gives 27 px.
            return (this.toFloat() * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
        }


        @JvmStatic
        fun detectImageFormat(file: File): Int {
            // 0 means unrecognized, 1 GIF, 2 animated WebP, and 3 any other RIFF/WEBP file. An
            // IOException leaves the result at 0.
            var format = 0
            try {
                val fis = FileInputStream(file)
                val buffer = ByteArray(21)

                // A single read of at most 21 bytes; each signature check first confirms that
                // enough bytes arrived.
                val bytesRead = fis.read(buffer)

                //判断是否为 GIF 格式
                if (bytesRead >= 3 &&
                    buffer[0] == 'G'.code.toByte() &&
                    buffer[1] == 'I'.code.toByte() &&
                    buffer[2] == 'F'.code.toByte()) {
                    format = 1
                } else if (bytesRead >= 12 &&
                    buffer[0] == 'R'.code.toByte() &&
                    buffer[1] == 'I'.code.toByte() &&
                    buffer[2] == 'F'.code.toByte() &&
                    buffer[3] == 'F'.code.toByte() &&
                    buffer[8] == 'W'.code.toByte() &&
                    buffer[9] == 'E'.code.toByte() &&
                    buffer[10] == 'B'.code.toByte() &&
                    buffer[11] == 'P'.code.toByte()
                ) {
                    // 判断是否为动图
                    format = 3
                    // Only the extended VP8X layout starting at offset 12 carries the flags byte
                    // at offset 20. A WebP without VP8X stays at 3.
                    if (bytesRead >= 17 && buffer[12] == 'V'.code.toByte() &&
                        buffer[13] == 'P'.code.toByte() &&
                        buffer[14] == '8'.code.toByte() &&
                        buffer[15] == 'X'.code.toByte()) {
                        // 检查 flags 字段是否设置了动图标志
                        if ((buffer[20].toInt() and 0x02) != 0) {
                            format = 2
                        }
                    }
                }
                fis.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return format
        }
    }

    /**
     * Identity transcoding: the same resource object is returned.
     */
    override fun transcode(resource: Resource<Any>, options: Options): Resource<Any> = resource

    /**
     * Every lookup misses, and put, delete and clear do nothing, so this cache never holds
     * entries.
     */
    override fun get(key: Key): File? = null

    override fun c(data: JSONObject?) {
        // Only a null data object stops here; absent name fields become empty strings through
        // optString.
        val id = data?.optString("id") ?: return
        val link = data.optString("link")
        // A null fallback is passed here, so an absent picture field gives no picture Uri.
        val picture = data.optString("profile_picture", null)
        val profile = Profile(
            id,
            data.optString("first_name"),
            data.optString("middle_name"),
            data.optString("last_name"),
            data.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (picture != null) Uri.parse(picture) else null
        )
        // The parsed profile is handed on through o4.r_2.d.a().a with true as the second argument.
        o4.r_2.d.a().a(profile, true)
    }

    override fun d(error: FacebookException?) {
        // A failed profile fetch is only logged; nothing is retried or reset.
        Log.e("Profile", "Got unexpected exception: $error")
    }

    override fun put(key: Key, writer: DiskCache.Writer) {}

    override fun delete(key: Key) {}

    override fun clear() {}

    override fun m() {}

    override fun onAdaptAfter(target: Any?, activity: Activity?) {
        AutoSizeLog.d(
            String.format(
                Locale.ENGLISH,
                "%s onAdaptAfter!",
                target?.javaClass?.name
            )
        )
    }

    override fun onAdaptBefore(target: Any?, activity: Activity?) {
        // A null activity returns without changing the design size.
        val orientation =
            (activity ?: return).resources.configuration.orientation
        // Landscape swaps the design width and height and recomputes the global density
        // immediately. Portrait restores 375 by 760 without that recompute call.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(760).setDesignHeightInDp(375)
            AutoSize.autoConvertDensityOfGlobal(activity)
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(375).setDesignHeightInDp(760)
        }
    }

    override fun onFail(data: Any?, errCode: Int, msg: String?) {
        // Failure of the push unbind call is only logged, with its data, code and message; there
        // is no retry.
        com.live.fox.utils.LogUtils2.log(5, null, "unBingTencentPush", "onFail, data:$data, code:$errCode, msg:$msg")
    }

    override fun onSuccess(data: Any?, flag: Int) {
        com.live.fox.utils.LogUtils2.logMessage("unBingTencentPush", "onSuccess, data:$data, flag:$flag")
    }

    /**
     * value must be a Bitmap, or the cast throws ClassCastException. After recycle the bitmap's
     * pixels are freed, so it must not be drawn again.
     */
    override fun release(value: Any?) {
        (value as Bitmap).recycle()
    }

}
