/*
 * Retries the favorites load by reading the current Listing from the favorites view model's
 * soundResult and invoking its retry action.
 */
package app.scroll;

import app.audio.paging.Listing;

import com.evbeto.pranksounds.fragments.FavoritesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

  public final class FavoritesRetryAction extends Lambda<Unit> implements Function0<Unit> {
        public final FavoritesFragment fragment;

       public Unit invoke() {
           FavoritesFragment favoritesFragment = this.fragment;
           Listing listing = favoritesFragment.getFavoritesViewModel().soundResult.getValue();
           // Before any Listing has been published, getValue returns null and the action does
           // nothing.
           if (listing != null) {
              Function0 retry = listing.retry;
             if (retry != null) {
                 retry.invoke();
             }
           }
           return Unit.INSTANCE;
       }

        public FavoritesRetryAction(FavoritesFragment fragment){
            super(0);
            this.fragment = fragment;
        }
    }
