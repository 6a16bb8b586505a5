/*
 * Handles a favorite toggle reply the same way as FavoriteToggleCallback. onSuccess runs only when
 * the HTTP status is successful and the body reports success, and every other reply signs the user
 * out of Firebase.
 */
package app.audio.paging;

import com.google.firebase.auth.FirebaseAuth;
import com.evbeto.pranksounds.api.ServerApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FavoriteToggleRetryCallback implements Callback<ServerApi.ToggleFavoritesData> {
    public final Function0<Unit> onSuccess;


    public void onResponse(Call<ServerApi.ToggleFavoritesData> call, Response<ServerApi.ToggleFavoritesData> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ServerApi.ToggleFavoritesData body = response.body();
        // A missing body counts as failure, so an empty reply logs the user out rather than
        // calling onSuccess.
        boolean success = body != null ? body.getSuccess() :false;
        if (response.isSuccessful() && success) {
            onSuccess.invoke();
        } else {
          (FirebaseAuth.getInstance()).signOut();
        }

    }

    /**
     * A call that never got a reply changes nothing: there is no sign-out and no onSuccess.
     */
    public void onFailure(Call<ServerApi.ToggleFavoritesData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }

    public FavoriteToggleRetryCallback(Function0<Unit> onSuccess) {
        this.onSuccess = onSuccess;
    }
}
