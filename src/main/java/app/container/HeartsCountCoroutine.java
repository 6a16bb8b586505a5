package app.container;

import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.favorites.FavoritesViewModel;
import app.audio.paging.Resource;

import com.evbeto.pranksounds.MainActivity;
import com.evbeto.pranksounds.HeartsCountObserver;
import com.evbeto.pranksounds.R;
import com.evbeto.pranksounds.api.AudioSound;

import d.f.b.c.a;

import l.a.y;

/**
 * Coroutine body that shows the loaded heart count, then replays a pending play request at most
 * once.
 */
public final class HeartsCountCoroutine extends p.o.j.a.h implements p.q.a.p_2<y, p.o.d_2<? super p.l_2>, Object> {
    public final HeartsCountObserver hostListener;
    public final Resource heartsResult;

    @Override
    public final Object e(y scope, p.o.d_2<? super p.l_2> completion) {
        p.q.b.j.e(completion, "completion");
        return new HeartsCountCoroutine(hostListener, heartsResult, completion).h(p.l_2.a);
    }

    @Override
    public final Object h(Object result) {
        a.D0(result);
        Number hearts = (Integer) heartsResult.data;
        // A result without data leaves the shown count as it was.
        if (hearts != null) {
            int intValue = hearts.intValue();
            TextView view = hostListener.textHeartsItemCount;
            p.q.b.j.d(view, "textHeartsItemCount");
            view.setText(String.valueOf(intValue));
        }
        MainActivity activity = hostListener.activity;
        FavoritesViewModel favorites = activity.getFavoritesViewModel();
        AudioSound pendingSound = favorites.pendingSound;
        Integer pendingHearts = favorites.pendingHearts;
        // Pending values are cleared before they are used, so a later run cannot replay the same
        // request.
        favorites.pendingSound = null;
        favorites.pendingHearts = null;
        // Replay depends only on pendingHearts. A null pendingSound still reaches
        // addFavorite, which then does nothing.
        if (pendingHearts != null) {
            NavHostFragment fragment = (NavHostFragment) hostListener.activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            p.q.b.j.c(fragment);
            NavController controller = fragment.getNavController();
            p.q.b.j.d(controller, "navHostFragment!!.navController");
            // Mask 4 turns the false passed here into true. Bit 8 is clear, so NoopAction is kept.
            FavoritesViewModel.addFavorite(hostListener.activity.getFavoritesViewModel(), pendingSound, controller, false, NoopAction.INSTANCE, 4);
        }
        return p.l_2.a;
    }

    public HeartsCountCoroutine(HeartsCountObserver hostListener, Resource heartsResult, p.o.d_2 completion) {
        super(2, completion);
        this.hostListener = hostListener;
        this.heartsResult = heartsResult;
    }

    @Override
    public final p.o.d_2<p.l_2> a(Object value, p.o.d_2<?> completion) {
        p.q.b.j.e(completion, "completion");
        return (p.o.d_2<p.l_2>) (p.o.d_2) new HeartsCountCoroutine(hostListener, heartsResult, completion);
    }

    public static final class NoopAction extends p.q.b.k implements p.q.a.a<p.l_2> {
        public static final NoopAction INSTANCE = new NoopAction();

        public NoopAction() {
            super(0);
        }

        @Override
        public p.l_2 a() {
            return p.l_2.a;
        }
    }
}
