/*
 * Registers the app package's own binding mapper with the merged lookup, so that its layouts can
 * be resolved.
 */
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bririlix.khasra.DataBinderMapperImpl());
    }
}
