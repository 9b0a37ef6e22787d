/*
 * Plugs Moshi into Retrofit. For each body type Retrofit asks about, it builds a Moshi adapter
 * from the type plus any JSON qualifier annotations, then wraps it in JsonRequestBodyConverter or
 * JsonResponseBodyConverter. jsonQualifiers does the annotation filtering for both directions.
 */
package sg;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class MoshiConverterFactory extends Converter.Factory {
    public final Moshi moshi;

    public MoshiConverterFactory(
            Moshi moshi) {
        this.moshi = moshi;
    }

    public static Set jsonQualifiers(
            Annotation[] annotations) {
        Set result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(
                    JsonQualifier.class)) {
                if (result == null) result = new LinkedHashSet();
                result.add(annotation);
            }
        }
        return result != null ? Collections.unmodifiableSet(result)
        : Collections.emptySet();
    }

    @Override
    final public Converter requestBodyConverter(
    Type type, Annotation[] annotations,
    Annotation[] methodAnnotations, Retrofit retrofit) {
        Set qualifiers = jsonQualifiers(annotations);
        final JsonAdapter adapter = moshi.adapter(type, qualifiers, null);
        return new JsonRequestBodyConverter(adapter);
    }

    @Override
    final public Converter responseBodyConverter(
    Type type, Annotation[] annotations,
    Retrofit retrofit) {
        Set qualifiers = jsonQualifiers(annotations);
        final JsonAdapter adapter = moshi.adapter(type, qualifiers, null);
        return new JsonResponseBodyConverter(adapter);
    }
}
