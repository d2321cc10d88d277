/*
 * Immutable value object that pairs a value with a time and its TimeUnit. Two instances are equal
 * when value, time and unit all match, and hashCode combines the same three fields.
 */
package app.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.internal.functions.ObjectHelper;

/**
 * An object that indicates a value and its time and unit of measure.
 *
 * @param <T> the value type
 */

public final class Timed<T> {
    public final T value;
    public final long time;
    public final TimeUnit unit;

    public Timed(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // value may be null, but a null unit is rejected here, which is why hashCode can call
        // unit.hashCode without a check.
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        this.unit = unit;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Timed) {
            Timed<?> v = (Timed<?>) o;
            return ObjectHelper.equals(value, v.value)
                && time == v.time
                && ObjectHelper.equals(unit, v.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = value == null ? 0 : value.hashCode();
        // Folds the 64-bit time into an int. For a null value with time 5, u is 5, so h becomes
        // 0*31+5 = 5, and the result is 5*31 plus the unit's hash.
        int u = (int) (time ^ (time >>> 31));
        h = h * 31 + u;
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Timed[time=");
        b.append(time);
        b.append(", unit=");
        b.append(unit);
        b.append(", value=");
        b.append(value);
        b.append("]");
        return b.toString();
    }
}
