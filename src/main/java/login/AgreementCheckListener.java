package login;

import android.widget.CompoundButton;

import com.live.fox.LoginModeSelActivity;

/** Keeps the login screen's "agreement accepted" state in step with its checkbox (type 0). */
public final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final Object owner;
    private final int type;

    public AgreementCheckListener(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // For type 0 the owner must be a LoginModeSelActivity, or the cast throws. Other types are
        // ignored.
        if (type == 0) {
            ((LoginModeSelActivity) owner).agreementChecked = isChecked;
        }
    }
}
