/*
 * Handles the server's category listing reply. A successful HTTP reply whose body carries a
 * non-null item list goes to the onItems function, and any other reply signs the user out of
 * Firebase. A transport failure only has its arguments checked, so neither path runs.
 */
package app.audio.paging;

import com.google.firebase.auth.FirebaseAuth;
import com.evbeto.pranksounds.api.Category;
import com.evbeto.pranksounds.api.ServerApi;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryListCallback implements Callback<ServerApi.CategoryListingData> {
    /**
     * Receives the category list, at most once per reply, from onResponse.
     */
    public final Function1<? super List<Category>, Unit> onItems;

        public void onResponse(Call<ServerApi.CategoryListingData> call, Response<ServerApi.CategoryListingData> response) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            ServerApi.CategoryListingData body = response.body();
            List<Category> items = body != null ? body.getItems() :null;
            // An empty list still counts as success. Only an error status, a missing body or a
            // null list leads to sign-out.
            if (response.isSuccessful() && items != null) {
                this.onItems.invoke(items);
            } else {
                FirebaseAuth.getInstance().signOut();
            }

        }

        public void onFailure(Call<ServerApi.CategoryListingData> call, Throwable t) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(t, "t");
        }

        public CategoryListCallback(Function1<? super List<Category>, Unit> onItems) {
            this.onItems = onItems;
        }
    }
