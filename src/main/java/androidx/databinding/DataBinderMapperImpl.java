package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil creates: it joins the app module's mapper and, through its
 * collectDependencies, the mapper of every module the app binds layouts from.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenrivel.android.avatalk.DataBinderMapperImpl());
  }
}
