package popup;

/**
 * Popup options (outside touch, back press, shadow colour ...) as used by the loading popup of
 * BaseKTDialogFragment; the fields are those of the XPopup options it is assigned to.
 */
public class PopupInfo extends com.lxj.xpopup.core.PopupInfo {
}
