package apicompat;

import android.os.Bundle;

import live.kotlin.code.entity.PreserveNote;

/** Typed Bundle lookups of API 33 and later. */
public final class BundleApi {

    public static PreserveNote getParcelableNote(Bundle bundle) {
        // This class-typed getParcelable overload exists only from API 33, so callers must check
        // the SDK level.
        return bundle.getParcelable("preserve note data key", PreserveNote.class);
    }
}
