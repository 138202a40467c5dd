package app.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Turns a service method's parameter map into a form body, leaving out null values (several
 * callers put nulls in their maps); RequestParamsInterceptor then reads the form.
 */
public final class FormBodyConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!Map.class.isAssignableFrom(getRawType(type))) {
            return null;
        }
        return (Converter<Map<?, ?>, RequestBody>) map -> {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            return builder.build();
        };
    }
}
