/*
 * Loads audio sounds page by page from the server for one query and an optional category, keyed by
 * string page tokens. The first page is fetched synchronously with key "1". Later pages are
 * fetched asynchronously through ListingCallback, using the after key of the previous page, and
 * earlier pages are never loaded. Each load posts RUNNING, then SUCCESS or FAILED, to the LiveData
 * fields. A failed load stores a function in retryAction that repeats the same request, and a
 * success clears it.
 */
package app.audio.paging;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.api.ServerApi;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SoundPagingDataSource extends PageKeyedDataSource<String, AudioSound> {
    public final ServerApi serverApi;
    public final String query;
    public final Executor retryExecutor;
    public final Long categoryId;
    /**
     * Holds the last failed load as a function that re-runs it, or null after a success. Each
     * failure replaces it, so only the most recent failure can be retried.
     */
    public Function0<?> retryAction;
    public final MutableLiveData<NetworkState> initialState;
    /**
     * Updated by every load, first and later pages alike, so observers see the latest load's
     * state.
     */
    public final MutableLiveData<NetworkState> networkStateLive;

        public void loadInitial(final LoadInitialParams<String> params, final LoadInitialCallback<String, AudioSound> callback) {
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(callback, "callback");
            // categoryId may be null. Page key "1" selects the first page, sized by
            // requestedLoadSize.
            Call<ServerApi.ListingData> call = this.serverApi.getAudioList(categoryId,this.query,"1",params.requestedLoadSize);
            // postValue works from any thread, which matters because execute below blocks the
            // calling thread.
            this.initialState.postValue( NetworkState.RUNNING);
           this.networkStateLive.postValue( NetworkState.RUNNING);

            try {
                // Blocks until the reply arrives. A connection problem surfaces as IOException and
                // is caught below.
                Response<ServerApi.ListingData> response  = call.execute();
                // An error status fails like a lost connection: FAILED and a retry, no page.
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                 ServerApi.ListingData data = (ServerApi.ListingData)(response.body());
                List loaded = data != null ? data.getItems() :null;
                // A missing body or item list gives an empty page rather than a failure.
                List items = loaded != null ? loaded : EmptyList.INSTANCE;
                this.retryAction = (Function0)null;
                this.initialState.postValue( NetworkState.SUCCESS);
                this.networkStateLive.postValue( NetworkState.SUCCESS);
                // before and after become the page keys. With a null body both are null, which
                // leaves no next page to load.
                callback.onResult(items, data != null ? data.getBefore() :null, data != null ? data.getAfter() :null);
            } catch (IOException e) {
                // The callback is not called on failure, so the list stays without data until
                // retryAction re-runs loadInitial with the same params and callback.
                this.retryAction = (Function0)(new RetryInitial(params, callback));
                NetworkState error = NetworkState.Companion.failed("Network error");
                this.initialState.postValue( error );
                this.networkStateLive.postValue( error );
            }

        }

        /**
         * Does nothing, so no page is ever loaded ahead of the first one.
         */
        public void loadBefore(LoadParams params, LoadCallback callback) {
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(callback, "callback");
        }

        public void loadAfter(final LoadParams params, final LoadCallback callback) {
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(callback, "callback");
           // Only networkStateLive changes for later pages; initialState keeps the first page's
           // result.
           this.networkStateLive.postValue( NetworkState.RUNNING);
            // params.key is the after token from the previous page. enqueue returns at once, and
            // the reply lands in ListingCallback.
            this.serverApi.getAudioList(categoryId,query, (String)params.key,params.requestedLoadSize).enqueue((Callback)(new ListingCallback(this, params, callback)));
        }

        public SoundPagingDataSource(ServerApi serverApi, String query, Executor retryExecutor, Long categoryId) {
            super();
            Intrinsics.checkNotNullParameter(serverApi, "serverApi");
            Intrinsics.checkNotNullParameter(query, "query");
            Intrinsics.checkNotNullParameter(retryExecutor, "retryExecutor");
            this.serverApi = serverApi;
            this.query = query;
            this.retryExecutor = retryExecutor;
            this.categoryId = categoryId;
            this.initialState = new MutableLiveData<>();
            this.networkStateLive = new MutableLiveData<>();
        }

    /**
     * Keeps one later-page request's params and callback so that a retry repeats exactly the same
     * key and size.
     */
    public static final class ListingCallback implements Callback<ServerApi.ListingData> {
          public final SoundPagingDataSource dataSource;
          public final PageKeyedDataSource.LoadParams params;
          public final PageKeyedDataSource.LoadCallback callback;

        public void onResponse(Call<ServerApi.ListingData> call, Response<ServerApi.ListingData> response) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            // Success depends only on the HTTP status; a missing body or item list becomes an
            // empty page.
            if (response.isSuccessful()) {
                List items,items1;
               ServerApi.ListingData data = (ServerApi.ListingData)(response.body());
                if ((items=(data != null ? data.getItems() : null)) == null) {
                     items1 = EmptyList.INSTANCE;
                } else {
                    items1 = items;
                }

                this.dataSource.retryAction = (Function0)null;
                this.callback.onResult(items1, (data != null ? data.getAfter() :null));
                this.dataSource.networkStateLive.postValue( NetworkState.SUCCESS);
            } else {
                // An error status, like a transport failure, stores a retry and posts FAILED
                // without calling the callback, so the page stays pending.
                this.dataSource.retryAction = (Function0)(new RetryOnEmpty());
                this.dataSource.networkStateLive.postValue( NetworkState.Companion.failed("Network error"));
            }

        }

        public void onFailure(Call<ServerApi.ListingData> call, Throwable t) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(t, "t");
            this.dataSource.retryAction = (Function0)(new RetryOnFailure());
            this.dataSource.networkStateLive.postValue( NetworkState.Companion.failed("Network error"));
        }

            public ListingCallback(SoundPagingDataSource dataSource, LoadParams params, LoadCallback callback) {
                this.dataSource = dataSource;
                this.params = params;
                this.callback = callback;
            }

            /**
             * Re-issues the same page load through loadAfter, which posts RUNNING again and
             * enqueues a new call.
             */
            public final class RetryOnFailure extends Lambda<Unit> implements Function0<Unit> {

                public Unit invoke() {
                   ListingCallback that = ListingCallback.this;
                    SoundPagingDataSource dataSource = ListingCallback.this.dataSource;

                    dataSource.loadAfter( that.params, that.callback);
                   return Unit.INSTANCE;
                }

               public RetryOnFailure(){
                    super(0);
               }
            }

           /**
            * Behaves exactly like RetryOnFailure, but it is installed for replies with an error
            * status.
            */
           public final class RetryOnEmpty extends Lambda<Unit> implements Function0<Unit> {

                public Unit invoke() {
                   ListingCallback that = ListingCallback.this;
                    SoundPagingDataSource dataSource =ListingCallback.this.dataSource;
                    dataSource.loadAfter( that.params, that.callback);
                    return Unit.INSTANCE;
                }

                public RetryOnEmpty() {
                    super(0);
                }
            }
        }
     /**
      * As an inner class, invoke reaches the owning data source and re-runs loadInitial, which
      * blocks whatever thread calls it.
      */
     final  class RetryInitial extends Lambda<Unit> implements Function0<Unit> {
             private final LoadInitialParams<String> params;
             private final LoadInitialCallback<String, AudioSound> callback;

             public RetryInitial(LoadInitialParams<String> params, LoadInitialCallback<String, AudioSound> callback){
                 super(0);
                 this.params = params;
                 this.callback = callback;
             }

            public Unit invoke() {
                SoundPagingDataSource.this.loadInitial(params, callback);
                return Unit.INSTANCE;
            }
       }
    }
