package androidx.databinding;

/**
 * The app's merged mapper, as the data binding compiler generates it: the app module's mapper,
 * which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sysaza.cndy.app.DataBinderMapperImpl());
    }
}
