package picker;

import android.content.Context;

/**
 * Settings of an options picker: its host, the selection listener and the button texts. type 1 is
 * a single column of options.
 */
public final class PickerBuilder {

    /**
     * Fixed at construction; the other settings are filled in afterwards.
     */
    public final int type;
    public Context context;
    public i2.d_2 listener;
    public String submitText;
    public String cancelText;

    public PickerBuilder(int type) {
        this.type = type;
    }
}
