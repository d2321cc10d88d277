/*
 * Runnable pairing a target with a type. Type 0 passes the target to HlsSampleStreamWrapper.a, and
 * any other type calls onPrepared on it as a Callback, so the target's class must match the type
 * or the cast fails.
 */
package com.google.android.exoplayer2.source.hls;

public final class b_2 implements Runnable {
    // Selects which of the merged tasks runs.
    public final int type;
    public final Object target;

    public b_2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                HlsSampleStreamWrapper.a((HlsSampleStreamWrapper) this.target);
                return;
            default:
                ((HlsSampleStreamWrapper.Callback) this.target).onPrepared();
                return;
        }
    }
}
