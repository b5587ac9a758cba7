/*
 * Sits between OkHttpUtils and the screens' callbacks, so each screen writes only onResponse and
 * onError.
 */
package zhx.application.global;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * Parses a 2xx body into T, the type argument of the subclass. Any other answer ends in onError
 * with the body as the exception's message, which the screens read as an ErrorMessage.
 */
public abstract class BeanCallBack<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        // The body can be read only once, so it is taken before the status check and used in both
        // branches.
        String body = response.body().string();
        if (!response.isSuccessful()) {
            throw new Exception(body);
        }
        // getClass() must be a direct subclass naming T, such as new
        // BeanCallBack<List<RecFlight>>() {}; a raw subclass makes this cast throw.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return new Gson().fromJson(body, type.getActualTypeArguments()[0]);
    }
}
