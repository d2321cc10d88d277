/*
 * Reads a binary weight file into float tensors keyed by name, renames the keys through
 * ModelConfig.keyRemap, wraps them in a ModelConfig, and hands that model to each ModelManager.a_2
 * in slaves under a per-handler rule key. A failure at any stage, including a SafeCall block, ends
 * with no handler being called. The same list also labels tabs through onConfigureTab, so its
 * elements must be handlers or CharSequences depending on which role the instance serves.
 */
package ml.model

import com.facebook.appevents.ml.ModelManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import fensatix.SafeCall

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

import loader.FileLoader

import org.json.JSONObject

class ModelFileLoader(list: ArrayList<*>) : FileLoader.Callback, TabLayoutMediator.TabConfigurationStrategy {

    @JvmField
    val slaves: List<*> = list

    override fun loadWeights(file: File) {
        // File layout: 4-byte little-endian JSON length, JSON of tensor shapes, then the float data in key order
        var weights: HashMap<String, ModelWeights>? = null
        // When SafeCall reports AccessTokenStore blocked, nothing is read, weights stays null and
        // no handler gets a model.
        if (!SafeCall.isBlocked(AccessTokenStore::class.java)) {
            try {
                val inputStream: InputStream = FileInputStream(file)
                // The whole file is read into memory, with available() taken as its length.
                val length = inputStream.available()
                val dataInputStream = DataInputStream(inputStream)
                val bytes = ByteArray(length)
                dataInputStream.readFully(bytes)
                dataInputStream.close()
                // Files shorter than the 4-byte header yield no weights.
                if (length >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = header.getInt()
                    // Data starts right after the JSON; e.g. a header of 20 means JSON bytes 4 to
                    // 23 and tensors from byte 24.
                    var offset = jsonLength + 4
                    if (length >= offset) {
                        val json = String(bytes, 4, jsonLength, kotlin.text.a_2.b)
                        val info = JSONObject(json)
                        val names = info.names()
                        val keyCount = names.length()
                        val keys = arrayOfNulls<String>(keyCount)
                        for (index in 0 until keyCount) {
                            keys[index] = names.getString(index)
                        }
                        // Keys are sorted so tensor data is taken in ascending key order, matching
                        // the file layout.
                        if (keyCount > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, ModelWeights>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) continue
                            val shapeArray = info.getJSONArray(key)
                            val shape = IntArray(shapeArray.length())
                            // count is the product of the dimensions; shape [3, 4] gives 12
                            // floats, or 48 bytes.
                            var count = 1
                            for (index in shape.indices) {
                                shape[index] = shapeArray.getInt(index)
                                count *= shape[index]
                            }
                            val size = count * 4
                            val end = offset + size
                            // A tensor running past the end of the file discards every tensor read
                            // so far.
                            if (end > length) {
                                complete = false
                                break
                            }
                            val data = ByteBuffer.wrap(bytes, offset, size)
                            data.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = ModelWeights(shape)
                            data.asFloatBuffer().get(tensor.data, 0, count)
                            parsed[key] = tensor
                            offset = end
                        }
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                // Exceptions are dropped silently and other Throwables are reported to SafeCall;
                // either way weights stays null.
                SafeCall.handleThrowable(AccessTokenStore::class.java, e)
            }
        }

        // Keys listed in the mapping are renamed and all others are kept, while a key mapped to
        // null discards the whole result. If the mapping is blocked or fails, every key stays as
        // it is.
        var remapped: HashMap<String, ModelWeights>? = null
        if (weights != null) {
            val result = HashMap<String, ModelWeights>()
            val mapping = if (!SafeCall.isBlocked(ModelConfig::class.java)) {
                try {
                    ModelConfig.keyRemap
                } catch (e: Throwable) {
                    SafeCall.handleThrowable(ModelConfig::class.java, e)
                    null
                }
            } else {
                null
            }
            remapped = result
            for (entry in weights.entries) {
                var key = entry.key
                if (mapping != null && mapping.containsKey(entry.key)) {
                    val mapped = mapping[entry.key]
                    if (mapped == null) {
                        remapped = null
                        break
                    }
                    key = mapped
                }
                result[key] = entry.value
            }
        }

        // If the ModelConfig constructor throws, there is no model and nothing is scheduled.
        val model = if (remapped != null) {
            try {
                ModelConfig(remapped)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            @Suppress("UNCHECKED_CAST")
            val handlers = slaves as List<ModelManager.a_2>
            for (slave in handlers) {
                // For slave.a "x" and slave.d "y" the key is "x_y_rule"; each handler gets its own
                // c_2 carrying the shared model.
                val ruleKey = "${slave.a}_${slave.d}_rule"
                val task = androidx.fragment.app.c_2(2, slave, model)
                ModelManager.a_2.a_3.b(slave.c, ruleKey, task)
            }
        }
    }

    /**
     * The element at position must be a CharSequence, and it becomes the tab text.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(slaves[position] as CharSequence)
    }
}
