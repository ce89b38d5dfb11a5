package androidx.databinding;

/**
 * The app's merged mapper, which a DataBinding build generates for each app (the runtime does not
 * ship it). DataBindingUtil creates it and asks it for every binding: it holds the app's mapper,
 * which brings in the base adapters' mapper as a dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tallelio.videodownloader.DataBinderMapperImpl());
  }
}
