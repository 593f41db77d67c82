package androidx.databinding;

/**
 * Data binding's entry mapper (the one DataBindingUtil loads by this name): it hands layouts to the
 * app's own mapper, de.mellatec.android.DataBinderMapperImpl, looked up by its package name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("de.mellatec.android");
  }
}
