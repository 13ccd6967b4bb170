package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name. It hands every lookup to the app's own mapper,
 * com.evvato.sla.DataBinderMapperImpl, which knows the app's layouts and collects the mappers of
 * the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * No-argument, as DataBindingUtil creates this class by its name.
     */
    DataBinderMapperImpl() {
        addMapper(new com.evvato.sla.DataBinderMapperImpl());
    }
}
