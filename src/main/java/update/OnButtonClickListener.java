package update;

/** Told which button of the update dialog was pressed. */
public interface OnButtonClickListener {
    /**
     * index tells which button was pressed.
     */
    void onButtonClick(int index);
}
