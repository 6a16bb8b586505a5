/*
 * Turns the server's favorite-id reply into a mutable list for the onIds function. When both the
 * HTTP status and the body's success flag are good, the ids are delivered. Any other reply, or a
 * transport failure, signs the user out of Firebase.
 */
package app.audio.paging;

import com.google.firebase.auth.FirebaseAuth;
import com.evbeto.pranksounds.api.ServerApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

  public final class FavoritesIdsCallback implements Callback<ServerApi.FavoritesIdsData> {
    public final Function1<? super List<Long>, Unit> onIds;


        public void onResponse(Call<ServerApi.FavoritesIdsData> call, Response<ServerApi.FavoritesIdsData> response) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            ServerApi.FavoritesIdsData body = response.body();
            boolean success = body != null ? body.getSuccess() :false;
            ServerApi.FavoritesIdsData data = response.body();
            List<Long> ids = data != null ? data.getFavoritesIds() :null;
            if (response.isSuccessful() && success) {
                // A success with no id list still calls onIds, with a new empty ArrayList, so on
                // this branch the receiver never gets null. Otherwise the ids are copied into a
                // new list with toMutableList.
                this.onIds.invoke(ids != null ? CollectionsKt.toMutableList((Collection<Long>)ids) : (List<Long>)(new ArrayList<Long>()));
            } else {
                FirebaseAuth.getInstance().signOut();
            }

        }

        public void onFailure(Call<ServerApi.FavoritesIdsData> call, Throwable t) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(t, "t");
            // Unlike the other reply callbacks, a transport failure here also signs the user out.
            FirebaseAuth.getInstance().signOut();
        }

        public FavoritesIdsCallback(Function1<? super List<Long>, Unit> onIds) {
            this.onIds = onIds;
        }
}
