package com.pelnemex.wolfmankiller.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnemex.wolfmankiller.TestSupport;
import com.pelnemex.wolfmankiller.database.WolfManKillDataBase;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the screens the way a user taps them.
 */
class ScreenTestSupport {
    private static final List<ActivityController<?>> sStarted = new ArrayList<>();

    /**
     * Closes the screens a test opened, as leaving the app does, so their speech stops.
     */
    static void destroyAll() {
        for (ActivityController<?> controller : sStarted) {
            controller.pause().stop().destroy();
        }
        sStarted.clear();
    }

    /**
     * Builds the activity the app started last, once a started intent for it is there.
     */
    static <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
        TestSupport.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        sStarted.add(controller);
        T activity = controller.get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lays out a grid so its cells exist, then taps the cell at position.
     */
    static void clickCell(RecyclerView grid, int position) {
        View cell = cell(grid, position);
        cell.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View cell(RecyclerView grid, int position) {
        ShadowLooper.idleMainLooper();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Stores a dealt game with these roles, seat 1 first, and starts the game screen for it as the
     * card dealing does.
     */
    static GameProgressActivity startGame(final int... roles) throws Exception {
        final WolfManKillDataBase db = WolfManKillDataBase.getInstance();
        TestSupport.idleUntil(() -> TestSupport.onPool(() -> db.getRoleDao().getAllRole().size()) == 8);
        final int gameId = TestSupport.onPool(() -> {
            int id = db.getGameProcessDao().getMaxGameId() + 1;
            for (int i = 0; i < roles.length; i++) {
                TestSupport.seat(db, id, i + 1, roles[i], "P" + (i + 1));
            }
            return id;
        });
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GameProgressActivity.startGame(home, gameId);
        final GameProgressActivity game = next(home, GameProgressActivity.class);
        TestSupport.idleUntil(() -> game.mAdapter != null);
        return game;
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

}
