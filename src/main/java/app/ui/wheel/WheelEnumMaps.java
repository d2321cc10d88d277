/*
 * Lookup tables that map the enum ordinals of Paint.Align, WheelView.DividerType and
 * WheelView.CurvedArcDirection to small case numbers for switch statements; any entry not set
 * stays 0.
 */
package app.ui.wheel;

import android.graphics.Paint;

import com.zyyoona7.wheel.WheelView;

public final class WheelEnumMaps {
    /**
     * Sized from values().length so every constant has a slot.
     */
    public static final int[] $SwitchMap$android$graphics$Paint$Align = new int[Paint.Align.values().length];
    public static final int[] $SwitchMap$com$zyyoona7$wheel$WheelView$DividerType;
    public static final int[] $SwitchMap$com$zyyoona7$wheel$WheelView$CurvedArcDirection;

    static {
        // LEFT maps to 1 and RIGHT to 2; other alignments such as CENTER read 0.
        $SwitchMap$android$graphics$Paint$Align[Paint.Align.LEFT.ordinal()] = 1;
        $SwitchMap$android$graphics$Paint$Align[Paint.Align.RIGHT.ordinal()] = 2;
        $SwitchMap$com$zyyoona7$wheel$WheelView$DividerType = new int[WheelView.DividerType.values().length];
        // WRAP maps to 1 and WRAP_ALL to 2; any other divider type reads 0.
        $SwitchMap$com$zyyoona7$wheel$WheelView$DividerType[WheelView.DividerType.WRAP.ordinal()] = 1;
        $SwitchMap$com$zyyoona7$wheel$WheelView$DividerType[WheelView.DividerType.WRAP_ALL.ordinal()] = 2;
        $SwitchMap$com$zyyoona7$wheel$WheelView$CurvedArcDirection = new int[WheelView.CurvedArcDirection.values().length];
        // LEFT gives 1 and RIGHT gives 2; other directions read 0.
        $SwitchMap$com$zyyoona7$wheel$WheelView$CurvedArcDirection[WheelView.CurvedArcDirection.LEFT.ordinal()] = 1;
        $SwitchMap$com$zyyoona7$wheel$WheelView$CurvedArcDirection[WheelView.CurvedArcDirection.RIGHT.ordinal()] = 2;
    }
}
