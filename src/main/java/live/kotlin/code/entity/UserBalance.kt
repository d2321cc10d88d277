package live.kotlin.code.entity

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * The user's balance (center sys/user/assets): gold coins. The server sends the balance as a bare
 * number (as the game centre and the big spin read it); an object with goldCoin reads too.
 */
@JsonAdapter(UserBalance.Adapter::class)
data class UserBalance(
    val goldCoin: Double = 0.0
) {
    class Adapter : TypeAdapter<UserBalance>() {
        override fun write(out: JsonWriter, value: UserBalance?) {
            // Written as a bare number, matching the form the server sends, not as an object.
            if (value == null) out.nullValue() else out.value(value.goldCoin)
        }

        override fun read(reader: JsonReader): UserBalance? {
            // Any token other than an object is read as the balance itself. nextDouble also
            // accepts a number sent as a string.
            if (reader.peek() != JsonToken.BEGIN_OBJECT) return UserBalance(reader.nextDouble())
            var gold = 0.0
            reader.beginObject()
            while (reader.hasNext()) {
                // Keys other than goldCoin are skipped. An object without goldCoin gives a balance
                // of 0.0.
                if (reader.nextName() == "goldCoin") gold = reader.nextDouble() else reader.skipValue()
            }
            reader.endObject()
            return UserBalance(gold)
        }
    }
}
