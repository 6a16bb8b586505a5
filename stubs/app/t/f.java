// Stand-in for retrofit2.Callback (shrunk name): a is onResponse, b is onFailure.
package t;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface f<T> extends Callback<T> {
    void a(Call<T> call, Response<T> response);

    void b(Call<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        a(call, response);
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        b(call, t);
    }
}
