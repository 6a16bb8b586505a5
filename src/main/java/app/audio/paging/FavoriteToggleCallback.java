/*
 * Handles the reply to a favorite toggle request. onSuccess runs only when the HTTP status is
 * successful and the body's success flag is true. A missing body, a false flag or an error status
 * signs the user out of Firebase, and a transport failure only checks its arguments.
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

public final class FavoriteToggleCallback implements Callback<ServerApi.ToggleFavoritesData> {
    public final Function0<Unit> onSuccess;

    public void onResponse(Call<ServerApi.ToggleFavoritesData> call, Response<ServerApi.ToggleFavoritesData> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ServerApi.ToggleFavoritesData body = response.body();
        // A null body reads as false, so it takes the sign-out branch.
        boolean success = body != null ? body.getSuccess() :false;
        if (response.isSuccessful() && success) {
            onSuccess.invoke();
        } else {
            FirebaseAuth.getInstance().signOut();
        }

    }

    public void onFailure(Call<ServerApi.ToggleFavoritesData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }

    public FavoriteToggleCallback(Function0<Unit> onSuccess) {
        this.onSuccess = onSuccess;
    }
}
