/*
 * Plays whole games on GameProgressActivity under Robolectric: startGame deals the given roles to
 * seats in order, and seat() takes one night turn by turning the card, optionally picking a cell
 * and confirming. In these games a night with a witch goes round the table twice and she uses her
 * potions on her second turn, so the number of seat() calls before day depends on the roles.
 * Potions are dragged with hand-built touch events, and the tests check day texts, toasts, spoken
 * text, winner dialogs and the god-mode steps.
 */
package com.pelnemex.wolfmankiller.ui.activity;

import static com.pelnemex.wolfmankiller.ui.activity.ScreenTestSupport.click;
import static com.pelnemex.wolfmankiller.ui.activity.ScreenTestSupport.clickCell;
import static com.pelnemex.wolfmankiller.ui.activity.ScreenTestSupport.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.TestSupport;
import com.pelnemex.wolfmankiller.databinding.LayoutNightControlBinding;
import com.pelnemex.wolfmankiller.mgr.SettingManager;
import com.pelnemex.wolfmankiller.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameProgressTest {
    private static final int WOLF = Constant.playerRole.WOLF_MAN;
    private static final int VILLAGER = Constant.playerRole.VILLAGE;
    private static final int SEER = Constant.playerRole.SEER;
    private static final int WITCH = Constant.playerRole.WITCH;
    private static final int FOOL = Constant.playerRole.FOOL;

    @Before
    public void setUp() {
        // Each test starts from KILL_ALL so the end-of-game rule does not depend on test order;
        // killPartEndsWhenTheGodsAreGone switches it.
        SettingManager.getInstance().setKillType(Constant.KillType.KILL_ALL);
    }

    @After
    public void tearDown() throws Exception {
        // Screens are destroyed first, so their timers and speech stop before the pool is drained
        // and the singletons are cleared.
        ScreenTestSupport.destroyAll();
        TestSupport.finish();
    }

    /**
     * One seat's turn: turn the card, pick the cell at target (-1 picks none), confirm.
     */
    private static void seat(GameProgressActivity game, int target) {
        // btnToControl turns the seat's card to its control panel, a cell click is that seat's
        // choice, and btnControlOver ends the turn, passing to the next seat or, after the night's
        // last turn, to the day.
        click(game.mBinding.layoutIncludeNightBack.btnToControl);
        if (target >= 0) {
            clickCell(game.mBinding.layoutIncludeNightControl.rvPlayerGrid, target);
        }
        click(game.mBinding.layoutIncludeNightControl.btnControlOver);
    }

    private static void dragPotion(GameProgressActivity game, View potion, int target) {
        // Calls the activity's own touch listener field directly instead of dispatching a touch.
        drag(game.listener, potion, game.mBinding.layoutIncludeNightControl.rvPlayerGrid, target);
    }

    /**
     * Drags a potion icon onto the middle of the cell at target as a finger does: the events' x
     * and y count from the icon, their raw x and y from the screen.
     */
    private static void drag(View.OnTouchListener listener, View potion, RecyclerView grid, int target) {
        // Layout and idling place the cells first; findViewHolderForAdapterPosition has no holder
        // for a cell that is not laid out, so the target must be in view.
        grid.requestLayout();
        ShadowLooper.idleMainLooper();
        View cell = grid.findViewHolderForAdapterPosition(target).itemView;
        int[] icon = new int[2];
        int[] place = new int[2];
        potion.getLocationOnScreen(icon);
        cell.getLocationOnScreen(place);
        // Both events are built with screen coordinates, which become their raw x and y;
        // offsetLocation then moves only x and y by the icon's origin. With the icon at (100,
        // 800), the down event has x=5, y=5 and raw (105, 805), and the up event's x and y are the
        // cell centre less (100, 800).
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, icon[0] + 5, icon[1] + 5, 0);
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, place[0] + cell.getWidth() / 2, place[1] + cell.getHeight() / 2, 0);
        down.offsetLocation(-icon[0], -icon[1]);
        up.offsetLocation(-icon[0], -icon[1]);
        listener.onTouch(potion, down);
        listener.onTouch(potion, up);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lays a grid out in the screen and scrolls its first row out of sight.
     */
    private static void scrollFirstRowAway(RecyclerView grid) {
        grid.requestLayout();
        ShadowLooper.idleMainLooper();
        // Scrolling one row's height plus a pixel takes the whole first row out of sight; the
        // first child is then position 4, since the grid shows four cells per row.
        grid.scrollBy(0, grid.getChildAt(0).getHeight() + 1);
        assertEquals(4, grid.getChildAdapterPosition(grid.getChildAt(0)));
    }

    private static String dayText(GameProgressActivity game) {
        return game.mBinding.layoutIncludeStartWhite.tvDeadText.getText().toString();
    }

    @Test
    public void normalNightWithWolfVoteSeerCheckAndAntidoteIsSafe() throws Exception {
        GameProgressActivity game = startGame(WOLF, VILLAGER, SEER, WITCH);
        seat(game, 1);                                  // the wolf picks seat 2
        seat(game, -1);
        // The seer's turn is taken by hand so the check result, seat 1 as the wolf, can be read
        // before confirming.
        click(game.mBinding.layoutIncludeNightBack.btnToControl);
        clickCell(game.mBinding.layoutIncludeNightControl.rvPlayerGrid, 0);
        assertEquals("1号(P1)的身份是狼人", game.mBinding.layoutIncludeNightControl.tvPlayerSkill.getText().toString());
        click(game.mBinding.layoutIncludeNightControl.btnControlOver);
        seat(game, -1);                                 // the witch waits for her second pass
        // Second round: seats 1 to 3 pass again before the witch's second turn opens below.
        seat(game, -1);
        seat(game, -1);
        seat(game, -1);
        click(game.mBinding.layoutIncludeNightBack.btnToControl);
        LayoutNightControlBinding control = game.mBinding.layoutIncludeNightControl;
        dragPotion(game, control.ivAntidote, 3);        // never on herself
        assertEquals(game.getString(R.string.witch_can_not_save_self), ShadowToast.getTextOfLatestToast());
        // A refused drop leaves the antidote unspent and its icon visible.
        assertEquals(View.VISIBLE, control.ivAntidote.getVisibility());
        // Seat 2 was the wolves' pick; saving it spends the antidote and hides the icon.
        dragPotion(game, control.ivAntidote, 1);
        assertEquals(View.INVISIBLE, control.ivAntidote.getVisibility());
        click(control.btnControlOver);

        // Ending the witch's turn, the night's last, turns the model to day with no deaths, shows
        // the day panel and speaks the day tips.
        assertFalse(game.mViewModel.getModel().getValue().isNight());
        assertEquals(game.getString(R.string.safe_night), dayText(game));
        assertEquals(View.VISIBLE, game.mBinding.layoutIncludeStartWhite.getRoot().getVisibility());
        assertEquals(game.getString(R.string.speak_white_day_tips), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void wolfVictimDiesWithoutAntidoteAndSeerSkipIsRefused() throws Exception {
        // With no witch the night is one round, and the wolves' victim, seat 2, dies.
        GameProgressActivity game = startGame(WOLF, VILLAGER, SEER, VILLAGER);
        seat(game, 1);
        seat(game, -1);
        seat(game, -1);                                 // the seer may not skip
        assertEquals(game.getString(R.string.can_not_give_up), ShadowToast.getTextOfLatestToast());
        // After the refusal the seer's panel is still open, so the check is picked and confirmed
        // directly.
        clickCell(game.mBinding.layoutIncludeNightControl.rvPlayerGrid, 3);
        click(game.mBinding.layoutIncludeNightControl.btnControlOver);
        seat(game, -1);
        assertEquals("昨晚死亡的是：2号(P2)", dayText(game));
    }

    /**
     * One skipped turn per seat gives a night with no kills; the callers' role lists hold no
     * witch, so one round reaches the day.
     */
    private static GameProgressActivity safeDay(int... roles) throws Exception {
        GameProgressActivity game = startGame(roles);
        for (int i = 0; i < roles.length; i++) {
            seat(game, -1);
        }
        return game;
    }

    private static void voteOut(GameProgressActivity game, int position) {
        click(game.mBinding.layoutIncludeStartWhite.btnStartOut);
        if (position >= 0) {
            clickCell(game.mBinding.layoutIncludeOutShoot.rvPlayerGridOut, position);
        }
        click(game.mBinding.layoutIncludeOutShoot.btnSureOut);
    }

    @Test
    public void votingOutTheLastWolfEndsGameWithWinnerDialog() throws Exception {
        GameProgressActivity game = safeDay(VILLAGER, WOLF, FOOL);
        voteOut(game, 2);                               // the fool is only revealed
        assertEquals("3号(P3)是白痴，翻牌后留在场上", game.mBinding.layoutIncludeOutResult.tvPlayerOutText.getText().toString());
        // Three skipped turns give a second safe night; voting out seat 2, the only wolf, then
        // ends the game, and confirming the dialog closes the screen.
        click(game.mBinding.layoutIncludeOutResult.btnStartNight);
        seat(game, -1);
        seat(game, -1);
        seat(game, -1);
        voteOut(game, 1);
        ShadowLooper.idleMainLooper();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("游戏结束，好人胜利", content.getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(game.isFinishing());
    }

    @Test
    public void godModeStepsThroughWolvesAndSeerToTheClockSummary() throws Exception {
        GameProgressActivity game = startGame(WOLF, VILLAGER, VILLAGER, SEER);
        // First night by card: the wolves kill seat 2 and the seer checks seat 1; the day vote
        // then removes nobody.
        seat(game, 1);
        seat(game, -1);
        seat(game, -1);
        seat(game, 0);
        voteOut(game, -1);
        // From the second night a choice panel is shown. In god mode every role's step uses the
        // single god grid and btnGodNext, whose label names the current step; its adapter is set
        // later, so the looper runs until it exists.
        click(game.mBinding.layoutIncludeOutResult.btnStartNight);
        assertEquals(View.VISIBLE, game.mBinding.layoutIncludeChoiceModel.getRoot().getVisibility());
        click(game.mBinding.layoutIncludeChoiceModel.btnGodModel);
        TestSupport.idleUntil(() -> game.mGodAdapter != null);
        assertEquals(game.getString(R.string.gaming_god_model_wolf_man_sure), game.mBinding.layoutIncludeGodModel.btnGodNext.getText().toString());

        // The wolves pick seat 3; the seer, still alive, must then check someone.
        clickCell(game.mBinding.layoutIncludeGodModel.rvGodGrid, 2);
        click(game.mBinding.layoutIncludeGodModel.btnGodNext);
        assertEquals(game.getString(R.string.gaming_god_model_seer_sure), game.mBinding.layoutIncludeGodModel.btnGodNext.getText().toString());
        click(game.mBinding.layoutIncludeGodModel.btnGodNext);   // a living seer may not skip
        assertEquals(game.getString(R.string.can_not_give_up), ShadowToast.getTextOfLatestToast());
        clickCell(game.mBinding.layoutIncludeGodModel.rvGodGrid, 0);
        click(game.mBinding.layoutIncludeGodModel.btnGodNext);

        // The day panel lists the night's deaths and a summary of each role's act; tapping the
        // clock icon swaps the timer for that summary.
        assertEquals("昨晚死亡的是：3号(P3)", dayText(game));
        String summary = game.mBinding.layoutIncludeStartWhite.tvProgress.getText().toString();
        assertTrue(summary, summary.contains("狼人击杀了3号，3号是村民"));
        assertTrue(summary, summary.contains("预言家查验了1号，1号是狼人"));
        click(game.mBinding.layoutIncludeStartWhite.ivTime);
        assertEquals(View.VISIBLE, game.mBinding.layoutIncludeStartWhite.tvProgress.getVisibility());
        assertEquals(View.GONE, game.mBinding.layoutIncludeStartWhite.tvTime.getVisibility());
    }

    @Test
    public void speakingTimerCountsDownPausesAndResets() throws Exception {
        GameProgressActivity game = safeDay(WOLF, VILLAGER, VILLAGER);
        TextView time = game.mBinding.layoutIncludeStartWhite.tvTime;
        TextView button = game.mBinding.layoutIncludeStartWhite.btnStartTimer;
        assertEquals("02:00:00", time.getText().toString());
        click(button);
        assertEquals(game.getString(R.string.gaming_timer_pause), button.getText().toString());
        // The timer counts in real time and updates through the main looper, so the test sleeps
        // and then idles to let the display catch up.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        String running = time.getText().toString();
        assertTrue(running, running.startsWith("01:59:"));
        click(button);
        assertEquals(game.getString(R.string.gaming_timer_resume), button.getText().toString());
        // While paused, a further 200 ms and an idle leave the text unchanged; reset restores the
        // start value and label.
        String paused = time.getText().toString();
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(paused, time.getText().toString());
        click(game.mBinding.layoutIncludeStartWhite.btnResetTimer);
        assertEquals("02:00:00", time.getText().toString());
        assertEquals(game.getString(R.string.gaming_timer_start), button.getText().toString());

        click(button);                                  // still running when the screen closes
        ScreenTestSupport.destroyAll();
        // The short wait lets a tick already under way finish; nowTime, read straight from the
        // field, must then stay fixed across another 200 ms once the screen is gone.
        Thread.sleep(100);
        int closedAt = game.nowTime;
        Thread.sleep(200);
        assertEquals(closedAt, game.nowTime);
    }

    @Test
    public void nightVoiceChainReachesWolfPromptAndStopsWithScreen() throws Exception {
        GameProgressActivity game = startGame(WOLF, VILLAGER, VILLAGER);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Robolectric's TextToSpeech reports each utterance done at once, which drives the chain.
        assertTrue(shadowOf(tts).getSpokenTextList().contains(game.getString(R.string.speak_start_game_night)));
        String wolfPrompt = game.getString(R.string.speak_start_game_night_wolf_man);
        // The voice chain moves on through posted steps, so the looper is idled until the wolf
        // prompt is spoken; "5" has been spoken by then.
        TestSupport.idleUntil(() -> shadowOf(tts).getSpokenTextList().contains(wolfPrompt));
        assertTrue(shadowOf(tts).getSpokenTextList().contains("5"));

        // The voice icon speaks a role text for the current turn, here the wolf's; destroying the
        // screen must then stop speech.
        click(game.findViewById(R.id.iv_voice));
        assertTrue(shadowOf(tts).getSpokenTextList().contains("你的身份是狼人"));
        ScreenTestSupport.destroyAll();
        assertTrue(shadowOf(tts).isStopped());
    }

    private static final int HUNTER = Constant.playerRole.HUNTER;
    private static final int GUARD = Constant.playerRole.GUARD;
    private static final int CUPID = Constant.playerRole.CUPID;

    /**
     * Idles so a posted dialog is shown, then reads its content text.
     */
    private static String winner() {
        ShadowLooper.idleMainLooper();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void guardAndAntidoteOnTheSameVictimCancelOutButPoisonStillKills() throws Exception {
        // Runs two games in one test, antidote then poison; the first screen stays open until
        // tearDown destroys both.
        for (boolean poison : new boolean[]{false, true}) {
            GameProgressActivity game = startGame(WOLF, GUARD, WITCH, VILLAGER);
            seat(game, 3);                              // wolves and guard both pick seat 4
            seat(game, 3);
            // Seats 3 and 4 finish the first round, and seats 1 and 2 start the second before the
            // witch turns her card.
            for (int i = 0; i < 4; i++) {
                seat(game, -1);
            }
            click(game.mBinding.layoutIncludeNightBack.btnToControl);
            LayoutNightControlBinding control = game.mBinding.layoutIncludeNightControl;
            // Guard and antidote on the same victim do not save it, and poison kills it, so seat 4
            // dies either way once seat 4's last turn ends the night.
            dragPotion(game, poison ? control.ivPoison : control.ivAntidote, 3);
            click(control.btnControlOver);
            seat(game, -1);
            assertEquals("昨晚死亡的是：4号(P4)", dayText(game));
        }
    }

    @Test
    public void potionsLandOnTheCellUnderTheFingerInScrolledGrids() throws Exception {
        // Sixteen seats fill four rows of four, so the first row can scroll away: seat 1 is the
        // wolf, seat 2 the witch, the rest villagers.
        int[] roles = new int[16];
        java.util.Arrays.fill(roles, VILLAGER);
        roles[0] = WOLF;
        roles[1] = WITCH;
        GameProgressActivity game = startGame(roles);
        // Seventeen skipped turns: the whole first round and seat 1's second turn, reaching the
        // witch's second turn at seat 2.
        for (int i = 0; i < 17; i++) {
            seat(game, -1);
        }
        LayoutNightControlBinding control = game.mBinding.layoutIncludeNightControl;
        click(game.mBinding.layoutIncludeNightBack.btnToControl);
        scrollFirstRowAway(control.rvPlayerGrid);
        // With the first row scrolled away, the drop must still land on position 13, seat 14,
        // whose result then names the poison; fourteen more turns, seats 3 to 16, end the night.
        dragPotion(game, control.ivPoison, 13);
        assertEquals(game.getString(R.string.witch_skill_use_poison), game.mViewModel.getAdapterList().get(13).getResult());
        click(control.btnControlOver);
        for (int i = 0; i < 14; i++) {
            seat(game, -1);
        }
        assertEquals("昨晚死亡的是：14号(P14)", dayText(game));

        voteOut(game, -1);
        click(game.mBinding.layoutIncludeOutResult.btnStartNight);
        click(game.mBinding.layoutIncludeChoiceModel.btnGodModel);
        TestSupport.idleUntil(() -> game.mGodAdapter != null);
        RecyclerView godGrid = game.mBinding.layoutIncludeGodModel.rvGodGrid;
        // In god mode the wolves pick position 12, seat 13; the next step offers the antidote,
        // dragged through the god-mode listener onto that cell after scrolling.
        clickCell(godGrid, 12);
        click(game.mBinding.layoutIncludeGodModel.btnGodNext);
        scrollFirstRowAway(godGrid);
        drag(game.mGodModelListener, game.mBinding.layoutIncludeGodModel.ivGodAntidote, godGrid, 12);
        assertEquals(game.getString(R.string.witch_skill_use_antidote), game.mViewModel.getAdapterList().get(12).getResult());
    }

    @Test
    public void killedHunterShootsButPoisonedOneCannot() throws Exception {
        GameProgressActivity game = startGame(WOLF, HUNTER, WITCH, VILLAGER, VILLAGER);
        // The wolves kill the hunter at seat 2; after the first round, seats 1 and 2 pass and the
        // witch poisons seat 4 without saving anyone.
        seat(game, 1);
        for (int i = 0; i < 4; i++) {
            seat(game, -1);
        }
        seat(game, -1);
        seat(game, -1);
        click(game.mBinding.layoutIncludeNightBack.btnToControl);
        dragPotion(game, game.mBinding.layoutIncludeNightControl.ivPoison, 3);
        click(game.mBinding.layoutIncludeNightControl.btnControlOver);
        seat(game, -1);
        seat(game, -1);
        // Both deaths are listed, and the hunter, killed by wolves, is offered a shot; shooting
        // seat 1, the only wolf, ends the game.
        assertEquals("昨晚死亡的是：2号(P2)、4号(P4)", dayText(game));
        assertEquals("2号是猎人，可以开枪", game.mBinding.layoutIncludeStartWhite.tvHunterDeadText.getText().toString());
        assertEquals(View.VISIBLE, game.mBinding.layoutIncludeStartWhite.btnStartShoot.getVisibility());
        click(game.mBinding.layoutIncludeStartWhite.btnStartShoot);
        clickCell(game.mBinding.layoutIncludeOutShoot.rvPlayerGridOut, 0);
        click(game.mBinding.layoutIncludeOutShoot.btnSureShoot);
        assertEquals("游戏结束，好人胜利", winner());

        // A second game on its own screen: with no wolf kill, the poison on the hunter leaves no
        // shot button.
        GameProgressActivity poisoned = startGame(WOLF, HUNTER, WITCH, VILLAGER);
        for (int i = 0; i < 6; i++) {
            seat(poisoned, -1);
        }
        click(poisoned.mBinding.layoutIncludeNightBack.btnToControl);
        dragPotion(poisoned, poisoned.mBinding.layoutIncludeNightControl.ivPoison, 1);
        click(poisoned.mBinding.layoutIncludeNightControl.btnControlOver);
        seat(poisoned, -1);
        assertEquals("昨晚死亡的是：2号(P2)", dayText(poisoned));
        assertEquals(View.GONE, poisoned.mBinding.layoutIncludeStartWhite.btnStartShoot.getVisibility());
    }

    @Test
    public void killPartEndsWhenTheGodsAreGone() throws Exception {
        // Under kill-part the wolves kill seat 2, the only god role, so the game ends for the
        // wolves after the night.
        SettingManager.getInstance().setKillType(Constant.KillType.KILL_PART);
        GameProgressActivity game = startGame(WOLF, SEER, VILLAGER, VILLAGER);
        seat(game, 1);
        seat(game, 2);
        seat(game, -1);
        seat(game, -1);
        assertEquals("游戏结束，狼人胜利", winner());
    }

    @Test
    public void loverDiesWithTheWolfVictim() throws Exception {
        // The wolves pick seat 3; cupid then pairs seats 3 and 5 with two cell clicks, shown
        // before confirming, and seat 5 dies along with seat 3 because of the pairing.
        GameProgressActivity game = startGame(WOLF, CUPID, VILLAGER, VILLAGER, VILLAGER);
        seat(game, 2);
        click(game.mBinding.layoutIncludeNightBack.btnToControl);
        clickCell(game.mBinding.layoutIncludeNightControl.rvPlayerGrid, 2);
        clickCell(game.mBinding.layoutIncludeNightControl.rvPlayerGrid, 4);
        assertEquals("3号(P3)与5号(P5)成为情侣", game.mBinding.layoutIncludeNightControl.tvPlayerSkill.getText().toString());
        click(game.mBinding.layoutIncludeNightControl.btnControlOver);
        seat(game, -1);
        seat(game, -1);
        seat(game, -1);
        assertEquals("昨晚死亡的是：3号(P3)、5号(P5)，5号(P5)与3号(P3)是情侣，殉情出局", dayText(game));
    }
}
