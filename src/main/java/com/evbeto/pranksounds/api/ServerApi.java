/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface. Methods that return Call are
 * run by the caller with enqueue or execute. Methods that take a trailing Continuation are the
 * Kotlin suspend form and resume with the converted body. The nested @Keep classes are the types
 * the response bodies are converted into, and each is immutable once built. The listing calls page
 * through a page key and a limit, and ListingData carries after and before keys.
 */
package com.evbeto.pranksounds.api;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ServerApi {

    /**
     * Interface fields are implicitly public static final, so this calls initialize once, when the
     * interface is initialized, and always holds 0.
     */
    int initialized = initialize();

    @GET("/wakawaka/get-categories")
    Call<CategoryListingData> getCategories();

    /**
     * Retrofit leaves out any query parameter whose value is null, so categoryId, query and
     * pageKey are optional. limit is a primitive and is always sent.
     */
    @GET("/wakawaka/audio-list")
    Call<ListingData> getAudioList(@Query("c") Long categoryId, @Query("q") String query, @Query("p") String pageKey, @Query("limit") int limit);

    // Favorites------------------------------------------


    @GET("/wakawaka/get-favorites")
    Call<ListingData> getFavorites(
        @Query("p") String pageKey,
        @Query("limit") int limit
    );

    @GET("/wakawaka/get-favorites-ids")
    Call<FavoritesIdsData> getFavoritesIds();

    @FormUrlEncoded
    @POST("/wakawaka/remove-from-favorites")
    Call<ToggleFavoritesData> removeFromFavorites(
        @Field("idSound") long idSound
    );

    @FormUrlEncoded
    @POST("/wakawaka/add-to-favorites")
    Call<ToggleFavoritesData> addToFavorites(
        @Field("idSound") long idSound,
        @Field("decrementHearts") int decrementHearts
    );

    /**
     * Kotlin calls this as a suspend function. From Java the Continuation must be supplied, and
     * the return value is either the result or the coroutine suspension marker.
     */
    @GET("/wakawaka/num-hearts")
    Object fetchNumHearts(Continuation<? super FetchNumHeartsData> continuation);

    /**
     * The Java parameter hearts is sent under the query key fruits, and the raw ResponseBody comes
     * back unconverted.
     */
    @GET("/wakawaka/self-defence-against-fresh-fruit")
    Object selfDefenceAgainstFreshFruit(@Query("fruits") int hearts, Continuation<? super ResponseBody> continuation);


    // USER --------------------------
    @FormUrlEncoded
    @POST("/wakawaka/verify-id-token")
    Object verifyIdToken(
        @Field("idToken") String idToken, Continuation<? super VerifyIdTokenData> continuation);

    @GET("/wakawaka/sign-out")
    Object signOut(Continuation<? super ResponseBody> continuation);

    @Keep
    final class FetchNumHeartsData {

        private final int numHearts;

        public final int getNumHearts() {
            return numHearts;
        }

        public FetchNumHeartsData(int numHearts) {
            this.numHearts = numHearts;
        }
    }

    @Keep
    final class ToggleFavoritesData {

        private final boolean success;

        public final boolean getSuccess() {
            return success;
        }

        public ToggleFavoritesData(boolean success) {
            this.success = success;
        }
    }

    @Keep
    final class FavoritesIdsData {

        private final boolean success;
        private final List<Long> favoritesIds;

        public final boolean getSuccess() {
            return success;
        }

        public final List<Long> getFavoritesIds() {
            return favoritesIds;
        }

        public FavoritesIdsData(boolean success, List<Long> favoritesIds) {
            // A null list is rejected here, so getFavoritesIds never returns null on an object
            // built through this constructor.
            Intrinsics.checkNotNullParameter(favoritesIds, "favoritesIds");
            this.success = success;
            this.favoritesIds = favoritesIds;
        }
    }

    @Keep
    final class ListingData {

        private final List<AudioSound> items;
        private final String after;
        private final String before;

        public final String getBefore() {
            return before;
        }

        public final String getAfter() {
            return after;
        }
        
        public final List<AudioSound> getItems() {
            return items;
        }

        public ListingData(List<AudioSound> items, String after, String before) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
            this.after = after;
            this.before = before;
        }
    }

    @Keep
    final class CategoryListingData {

        private final List<Category> items;

        public final List<Category> getItems() {
            return items;
        }

        public CategoryListingData(List<Category> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
        }
    }

    @Keep
    final class VerifyIdTokenData {

        private final boolean success;
        private final long exp;

        public final boolean getSuccess() {
            return success;
        }

        public final long getExp() {
            return exp;
        }

        public VerifyIdTokenData(boolean success, long exp) {
            this.success = success;
            this.exp = exp;
        }
    }

    public static int initialize() {
        return 0;
    }

}
