/*
 * Drives the home, role-setup and card-dealing screens under Robolectric, building each screen
 * from the intent the previous one recorded, through ScreenTestSupport.next. It checks the
 * kill-type toggle, the role counters loaded from the stored six-player set, and a two-seat deal
 * that refuses a repeated name while the app's short pool is blocked. The dealt game is then read
 * back from the database through TestSupport.onPool, because Room queries may not run on the main
 * thread.
 */
package com.pelnemex.wolfmankiller.ui.activity;

import static com.pelnemex.wolfmankiller.ui.activity.ScreenTestSupport.click;
import static com.pelnemex.wolfmankiller.ui.activity.ScreenTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.TestSupport;
import com.pelnemex.wolfmankiller.database.WolfManKillDataBase;
import com.pelnemex.wolfmankiller.database.bean.GameProcess;
import com.pelnemex.wolfmankiller.database.bean.GameRoleSet;
import com.pelnemex.wolfmankiller.mgr.SettingManager;
import com.pelnemex.wolfmankiller.ui.adapter.GameRoleAdapter;
import com.pelnemex.wolfmankiller.util.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class HomeAndDealingTest {

    @After
    public void tearDown() throws Exception {
        ScreenTestSupport.destroyAll();
        TestSupport.finish();
    }

    @Test
    public void killModelIconTogglesTypeAndTellsRule() {
        // A fixed start, so the first tap goes to KILL_PART and the second goes back.
        SettingManager.getInstance().setKillType(Constant.KillType.KILL_ALL);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.iv_kill_type));
        assertEquals(Constant.KillType.KILL_PART, SettingManager.getInstance().getKillType());
        // The home icon follows the type, and switching to kill-part shows a dialog that explains
        // that rule.
        assertEquals(R.mipmap.kill_model_unselect, home.mBinding.getModel().getHomeIcon());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals(home.getString(R.string.dialog_kill_part_content), content.getText().toString());

        click(home.findViewById(R.id.iv_kill_type));
        assertEquals(Constant.KillType.KILL_ALL, SettingManager.getInstance().getKillType());
        assertEquals(R.mipmap.kill_model_selected, home.mBinding.getModel().getHomeIcon());
    }

    private StartGameActivity openSetup(int buttonId) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(buttonId));
        final StartGameActivity setup = next(home, StartGameActivity.class);
        // The setup screen's adapter is set later, so the main looper runs until it exists.
        TestSupport.idleUntil(() -> setup.mAdapter != null);
        return setup;
    }

    /**
     * Taps a button inside one grid cell, then idles so the counts and summary refresh.
     */
    private static void tap(RecyclerView grid, int position, int viewId) {
        ScreenTestSupport.cell(grid, position).findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void roleSetupStartsFromStoredSetAndCounts() throws Exception {
        StartGameActivity setup = openSetup(R.id.btn_six);
        // The six-player set: 2 wolves, 2 villagers, a seer and a guard.
        assertEquals("6人", ScreenTestSupport.text(setup, R.id.tv_player_count));
        assertEquals("狼人:2,村民:2,预言家:1,守卫:1", ScreenTestSupport.text(setup, R.id.tv_player_detail));

        RecyclerView grid = setup.mBinding.gvGameRole;
        tap(grid, 2, R.id.iv_add);          // seer is a god role: stays at 1
        tap(grid, 0, R.id.iv_add);          // a third wolf
        tap(grid, 6, R.id.iv_sub);          // cupid at 0 stays at 0
        tap(grid, 5, R.id.iv_sub);          // guard 1 -> 0
        // Counts: 2+2+1+1 = 6 before and 3+2+1 = 6 after, and a role at zero drops out of the
        // detail text.
        assertEquals("6人", ScreenTestSupport.text(setup, R.id.tv_player_count));
        assertEquals("狼人:3,村民:2,预言家:1", ScreenTestSupport.text(setup, R.id.tv_player_detail));
    }

    @Test
    public void dealingRefusesRepeatedNameAndStartsGame() throws Exception {
        StartGameActivity setup = openSetup(R.id.btn_custom);
        RecyclerView grid = setup.mBinding.gvGameRole;
        // The custom set has no wolves or villagers here, so two taps give a two-seat game of one
        // wolf and one villager.
        tap(grid, 0, R.id.iv_add);
        tap(grid, 1, R.id.iv_add);
        assertEquals("狼人:1,村民:1", ScreenTestSupport.text(setup, R.id.tv_player_detail));
        click(setup.findViewById(R.id.btn_start));
        final ChoiceRoleActivity dealing = next(setup, ChoiceRoleActivity.class);

        // Every pool thread stays busy across Ann's card and OK taps, as on a slow phone.
        CountDownLatch slowPool = new CountDownLatch(1);
        // Queues one blocking task per maximum pool size, each waiting on the latch, so pool work
        // from the dealing taps cannot run until countDown; the screen must still flip the card
        // and move to seat 2.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadManager.getShortPool();
        for (int i = 0; i < pool.getMaximumPoolSize(); i++) {
            pool.execute(() -> {
                try {
                    slowPool.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        deal(dealing, "Ann");
        assertEquals(dealing.getString(R.string.dialog_ok), ScreenTestSupport.text(dealing, R.id.btn_sure));
        click(dealing.findViewById(R.id.btn_sure));
        assertEquals("2号", ScreenTestSupport.text(dealing, R.id.tv_player_index));
        slowPool.countDown();

        // A name that differs from Ann only by spaces is refused and the card stays face down; Bob
        // then takes seat 2.
        deal(dealing, "A n n");
        assertEquals(dealing.getString(R.string.choice_role_name_same), ShadowToast.getTextOfLatestToast());
        assertTrue(dealing.mBinding.getModel().isCardBack());
        deal(dealing, "Bob");
        click(dealing.findViewById(R.id.btn_sure));
        // OK on the last seat starts the game and closes the dealing screen.
        GameProgressActivity game = next(dealing, GameProgressActivity.class);
        assertTrue(dealing.isFinishing());

        // The game's id comes from the start intent's extra, or -1 if it is absent.
        final int gameId = game.getIntent().getIntExtra("game_id_key", -1);
        final WolfManKillDataBase db = WolfManKillDataBase.getInstance();
        List<GameProcess> seats = TestSupport.onPool(() -> db.getGameProcessDao().getGameProcessList(gameId));
        assertEquals(2, seats.size());
        assertEquals("Ann", seats.get(0).getPlayerName());
        assertEquals("Bob", seats.get(1).getPlayerName());
        // Seat indexes count from 1 in dealing order.
        assertEquals(1, seats.get(0).getPlayerIndex());
        assertEquals(2, seats.get(1).getPlayerIndex());
        // Checks the two dealt roles without fixing which seat drew which.
        assertEquals(1, seats.get(0).getRoleType() + seats.get(1).getRoleType());
        // The seat's player id leads back to Bob's stored player row.
        assertEquals("Bob", TestSupport.onPool(() -> db.getPlayerInfoDao().getPlayerInfo(seats.get(1).getPlayerId())).getPlayerName());
        // Starting the game also stored the custom role counts.
        GameRoleSet stored = TestSupport.onPool(() -> db.getGameRoleSetDao().getGameRoleSetByType(Constant.GamePeopleNumSet.CUSTOM_PLAYER));
        assertEquals(1, stored.getWolfManCount());
        assertEquals(1, stored.getVillagerCount());
    }

    /**
     * Idles first so earlier posted work settles, then types the name and taps the card back,
     * which reveals the role unless the name is refused.
     */
    private static void deal(ChoiceRoleActivity dealing, String name) {
        ShadowLooper.idleMainLooper();
        ((TextView) dealing.findViewById(R.id.et_player_name)).setText(name);
        click(dealing.findViewById(R.id.iv_card_back));
    }
}
