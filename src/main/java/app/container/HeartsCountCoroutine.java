/*
 * Runs on the coroutine after a hearts result arrives for HeartsCountObserver. It shows the count
 * in the observer's text view when the result carries one. It then takes a favorite that was
 * waiting in FavoritesViewModel and clears it, and replays addFavorite for it if pendingHearts was
 * set. The invoke and create methods each build a fresh instance carrying the same observer and
 * result, and invokeSuspend does all the work without suspending.
 */
package app.container;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.ResultKt;

import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.favorites.FavoritesViewModel;
import app.audio.paging.Resource;

import com.evbeto.pranksounds.MainActivity;
import com.evbeto.pranksounds.HeartsCountObserver;
import com.evbeto.pranksounds.R;
import com.evbeto.pranksounds.api.AudioSound;
import kotlinx.coroutines.CoroutineScope;

public final class HeartsCountCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HeartsCountObserver hostListener;
    public final Resource heartsResult;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return new HeartsCountCoroutine(hostListener, heartsResult, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null count leaves the text view unchanged, but the pending replay below still runs.
        Number hearts = (Integer) heartsResult.data;
        if (hearts != null) {
            int intValue = hearts.intValue();
            TextView view = hostListener.textHeartsItemCount;
            Intrinsics.checkNotNullExpressionValue(view, "textHeartsItemCount");
            view.setText(String.valueOf(intValue));
        }
        MainActivity activity = hostListener.activity;
        FavoritesViewModel favorites = activity.getFavoritesViewModel();
        AudioSound pendingSound = favorites.pendingSound;
        Integer pendingHearts = favorites.pendingHearts;
        // Both fields are cleared before the replay, so a waiting favorite is attempted once;
        // addFavorite never stores it back.
        favorites.pendingSound = null;
        favorites.pendingHearts = null;
        // Replay depends only on pendingHearts. A null pendingSound still reaches
        // addFavorite, which then does nothing.
        if (pendingHearts != null) {
            NavHostFragment fragment = (NavHostFragment) hostListener.activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            Intrinsics.checkNotNull(fragment);
            NavController controller = fragment.getNavController();
            Intrinsics.checkNotNullExpressionValue(controller, "navHostFragment!!.navController");
            // Mask 4 overrides the false argument. Because (4 & 4) != 0, decrementHearts becomes
            // true, and because (4 & 8) == 0, onSuccess stays NoopAction. So with a count of 0 the
            // replay opens the hearts dialog instead of calling the server.
            FavoritesViewModel.addFavorite(hostListener.activity.getFavoritesViewModel(), pendingSound, controller, false, NoopAction.INSTANCE, 4);
        }
        return Unit.INSTANCE;
    }

    public HeartsCountCoroutine(HeartsCountObserver hostListener, Resource heartsResult, Continuation completion) {
        // Arity 2 matches the (scope, continuation) shape of invoke.
        super(2, completion);
        this.hostListener = hostListener;
        this.heartsResult = heartsResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new HeartsCountCoroutine(hostListener, heartsResult, completion);
    }

    /**
     * Used as the replay's onSuccess; it returns Unit and does nothing, so a successful replay has
     * no follow-up step.
     */
    public static final class NoopAction extends Lambda<Unit> implements Function0<Unit> {
        public static final NoopAction INSTANCE = new NoopAction();

        public NoopAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }
}
