package androidx.databinding;

/**
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl; the data binding
 * compiler normally generates it in the app. Here it is written by hand.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new sg.gov.lanmerel.parking.DataBinderMapperImpl());
    }
}
