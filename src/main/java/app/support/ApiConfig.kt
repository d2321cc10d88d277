/*
 * Groups app-wide helpers in the companion object of one class. They cover values read from and
 * written to SharedPreferences through SpUtils, mapping of network and parse failures to
 * XmAppException, modular arithmetic on 192-bit numbers and on 283-bit binary polynomials, Android
 * logging, Bundle building and coroutine launching for view models. A network call runs from
 * postMapRequest into postMap, which encrypts a JSON body, executes it on the IO dispatcher and
 * passes either the parsed BaseEntity to the view model's dealSuc or the mapped exception to
 * onErrorDeal and onError. The field arithmetic writes into caller-supplied arrays: multiply and
 * square build a double-width intermediate that reduce192 or reduce283 folds back, so callers must
 * pass arrays of the sizes those methods index. The class itself implements d_2 and g_2 through
 * two small factory overrides.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.support

import android.content.Context
import android.net.ParseException
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.util.SizeF
import app.ui.click.DateRangeCallback
import com.adjust.sdk.Adjust
import com.bumptech.glide.load.HttpException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.facebook.imagepipeline.core.d_2
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideoContent
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.live.fox.data.entity.LiveColumn
import com.live.fox.data.entity.User
import com.live.fox.manager.UserManager
import com.live.fox.utils.SpUtils
import com.live.fox.utils.StringUtils
import util.AppUtils
import common.LogSource
import compat.BundleBinderCompat
import compat.BundleSizeCompat
import d5.g_2
import java.io.IOException
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSocketFactory
import kotlin.coroutines.EmptyCoroutineContext
import app.internal.f_2
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.n0_2
import kotlinx.coroutines.x0_2
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import math.WordArithmetic
import okhttp3.Request
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import sdkutil.SdkUtils
import share.ShareUtils
import tag.RequestTypeTag
import util.ClickUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.AppState
import app.ui.AppContextHolder
import com.drake.net.NetConfig
import com.drake.net.internal.NetCall
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.live.fox.utils.EncryptUtils
import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BaseEntity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import util.GsonHolder

/**
 * All state and helpers live in the companion; an instance is needed only for the two overrides at
 * the end.
 */
class ApiConfig : d_2, g_2 {

	companion object {


		@JvmField
		var INSTANCE: ApiConfig? = null

		@JvmField
		var enabled: Boolean = true

		@JvmField
		val ZERO = 0

		@JvmField
		val EMPTY_INTS = IntArray(0)

		@JvmField
		val EMPTY_LONGS = LongArray(0)

		@JvmField
		val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

		/**
		 * Symbol markers are compared by identity, so each of these fields is a distinct sentinel.
		 */
		@JvmField
		val COMPLETING_ALREADY = Symbol("COMPLETING_ALREADY")

		@JvmField
		val COMPLETING_WAITING_CHILDREN = Symbol("COMPLETING_WAITING_CHILDREN")

		@JvmField
		val COMPLETING_RETRY = Symbol("COMPLETING_RETRY")

		@JvmField
		val TOO_LATE_TO_CANCEL = Symbol("TOO_LATE_TO_CANCEL")

		@JvmField
		val SEALED = Symbol("SEALED")

		@JvmField
		val INACTIVE_STATE = n0_2(false)

		@JvmField
		val ACTIVE_STATE = n0_2(true)

		// p = 2^192 - 2^32 - 4553 as little-endian 32-bit words
		@JvmField
		val P192 = intArrayOf(-4553, -2, -1, -1, -1, -1)

		@JvmField
		val P192_EXT = intArrayOf(20729809, 9106, 1, 0, 0, 0, -9106, -3, -1, -1, -1, -1)

		@JvmField
		val P192_EXT_INV = intArrayOf(-20729809, -9107, -2, -1, -1, -1, 9105, 2)

		@JvmField
		val FIELD_283_CONSTANTS = longArrayOf(
			878416384462358536L,
			3513665537849438403L,
			-9076969306111048948L,
			585610922974906400L,
			34087042L
		)

		/**
		 * Created eagerly when the companion initializes; getInstance keeps its own lazily made
		 * object in INSTANCE, so the two are different instances.
		 */
		@JvmField
		val DEFAULT_INSTANCE = ApiConfig()

		/**
		 * Synchronized on the companion, so concurrent first calls create a single instance;
		 * INSTANCE is a public mutable field, so assigning it directly changes what later calls
		 * return.
		 */
		@JvmStatic
		@Synchronized
		fun getInstance(): ApiConfig {
			if (INSTANCE == null) {
				INSTANCE = ApiConfig()
			}
			return INSTANCE!!
		}

		@JvmStatic
		val liveColumns: ArrayList<*>?
			get() {
				val dataString = SpUtils.getInstance("livecolumn")
					.getString("data", "")
				// An empty or missing "data" string in the "livecolumn" prefs gives an empty list;
				// otherwise the saved JSON array is parsed as LiveColumn entries.
				return if (StringUtils.isEmpty(dataString)) {
					ArrayList<LiveColumn>()
				} else {
					val columnData =
						AppUtils.fromJsonArray(Array<LiveColumn>::class.java, dataString)
					columnData
				}
			}

		/**
		 * Read from SharedPreferences on every access, so a value saved later is seen by the next
		 * read; every base URL alias below goes through this property or wayBaseUrl.
		 */
		@JvmStatic
		val configBaseUrl: String
			get() = SpUtils.getInstance("config_url").getString("config_base_url")

		@JvmStatic
		val wayBaseUrl: String
			get() = SpUtils.getInstance("get_way_url").getString("get_way_base_url")


		@JvmStatic
		val accountInfo: String
			get() = SpUtils.getInstance("user_account")
				.getString("account_info", "")


		@JvmStatic
		fun setSystemNoticeEnabled(isEnabled: Boolean) {
			// The key is the current user's uid followed by "system_notice", so each account on
			// the device keeps its own switch; isSystemNoticeEnabled reads the same key.
			SpUtils.getInstance("userinfo").putBoolean2(
				"${UserManager.getInstance().getUser().getUid()}system_notice",
				isEnabled
			)
		}

		@JvmStatic
		val isSystemNoticeEnabled: Boolean
			get() {
				// With no current user the answer is false; with a user but no stored value it
				// defaults to true.
				val user: User? = StringUtils.getCurrentUser()
				return if (user != null)
					SpUtils.getInstance("userinfo").getBoolean(
						"${user.getUid()}system_notice",
						true
					) else false
			}


		@JvmStatic
		fun setReadStatus(mIsReaded: Boolean) {
			// When a user is loaded, this writes the same "<uid>readed" key that isSysNoticeRead
			// and setSysNoticeRead build through userKey.
			SpUtils.getInstance("userinfo").putBoolean2(
				"${UserManager.getInstance().getUser().getUid()}readed",
				mIsReaded
			)
		}

		@JvmStatic
		val adjustCampaign: String
			get() {
				// A non-empty cached campaign wins. Otherwise the Adjust attribution's adid is
				// used when present, and failing that the prefs are read once more. Nothing here
				// writes the result back, so later calls repeat these steps.
				var adjustCampaign = SpUtils.getInstance("google").getString("adjust_campaign", "")
				if (!TextUtils.isEmpty(adjustCampaign)) {
					return adjustCampaign
				}

				if (Adjust.getAttribution() != null && Adjust.getAttribution().adid != null) {
					adjustCampaign = Adjust.getAttribution().adid
				} else {
					adjustCampaign = SpUtils.getInstance("google").getString("adjust_campaign", "")
				}
				return adjustCampaign
			}

		@JvmStatic
		fun saveToken(token: String?) {
			// Stored under "token" in the "userinfo" prefs; a null token is handed to SpUtils as
			// it is.
			SpUtils.getInstance("userinfo").putString2("token", token)
		}


		@JvmStatic
		fun createTrustAllSocketFactory(): SSLSocketFactory? {
			try {
				// init(null, null, ...) makes the context use the platform's default key managers
				// and trust managers; any failure is rethrown as an unchecked RuntimeException.
				val sc = SSLContext.getInstance("SSL")
				sc.init(null, null, SecureRandom())
				return sc.socketFactory
			} catch (e: Exception) {
				throw RuntimeException(e)
			}

		}


		@JvmStatic
		fun toXmAppException(e: Throwable): XmAppException {
			// Checks run top to bottom and the first match decides, so ServerResponseException,
			// tested first, gets DOMAIN_ERROR even if it is also a ResponseException.
			if (e is ServerResponseException) {
				return XmAppException(XmError.DOMAIN_ERROR, e)
			}
			if (e is ResponseException) {
				// The exception's tag is cast to String and becomes the error code, with the
				// message filling both remaining arguments; a tag that is not a String makes the
				// cast throw instead of returning.
				return XmAppException(e.tag as String, e.message, e.message)
			}
			if (e is RequestParamsException) {
				return XmAppException(e.tag as String, e.message, e.message)
			}
			if (e is HttpException) {
				return XmAppException(XmError.NETWORK_Xm_ERROR, e)
			}

			// Parse failures from Gson, org.json and android.net all map to the same
			// PARSE_Xm_ERROR code.
			if (e is JsonParseException || e is JSONException
				|| e is ParseException || e is MalformedJsonException
			) {

				return XmAppException(XmError.PARSE_Xm_ERROR, e)
			}

			if (e is ConnectException) {
				return XmAppException(XmError.NETWORK_Xm_ERROR, e)
			}
			// SSL错误
			if (e is SSLException) {
				return XmAppException(XmError.SSL_Xm_ERROR, e)
			}
			// 连接超时
			if (e is ConnectTimeoutException) {
				return XmAppException(XmError.TIMEOUT_Xm_ERROR, e)
			}
			// 连接超时
			if (e is SocketTimeoutException) {
				return XmAppException(XmError.TIMEOUT_Xm_ERROR, e)
			}
			// 未知DNS错误
			if (e is UnknownHostException) {
				// DNS lookup failures share the TIMEOUT_Xm_ERROR code with both timeout types
				// above.
				return XmAppException(XmError.TIMEOUT_Xm_ERROR, e)
			}
			// An XmAppException that reaches this check is returned unchanged rather than wrapped;
			// anything that matches no check becomes UNKNOWN.
			if (e is XmAppException) {
				return e
			}

			return XmAppException(XmError.UNKNOWN, e)
		}

		// Arithmetic modulo p = 2^192 - 2^32 - 4553 on six little-endian 32-bit words

		@JvmStatic
		fun multiplyMod192(x: IntArray, y: IntArray, z: IntArray) {
			// Twelve words hold the full product of two six-word values before reduce192 folds it
			// back into z.
			val tt = IntArray(12)
			WordArithmetic.multiply192(x, y, tt)
			reduce192(tt, z)
		}

		/**
		 * Folds twelve words into six using 2^192 ≡ 2^32 + 4553 (mod p), which follows from p =
		 * 2^192 − 2^32 − 4553. Each high word xx[6+i] adds 4553·xx[6+i] at word i and xx[6+i]
		 * itself at word i+1. Example: xx[6] = 1 with all else zero gives s0 = 4553 and s1 = 1, so
		 * z = [4553, 1, 0, 0, 0, 0].
		 */
		@JvmStatic
		fun reduce192(xx: IntArray, z: IntArray) {
			val c = 4553L and 0xffffffffL
			val xx06 = xx[6].toLong() and 0xffffffffL
			val s0 = c * xx06 + (xx[0].toLong() and 0xffffffffL) + 0L
			val z0 = s0.toInt()
			z[0] = z0
			val xx07 = xx[7].toLong() and 0xffffffffL
			val s1 = c * xx07 + xx06 + (xx[1].toLong() and 0xffffffffL) + (s0 ushr 32)
			val z1 = s1.toInt()
			z[1] = z1
			val xx08 = xx[8].toLong() and 0xffffffffL
			val s2 = c * xx08 + xx07 + (xx[2].toLong() and 0xffffffffL) + (s1 ushr 32)
			val z2 = s2.toInt()
			z[2] = z2
			val xx09 = xx[9].toLong() and 0xffffffffL
			val s3 = c * xx09 + xx08 + (xx[3].toLong() and 0xffffffffL) + (s2 ushr 32)
			val z3 = s3.toInt()
			z[3] = z3
			val xx10 = xx[10].toLong() and 0xffffffffL
			val s4 = c * xx10 + xx09 + (xx[4].toLong() and 0xffffffffL) + (s3 ushr 32)
			z[4] = s4.toInt()
			val xx11 = xx[11].toLong() and 0xffffffffL
			val s5 = c * xx11 + xx10 + (xx[5].toLong() and 0xffffffffL) + (s4 ushr 32)
			z[5] = s5.toInt()
			// The overflow of word 5, plus xx[11], which belongs at word 6, is folded a second
			// time by the same rule; carry can exceed 32 bits, so its high part is folded as well.
			val carry = (s5 ushr 32) + xx11
			val carryLow = carry and 0xffffffffL
			val t0 = c * carryLow + (z0.toLong() and 0xffffffffL) + 0L
			z[0] = t0.toInt()
			val carryHigh = carry ushr 32
			val t1 = c * carryHigh + carryLow + (z1.toLong() and 0xffffffffL) + (t0 ushr 32)
			z[1] = t1.toInt()
			val t2 = carryHigh + (z2.toLong() and 0xffffffffL) + (t1 ushr 32)
			z[2] = t2.toInt()
			val t3 = (t2 ushr 32) + (z3.toLong() and 0xffffffffL)
			z[3] = t3.toInt()
			// A carry out of word 3 is propagated through incrementAt. If that overflows the six
			// words, or z is at least P192, z gets a final correction with 4553 through
			// addSmallTo. Reaching P192 needs z[5] to be all ones, so that cheap test comes first.
			if ((if ((t3 ushr 32) == 0L) 0 else WordArithmetic.incrementAt(6, 4, z)) != 0
				|| z[5] == -1 && WordArithmetic.isGreaterOrEqual192(z, P192)
			) {
				WordArithmetic.addSmallTo(6, 4553, z)
			}
		}

		@JvmStatic
		fun reduce32(x: Int, z: IntArray) {
			// Adds x·2^192 to z with the same fold as reduce192: 4553·x at word 0 and x at word 1.
			// When x is zero, the method goes straight to the comparison against P192.
			if (x != 0) {
				val xx06 = x.toLong() and 0xffffffffL
				val c0 = (4553L and 0xffffffffL) * xx06 + (z[0].toLong() and 0xffffffffL) + 0L
				z[0] = c0.toInt()
				val c1 = xx06 + (z[1].toLong() and 0xffffffffL) + (c0 ushr 32)
				z[1] = c1.toInt()
				val c2 = (c1 ushr 32) + (0xffffffffL and z[2].toLong())
				z[2] = c2.toInt()
				if ((if ((c2 ushr 32) != 0L) WordArithmetic.incrementAt(6, 3, z) else 0) != 0) {
					WordArithmetic.addSmallTo(6, 4553, z)
					return
				}
			}
			// Without an overflow, the correction applies only when z[5] is all ones and z is at
			// least P192.
			if (z[5] != -1 || !WordArithmetic.isGreaterOrEqual192(z, P192)) {
				return
			}
			WordArithmetic.addSmallTo(6, 4553, z)
		}

		@JvmStatic
		fun squareMod192(x: IntArray, z: IntArray) {
			val tt = IntArray(12)
			WordArithmetic.square192(x, tt)
			reduce192(tt, z)
		}

		@JvmStatic
		fun squareNMod192(x: IntArray, n: Int, z: IntArray) {
			// Squares repeatedly and reuses tt. The count is tested only after the first
			// reduction, so n of zero or less still squares once; n = 3 yields x^8.
			var remaining = n
			val tt = IntArray(12)
			WordArithmetic.square192(x, tt)
			while (true) {
				reduce192(tt, z)
				if (--remaining <= 0) {
					return
				}
				WordArithmetic.square192(z, tt)
			}
		}

		@JvmStatic
		fun subtractMod192(x: IntArray, y: IntArray, z: IntArray) {
			// A nonzero return from subtract192 triggers a correction of z with 4553 through
			// subtractSmallFrom.
			if (WordArithmetic.subtract192(x, y, z) != 0) {
				WordArithmetic.subtractSmallFrom(6, 4553, z)
			}
		}

		// Binary field arithmetic on 283-bit polynomials stored in five longs

		@JvmStatic
		fun implSquare283(x: LongArray, zz: LongArray) {
			// zz[0..7] come from f_2.m over the four low words, and zz[8] from f_2.l on x[4] taken
			// as an Int. A reduced x[4] holds at most 27 bits, so toInt drops none of them.
			f_2.m(4, x, zz)
			zz[8] = f_2.l(x[4].toInt())
		}

		@JvmStatic
		fun multiply283(x: LongArray, y: LongArray, z: LongArray) {
			// implMultiply283 writes zz[0..9] and uses zz[1..7] as its lookup table while relying
			// on zz[0] staying zero until it finishes; a fresh array meets that requirement.
			val tt = LongArray(10)
			implMultiply283(x, y, tt)
			reduce283(tt, z)
		}

		// Reduces modulo x^283 + x^12 + x^7 + x^5 + 1
		@JvmStatic
		fun reduce283(xx: LongArray, z: LongArray) {
			// Word xx[5+i] stands for x^(320+64i). Since x^283 ≡ x^12 + x^7 + x^5 + 1, x^320 ≡
			// x^49 + x^44 + x^42 + x^37. Its bits are therefore XORed in one word lower at shifts
			// 37, 42, 44 and 49, and the spill into the next word up comes from the right shifts
			// 27, 22, 20 and 15.
			val x0 = xx[0]
			val x1 = xx[1]
			val x2 = xx[2]
			val x3 = xx[3]
			val x4 = xx[4]
			val x5 = xx[5]
			val x6 = xx[6]
			val x7 = xx[7]
			val x8 = xx[8]
			// x8's spill lands in word 4 (x^512 ≡ x^229 plus higher terms, and 229 = 192 + 37). It
			// is folded there first so that anything now at bit 27 of word 4 or above (x^283 and
			// up) can be reduced once more through t.
			val x4Folded = x4 xor ((x8 ushr 27) xor (x8 ushr 22) xor (x8 ushr 20) xor (x8 ushr 15))
			// t is the part at x^283 and above; XORing t, t shl 5, t shl 7 and t shl 12 into word
			// 0 replaces it with x^12 + x^7 + x^5 + 1.
			val t = x4Folded ushr 27
			z[0] = x0 xor ((x5 shl 37) xor (x5 shl 42) xor (x5 shl 44) xor (x5 shl 49)) xor
				t xor (t shl 5) xor (t shl 7) xor (t shl 12)
			z[1] = x1 xor ((x6 shl 37) xor (x6 shl 42) xor (x6 shl 44) xor (x6 shl 49)) xor
				((x5 ushr 27) xor (x5 ushr 22) xor (x5 ushr 20) xor (x5 ushr 15))
			z[2] = x2 xor ((x7 shl 37) xor (x7 shl 42) xor (x7 shl 44) xor (x7 shl 49)) xor
				((x6 ushr 27) xor (x6 ushr 22) xor (x6 ushr 20) xor (x6 ushr 15))
			z[3] = x3 xor ((x8 shl 37) xor (x8 shl 42) xor (x8 shl 44) xor (x8 shl 49)) xor
				((x7 ushr 27) xor (x7 ushr 22) xor (x7 ushr 20) xor (x7 ushr 15))
			// Keeps the low 27 bits, which gives 4·64 + 27 = 283 bits in total.
			z[4] = 0x7ffffffL and x4Folded
		}

		@JvmStatic
		fun square283(x: LongArray, z: LongArray) {
			val tt = LongArray(9)
			implSquare283(x, tt)
			reduce283(tt, z)
		}

		@JvmStatic
		fun squareN283(x: LongArray, n: Int, z: LongArray) {
			var remaining = n
			val tt = LongArray(9)
			implSquare283(x, tt)
			while (true) {
				reduce283(tt, z)
				if (--remaining <= 0) {
					return
				}
				implSquare283(z, tt)
			}
		}

		@JvmStatic
		fun addExt283(xx: LongArray, yy: LongArray, zz: LongArray) {
			// Addition over GF(2) is XOR, so the nine unreduced words combine independently with
			// no carries.
			zz[0] = xx[0] xor yy[0]
			zz[1] = xx[1] xor yy[1]
			zz[2] = xx[2] xor yy[2]
			zz[3] = xx[3] xor yy[3]
			zz[4] = xx[4] xor yy[4]
			zz[5] = xx[5] xor yy[5]
			zz[6] = xx[6] xor yy[6]
			zz[7] = xx[7] xor yy[7]
			val x8 = xx[8]
			zz[8] = yy[8] xor x8
		}

		// Splits five longs into 57-bit limbs
		@JvmStatic
		fun split283(x: LongArray, z: LongArray) {
			// Limbs start at bits 0, 57, 114, 171 and 228. The first four are masked to 57 bits.
			// The last limb holds 28 bits from x[3] and 27 from x[4] (55 bits) and has no mask, so
			// it is exact only when x[4] has nothing above bit 26.
			val x0 = x[0]
			val x1 = x[1]
			val x2 = x[2]
			val x3 = x[3]
			val x4 = x[4]
			z[0] = x0 and 0x1ffffffffffffffL
			z[1] = ((x0 ushr 57) xor (x1 shl 7)) and 0x1ffffffffffffffL
			z[2] = ((x1 ushr 50) xor (x2 shl 14)) and 0x1ffffffffffffffL
			z[3] = ((x2 ushr 43) xor (x3 shl 21)) and 0x1ffffffffffffffL
			z[4] = (x3 ushr 36) xor (x4 shl 28)
		}

		// Karatsuba-style product of two 283-bit polynomials; zz also serves as the lookup table
		@JvmStatic
		fun implMultiply283(x: LongArray, y: LongArray, zz: LongArray) {
			// Products of limb XOR-sums supply the cross terms. The five limb-by-limb products
			// fill p[0..9], and eight more products of combinations fill p[10..25], each taking
			// two words of p: the low 57 bits, then the rest.
			val xs = LongArray(5)
			val ys = LongArray(5)
			split283(x, xs)
			split283(y, ys)
			val p = LongArray(26)
			implMulwAcc(zz, xs[0], ys[0], p, 0)
			implMulwAcc(zz, xs[1], ys[1], p, 2)
			implMulwAcc(zz, xs[2], ys[2], p, 4)
			implMulwAcc(zz, xs[3], ys[3], p, 6)
			implMulwAcc(zz, xs[4], ys[4], p, 8)
			val a0 = xs[0]
			val a01 = a0 xor xs[1]
			val b0 = ys[0]
			val b01 = b0 xor ys[1]
			val a2 = xs[2]
			val a02 = a0 xor a2
			val b2 = ys[2]
			val b02 = b0 xor b2
			val a4 = xs[4]
			val a24 = a2 xor a4
			val b4 = ys[4]
			val b24 = b2 xor b4
			val a3 = xs[3]
			val a34 = a3 xor a4
			val b3 = ys[3]
			val b34 = b3 xor b4
			implMulwAcc(zz, a02 xor a3, b02 xor b3, p, 18)
			implMulwAcc(zz, a24 xor xs[1], b24 xor ys[1], p, 20)
			val a0134 = a01 xor a34
			val b0134 = b01 xor b34
			val a01234 = a0134 xor xs[2]
			val b01234 = b0134 xor ys[2]
			implMulwAcc(zz, a0134, b0134, p, 22)
			implMulwAcc(zz, a01234, b01234, p, 24)
			implMulwAcc(zz, a01, b01, p, 10)
			implMulwAcc(zz, a02, b02, p, 12)
			implMulwAcc(zz, a24, b24, p, 14)
			implMulwAcc(zz, a34, b34, p, 16)
			// r0..r9 are the product's coefficient words aligned on 57-bit limbs, assembled by
			// XORing matching entries of p. zz is written only after the last implMulwAcc call,
			// because those calls use zz as their table.
			zz[0] = p[0]
			val r0 = zz[0]
			val r9 = p[9]
			zz[9] = r9
			val p0 = p[0]
			val s1 = p[1] xor p0
			val s2 = s1 xor p[2]
			val r1 = s2 xor p[10]
			zz[1] = r1
			val p34 = p[3] xor p[4]
			val r2 = s2 xor (p34 xor (p[11] xor p[12]))
			zz[2] = r2
			val p56 = p[5] xor p[6]
			val p8 = p[8]
			val s3 = s1 xor p34 xor p56 xor p8
			val p1314 = p[13] xor p[14]
			val p18 = p[18]
			val p22 = p[22]
			val p24 = p[24]
			val r3 = s3 xor p1314 xor (p18 xor p22 xor p24)
			zz[3] = r3
			val p78 = p[7] xor p8
			val p9 = p[9]
			val s7 = p78 xor p9
			val r8 = s7 xor p[17]
			zz[8] = r8
			val r7 = s7 xor p56 xor (p[15] xor p[16])
			zz[7] = r7
			val p1920 = p[19] xor p[20]
			val p25 = p[25]
			val p23 = p[23]
			val s4 = p1920 xor (p25 xor p24)
			val r4 = s4 xor (p18 xor p23) xor (r7 xor r1)
			zz[4] = r4
			val p21 = p[21]
			val r5 = s4 xor (r2 xor r8) xor (p21 xor p22)
			zz[5] = r5
			val r6 = p0 xor s3 xor p9 xor p1314 xor p21 xor p23 xor p25
			zz[6] = r6
			// Repacks limbs at bit positions 57·k into 64-bit words. For example, word 1 takes r1
			// from its bit 7 on (57 + 7 = 64) and r2 shifted left by 50 (114 − 64).
			zz[0] = r0 xor (r1 shl 57)
			zz[1] = (r1 ushr 7) xor (r2 shl 50)
			zz[2] = (r2 ushr 14) xor (r3 shl 43)
			zz[3] = (r3 ushr 21) xor (r4 shl 36)
			zz[4] = (r4 ushr 28) xor (r5 shl 29)
			zz[5] = (r5 ushr 35) xor (r6 shl 22)
			zz[6] = (r6 ushr 42) xor (r7 shl 15)
			zz[7] = (r7 ushr 49) xor (r8 shl 8)
			zz[8] = (r8 ushr 56) xor (r9 shl 1)
			zz[9] = r9 ushr 63
		}

		// Carry-less product of two 57-bit limbs written to z[zOff] and z[zOff + 1]
		@JvmStatic
		fun implMulwAcc(u: LongArray, x: Long, y: Long, z: LongArray, zOff: Int) {
			// u[k] becomes the carry-less product of y and the 3-bit value k for k = 1..7; u[0] is
			// read but never written here, so it must already be zero.
			u[1] = y
			val y2 = y shl 1
			u[2] = y2
			val y3 = y2 xor y
			u[3] = y3
			val y4 = y2 shl 1
			u[4] = y4
			u[5] = y4 xor y
			val y6 = y3 shl 1
			u[6] = y6
			u[7] = y6 xor y
			// The low 3 bits of x pick the first entry. The loop then handles 9 bits at a time, as
			// three 3-bit windows, at shifts 48, 39, 30, 21, 12 and 3, covering all 57 bits (3 + 6
			// × 9).
			var low = u[x.toInt() and 7]
			var high = 0L
			var shift = 48
			do {
				val bits = (x ushr shift).toInt()
				val partial = u[bits and 7] xor (u[(bits ushr 3) and 7] shl 3)
				val term = (u[(bits ushr 6) and 7] shl 6) xor partial
				low = low xor (term shl shift)
				// In Kotlin, ushr by -shift shifts by 64 − shift, so high collects the bits of
				// term pushed out of the top of low.
				high = high xor (term ushr -shift)
				shift -= 9
			} while (shift > 0)
			z[zOff] = 0x1ffffffffffffffL and low
			// z[zOff] takes the low 57 bits and z[zOff + 1] the bits above them. (y shl 7) shr 63
			// is all ones exactly when bit 56 of y is set, and only then does the masked term from
			// x contribute.
			z[zOff + 1] = ((((x and 0x100804020100800L and ((y shl 7) shr 63)) ushr 8) xor high) shl 7) xor (low ushr 57)
		}

		@JvmStatic
		fun isLoggable(level: Int): Boolean {
			// Only priorities 5 and 6 (Log.WARN and Log.ERROR) pass; every lower level returns
			// false.
			return 5 <= level
		}

		@JvmStatic
		fun launchNetScope(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) {
			// Each call builds a separate scope on the main dispatcher with a SupervisorJob, so
			// one failing coroutine does not cancel others in it. This scope is not
			// viewModelScope; it is cancelled only through the closeable registered below.
			val dispatcher = Dispatchers.Main
			val scope = CoroutineScope(SupervisorJob() + dispatcher)
			scope.launch(EmptyCoroutineContext, block = block)
			// The scope ends with the view model.
			viewModel.addCloseable { scope.cancel() }
		}

		@JvmStatic
		fun setTypeTag(builder: Request.Builder, type: KType) {
			// The tag is stored under the RequestTypeTag class key, so it is read back with
			// tag(RequestTypeTag::class.java).
			builder.tag(RequestTypeTag::class.java, RequestTypeTag(type))
		}

		// Unwraps a boxed state, returning the original value when there is nothing inside
		@JvmStatic
		fun unboxState(state: Any?): Any? {
			var result = state
			val box: x0_2? = if (state is x0_2) state else null
			if (box != null) {
				val inner = box.a
				if (inner != null) {
					result = inner
				}
			}
			return result
		}

		@JvmStatic
		fun logVerbose(format: String, arg1: Int?, arg2: Any?, arg3: Any?) {
			if (isLoggable(2)) {
				String.format(null as Locale?, format, arg1, arg2, arg3)
			}
		}

		@JvmStatic
		fun logWarn(cls: Class<*>, format: String, vararg args: Any?) {
			// Always prints at priority 5 without consulting isLoggable; a null Locale makes
			// String.format apply no localization.
			val simpleName = cls.simpleName
			val message = String.format(null as Locale?, format, *args)
			Log.println(5, "unknown:" + simpleName, message)
		}

		@JvmStatic
		fun logWarnWithException(e: Exception, format: String, vararg args: Any?) {
			// Level 5 always passes isLoggable, so this always prints, under LogSource's simple
			// name rather than a caller's class.
			if (isLoggable(5)) {
				val message = String.format(null as Locale?, format, *args)
				Log.println(
					5,
					"unknown:" + LogSource::class.java.simpleName,
					message + "\n" + Log.getStackTraceString(e)
				)
			}
		}

		/**
		 * Every log helper here prefixes its tag with "unknown:" and writes through Log.println,
		 * at 5 for warnings and 6 for errors.
		 */
		@JvmStatic
		fun logWarnTagged(tag: String, format: String, vararg args: Any?) {
			val message = String.format(null as Locale?, format, *args)
			Log.println(5, "unknown:" + tag, message)
		}

		@JvmStatic
		fun logErrorTagged(tag: String, format: String, vararg args: Any?) {
			val message = String.format(null as Locale?, format, *args)
			Log.println(6, "unknown:" + tag, message)
		}

		@JvmStatic
		fun logError(cls: Class<*>, message: String) {
			Log.println(6, "unknown:" + cls.simpleName, message)
		}

		@JvmStatic
		fun logErrorWithException(cls: Class<*>, message: String, e: IOException) {
			Log.println(6, "unknown:" + cls.simpleName, message + "\n" + Log.getStackTraceString(e))
		}

		@JvmStatic
		fun logErrorTaggedWithThrowable(tag: String, message: String, e: Throwable) {
			Log.println(6, "unknown:" + tag, message + "\n" + Log.getStackTraceString(e))
		}

		// Two page options match when page and page size agree; a missing bundle counts as unset
		@JvmStatic
		fun samePagination(first: Bundle?, second: Bundle?): Boolean {
			// Missing keys read as -1. Example: null against a bundle with PAGE 2 gives false,
			// while null against a bundle with neither key gives true.
			if (first === second) {
				return true
			}
			if (first == null) {
				// second cannot be null here, because two nulls already returned true through the
				// identity check.
				return second!!.getInt("android.media.browse.extra.PAGE", -1) == -1
						&& second.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
			}
			if (second == null) {
				return first.getInt("android.media.browse.extra.PAGE", -1) == -1
						&& first.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
			}
			return first.getInt("android.media.browse.extra.PAGE", -1) ==
					second.getInt("android.media.browse.extra.PAGE", -1)
					&& first.getInt("android.media.browse.extra.PAGE_SIZE", -1) ==
					second.getInt("android.media.browse.extra.PAGE_SIZE", -1)
		}

		@JvmStatic
		fun toAsciiBytes(value: String): ByteArray {
			try {
				return (value as java.lang.String).getBytes("ASCII")
			} catch (e: UnsupportedEncodingException) {
				throw RuntimeException("ASCII not found!", e)
			}
		}

		// Returns the index of value, or the bitwise complement of its insertion point
		@JvmStatic
		fun binarySearch(size: Int, value: Int, array: IntArray): Int {
			// Searches the first size elements, which must be sorted ascending; with duplicates,
			// any matching index may come back. Example: [1, 3, 5] and value 4: mid 1 moves lo to
			// 2, mid 2 moves hi to 1, and the result is inv(2) = -3, from which -(result) − 1
			// recovers the insertion point 2.
			var hi = size - 1
			var lo = 0
			while (lo <= hi) {
				// ushr 1 keeps the midpoint non-negative even if lo + hi overflows Int.
				var mid = (lo + hi) ushr 1
				val midVal = array[mid]
				if (midVal < value) {
					mid++
					lo = mid
					continue
				}
				if (midVal <= value) {
					return mid
				}
				mid--
				hi = mid
			}
			return lo.inv()
		}

		@JvmStatic
		fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
			// Same contract as binarySearch, but the array comes first in the parameter list and
			// the size second.
			var hi = size - 1
			var lo = 0
			while (lo <= hi) {
				var mid = (lo + hi) ushr 1
				val midVal = array[mid]
				if (midVal < value) {
					mid++
					lo = mid
					continue
				}
				if (midVal <= value) {
					return mid
				}
				mid--
				hi = mid
			}
			return lo.inv()
		}

		@JvmStatic
		fun appendIdentity(builder: StringBuilder, obj: Any?) {
			// Writes "null", or the simple class name, '{' and the identity hash in hex. Anonymous
			// classes have an empty simple name, so the part of the full name after its last dot
			// is used instead: "a.b.Outer$1" gives "Outer$1".
			if (obj == null) {
				builder.append("null")
			} else {
				var simpleName = obj.javaClass.simpleName
				if (simpleName.length <= 0) {
					simpleName = obj.javaClass.name
					var lastIndexOf = simpleName.lastIndexOf('.')
					if (lastIndexOf > 0) {
						lastIndexOf++
						simpleName = simpleName.substring(lastIndexOf)
					}
				}
				builder.append(simpleName)
				builder.append('{')
				builder.append(Integer.toHexString(System.identityHashCode(obj)))
			}
		}

		@JvmStatic
		@Suppress("UNCHECKED_CAST")
		fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
			// The order of the checks matters. Bundle is tested before Parcelable so nested
			// bundles go through putBundle, String arrays are tested before CharSequence arrays,
			// and Serializable comes before IBinder, Size and SizeF. A null value is stored as a
			// null String.
			val bundle = Bundle(pairs.size)
			for (pair in pairs) {
				val key = pair.component1()
				val value = pair.component2()
				if (value == null) {
					bundle.putString(key, null)
				} else if (value is Boolean) {
					bundle.putBoolean(key, value)
				} else if (value is Byte) {
					bundle.putByte(key, value)
				} else if (value is Char) {
					bundle.putChar(key, value)
				} else if (value is Double) {
					bundle.putDouble(key, value)
				} else if (value is Float) {
					bundle.putFloat(key, value)
				} else if (value is Int) {
					bundle.putInt(key, value)
				} else if (value is Long) {
					bundle.putLong(key, value)
				} else if (value is Short) {
					bundle.putShort(key, value)
				} else if (value is Bundle) {
					bundle.putBundle(key, value)
				} else if (value is CharSequence) {
					bundle.putCharSequence(key, value)
				} else if (value is Parcelable) {
					bundle.putParcelable(key, value)
				} else if (value is BooleanArray) {
					bundle.putBooleanArray(key, value)
				} else if (value is ByteArray) {
					bundle.putByteArray(key, value)
				} else if (value is CharArray) {
					bundle.putCharArray(key, value)
				} else if (value is DoubleArray) {
					bundle.putDoubleArray(key, value)
				} else if (value is FloatArray) {
					bundle.putFloatArray(key, value)
				} else if (value is IntArray) {
					bundle.putIntArray(key, value)
				} else if (value is LongArray) {
					bundle.putLongArray(key, value)
				} else if (value is ShortArray) {
					bundle.putShortArray(key, value)
				} else if (value is Array<*>) {
					// Object arrays are dispatched on their runtime component type. An Array<Any>
					// holding only strings has component type Object, passes none of the checks
					// and throws.
					val componentType = value.javaClass.componentType
					if (Parcelable::class.java.isAssignableFrom(componentType)) {
						bundle.putParcelableArray(key, value as Array<Parcelable>)
					} else if (String::class.java.isAssignableFrom(componentType)) {
						bundle.putStringArray(key, value as Array<String>)
					} else if (CharSequence::class.java.isAssignableFrom(componentType)) {
						bundle.putCharSequenceArray(key, value as Array<CharSequence>)
					} else {
						if (!Serializable::class.java.isAssignableFrom(componentType)) {
							val canonicalName = componentType.canonicalName
							throw IllegalArgumentException(
								"Illegal value array type " + canonicalName + " for key \"" + key + "\""
							)
						}
						bundle.putSerializable(key, value as Serializable)
					}
				} else if (value is Serializable) {
					bundle.putSerializable(key, value)
				} else if (value is IBinder) {
					BundleBinderCompat.putBinder(bundle, key, value)
				} else if (value is Size) {
					BundleSizeCompat.putSize(bundle, key, value)
				} else {
					// Any other type that is not a SizeF throws IllegalArgumentException naming
					// the type and the key.
					if (value !is SizeF) {
						val canonicalName = value.javaClass.canonicalName
						throw IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key + "\"")
					}
					BundleSizeCompat.putSizeF(bundle, key, value)
				}
			}
			return bundle
		}

		@JvmStatic
		fun createShareBundle(callId: UUID, shareContent: ShareContent<*, *>, dataFailuresFatal: Boolean): Bundle? {
			val bundle: Bundle?
			if (shareContent is ShareLinkContent) {
				bundle = createBaseShareBundle(shareContent, dataFailuresFatal)
			} else if (shareContent is SharePhotoContent) {
				val photoUrls = ShareUtils.getPhotoUrls(shareContent, callId)
				val urls = photoUrls ?: emptyList()
				bundle = createBaseShareBundle(shareContent, dataFailuresFatal)
				bundle.putStringArrayList("com.facebook.platform.extra.PHOTOS", ArrayList(urls))
			} else {
				val isVideoContent = shareContent is ShareVideoContent
				bundle = null
			}
			return bundle
		}

		@JvmStatic
		fun createBaseShareBundle(content: ShareContent<*, *>, dataFailuresFatal: Boolean): Bundle {
			val bundle = Bundle()
			// The FRIENDS list is added, as a copy, only when content.b is non-null and non-empty.
			SdkUtils.putLinkValue(bundle, "com.facebook.platform.extra.LINK", content.a)
			SdkUtils.putStringValue(bundle, "com.facebook.platform.extra.PLACE", content.c)
			SdkUtils.putStringValue(bundle, "com.facebook.platform.extra.REF", content.e)
			bundle.putBoolean("com.facebook.platform.extra.DATA_FAILURES_FATAL", dataFailuresFatal)
			val peopleIds = content.b
			if (peopleIds != null && !peopleIds.isEmpty()) {
				bundle.putStringArrayList("com.facebook.platform.extra.FRIENDS", ArrayList(peopleIds))
			}
			return bundle
		}

		@JvmStatic
		fun dpToPx(context: Context, dp: Float): Int {
			// Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
			// density 2.75 gives 27.5 + 0.5 = 28. Truncation goes toward zero, so -1 dp at density
			// 2 gives -1.5 and then -1.
			return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
		}

		@JvmStatic
		fun matchesAt(offset: Int, data: ByteArray, pattern: ByteArray): Boolean {
			// Returns false when the pattern would run past the end of data; an empty pattern
			// matches at any offset up to data.size.
			if (pattern.size + offset > data.size) {
				return false
			}
			for (index in pattern.indices) {
				if (data[offset + index] != pattern[index]) {
					return false
				}
			}
			return true
		}

		// ---- Base URLs: the splash saves the config server in SP "config_url"/"config_base_url"
		// and the gateway in "get_way_url"/"get_way_base_url".

		/** Config server base URL. */
		@JvmStatic
		fun getBaseUrl(): String = configBaseUrl

		@JvmStatic
		fun baseUrl(): String = configBaseUrl

		val baseUrl: String
			@JvmName("baseUrlValue") get() = configBaseUrl

		@JvmStatic
		fun getConfigUrl(): String = configBaseUrl

		@JvmStatic
		fun configUrl(): String = configBaseUrl

		/**
		 * Renamed for the same reason, to avoid a clash with getConfigUrl().
		 */
		val configUrl: String
			@JvmName("configUrlValue") get() = configBaseUrl

		@JvmStatic
		fun configApiUrl(): String = configBaseUrl

		/** Gateway base URL (center, lottery, Thai lottery ... clients). */
		val centerUrl: String
			get() = wayBaseUrl

		@JvmStatic
		fun thaiApiUrl(): String = wayBaseUrl

		/** Extra logging of debug builds. */
		val debug: Boolean
			get() = AppState.debugMode

		// ---- Account

		@JvmStatic
		fun getAccount(): String = accountInfo

		@JvmStatic
		fun setToken(token: String?) = saveToken(token)

		/** Promoter id of this install (its attribution campaign). */
		@JvmStatic
		fun puid(): String = adjustCampaign

		/**
		 * Falls back to uid 0 when no user is loaded, so flags written while logged out share the
		 * "0" prefix.
		 */
		private fun userKey(suffix: String): String = "${UserManager.getUser()?.uid ?: 0}$suffix"

		@JvmStatic
		fun isSysNoticeRead(): Boolean = SpUtils.getInstance("userinfo").getBoolean(userKey("readed"), false)

		@JvmStatic
		fun setSysNoticeRead(read: Boolean) = SpUtils.getInstance("userinfo").putBoolean2(userKey("readed"), read)

		@JvmStatic
		fun setGfNoticeRead(read: Boolean) = SpUtils.getInstance("userinfo").putBoolean2(userKey("gf_readed"), read)

		/** The live columns saved from the last successful load (empty before the first). */
		@JvmStatic
		@Suppress("UNCHECKED_CAST")
		fun getDefaultColumns(): List<LiveColumn> = (liveColumns as List<LiveColumn>?) ?: ArrayList()

		@JvmStatic
		fun buildBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

		@JvmStatic
		fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

		// ---- Errors

		@JvmStatic
		fun toAppException(e: Throwable): XmAppException = toXmAppException(e)

		@JvmStatic
		fun parseException(e: Throwable): XmAppException = toXmAppException(e)

		@JvmStatic
		fun handleException(e: Throwable): XmAppException = toXmAppException(e)

		// ---- Net requests

		/** Records the expected result type on the request. */
		@JvmStatic
		fun setKType(builder: Request.Builder, type: KType): Request.Builder = builder.setKType(type)

		/** Runs [block] in [viewModel]'s scope; it is cancelled when the view model is cleared. */
		@JvmStatic
		fun execute(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
			viewModel.viewModelScope.launch(block = block)

		/**
		 * Same as execute, launching in viewModelScope, unlike launchNetScope, which builds its
		 * own scope.
		 */
		@JvmStatic
		fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = execute(viewModel, block)

		/**
		 * Posts [params] as encrypted JSON to [url]; code 0 hands the data to [success], any other
		 * code or a failure goes to [onError] (shown when [showErrorToast]).
		 */
		@OptIn(ExperimentalStdlibApi::class)
		inline fun <reified T> postMapRequest(
			viewModel: BaseViewModel,
			url: String,
			params: Map<String, Any?>,
			showLoading: Boolean = false,
			showErrorToast: Boolean = true,
			noinline onError: (XmAppException) -> Unit = {},
			noinline success: (T?) -> Unit
		) {
			// reified T lets typeOf keep the full generic type BaseEntity<T>, so NetCall gets the
			// element type that an erased class would lose.
			postMap(viewModel, url, params, typeOf<BaseEntity<T>>().javaType, showLoading, showErrorToast, onError, success)
		}

		/** [postMapRequest] with the reply type ([entityType], a BaseEntity) given. */
		@JvmStatic
		@Suppress("UNCHECKED_CAST")
		fun <T> postMap(
			viewModel: BaseViewModel,
			url: String,
			params: Map<String, Any?>,
			entityType: Type,
			showLoading: Boolean,
			showErrorToast: Boolean,
			onError: (XmAppException) -> Unit,
			success: (T?) -> Unit
		): Job = viewModel.viewModelScope.launch {
			// The dialog is requested through postValue; the finally block below dismisses it
			// after success, failure and cancellation alike.
			if (showLoading) {
				viewModel.loadingChange.showDialog.postValue(
					AppContextHolder.getContext().getString(com.live.bw.R.string.baseLoading)
				)
			}
			try {
				// Params are serialized with Gson on the launching dispatcher; only encryption and
				// the network call run on Dispatchers.IO.
				val json = GsonHolder.gson.toJson(params)
				val entity = withContext(Dispatchers.IO) {
					val request = BodyRequest()
					request.setUrl(url)
					request.setMethod(Method.POST)
					request.body = EncryptUtils.encrypt(json.toByteArray(Charsets.UTF_8))
						.toRequestBody("application/json; charset=utf-8".toMediaType())
					// NetConfig's request interceptor, when one is set, sees this hand-built
					// request before NetCall.execute runs it.
					NetConfig.requestInterceptor?.interceptor(request)
					// The cast that follows checks only BaseEntity at runtime; a reply of another
					// class throws ClassCastException, which the Throwable branch reports as
					// UNKNOWN.
					NetCall.execute(request, entityType)
				} as BaseEntity<T>
				viewModel.dealSuc(entity, success, showErrorToast, onError)
			} catch (e: kotlin.coroutines.cancellation.CancellationException) {
				// Rethrown so that cancelling viewModelScope ends the coroutine instead of being
				// reported as an error.
				throw e
			} catch (e: Throwable) {
				// The mapped error goes first to the view model's onErrorDeal, together with
				// showErrorToast, and then to the caller's onError.
				val error = toXmAppException(e)
				viewModel.onErrorDeal(error, showErrorToast)
				onError(error)
			} finally {
				if (showLoading) viewModel.loadingChange.dismissDialog.postValue(false)
			}
		}
	}

	override fun a(config: d5.c_2): d5.f_2 {
		// Passes config's fields in the order a, c, b, h.
		return d5.f_2(
			config.a,
			config.c,
			config.b,
			config.h
		)
	}

	override fun get(): d5.b_2 {
		// Returns a new d5.b_2 on every call; nothing is cached.
		return d5.b_2()

	}


}
