package event

/** EventBus event carrying a balance push as JSON ({"uid":..,"goldCoin":..}). */
data class BalanceEvent(val data: String?)
