package mvp;

import com.live.fox.common.PresenterListCallback;

import java.util.HashMap;

/** Model side of an MVP pair: does the server requests for its presenter. */
public abstract class BaseModel {

    /**
     * Loads the list the presenter's view shows and reports it to result. Models that load no
     * list leave this as it is, doing nothing.
     */
    public void request(PresenterListCallback result, HashMap params) {
    }
}
