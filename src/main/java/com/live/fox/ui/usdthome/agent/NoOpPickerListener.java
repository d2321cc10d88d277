/*
 * Listener whose only callback, g(), has an empty body, so passing it adds no behavior.
 */
package com.live.fox.ui.usdthome.agent;

public final class NoOpPickerListener implements i2.f_2 {
    @Override
    public final void g() {
    }
}
