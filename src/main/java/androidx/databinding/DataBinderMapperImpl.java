/*
 * Registers the app's own mapper, so that binding lookups reach the app's table of layouts and
 * bindings.
 */
package androidx.databinding;

/** Written by hand in place of the class the data-binding compiler would generate (DataBindingUtil news it up). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() { addMapper(new com.seltavik.ld.dict.DataBinderMapperImpl()); }
}
