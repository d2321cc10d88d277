/*
 * Builds a POST request for the given path, lets the caller's block adjust it, runs the global
 * request interceptor, executes the call synchronously and converts the response into a BaseEntity
 * wrapping a list of BigSpinEntity. Cancellation and network exceptions pass through unchanged,
 * and any other failure during conversion is wrapped in a ConvertException that carries the
 * response.
 */
package live.kotlin.code.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import java.util.concurrent.CancellationException
import app.net.request.b_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.entity.BigSpinEntity

/**
 * Posts to [path] and converts the response into the roulette list.
 */
@OptIn(ExperimentalStdlibApi::class)
public suspend fun CoroutineScope.bigSpinRoulettePost(
  path: String,
  tag: Any? = null,
  block: (b_2.() -> Unit)? = null
): BaseEntity<List<BigSpinEntity>> {
  val request = b_2()
  request.e(path)
  request.d(Method.POST)
  android.support.v4.media.d_2.B(this.coroutineContext, Job, request, tag)

  block?.invoke(request)

  // This runs after the caller's block, so the global interceptor sees any changes the block made.
  NetConfig.requestInterceptor?.interceptor(request)
  e5.a_2.M(request.d, typeOf<BaseEntity<List<BigSpinEntity>>>())
  val okhttpRequest = request.b()

  val response = request.e.newCall(okhttpRequest).execute()

  try {
    return c5.d_2.s(response.request).convert(typeOf<BaseEntity<List<BigSpinEntity>>>().javaType, response) as BaseEntity<List<BigSpinEntity>>
  } catch (e: CancellationException) {
    throw e
  } catch (e: NetException) {
    throw e
  } catch (throwable: Throwable) {
    throw ConvertException(response = response, cause = throwable)
  }
}
