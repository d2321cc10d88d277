package androidx.databinding;

/** The app-wide binding mapper that DataBindingUtil loads; the data-binding compiler would generate it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Delegates every binding lookup to the app package's mapper.
        addMapper(new com.live.fox.DataBinderMapperImpl());
    }
}
