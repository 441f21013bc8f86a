package com.pelnemex.wolfmankiller;

import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.wolfmankiller.database.WolfManKillDataBase;
import com.pelnemex.wolfmankiller.database.bean.GameProcess;
import com.pelnemex.wolfmankiller.database.bean.PlayerInfo;
import com.pelnemex.wolfmankiller.voice.SynthVoiceHelper;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Helpers for the Robolectric tests. Each test gets a new application and data folder, so the
 * app's singletons that hold the previous one are cleared after each test.
 */
public class TestSupport {

    /**
     * Called after each test: lets the app's pool finish, then clears the singletons, so the next
     * test's application builds its own.
     */
    public static void finish() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadManager.getShortPool();
        long end = System.currentTimeMillis() + 20000;
        while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        setStatic(WolfManKillDataBase.class, "instance", null);
        setStatic(SynthVoiceHelper.class, "sInstance", null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static Object getField(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Stores one dealt seat of a game as card dealing does: a player row, then its GameProcess row.
     */
    public static void seat(WolfManKillDataBase db, int gameId, int index, int role, String name) {
        PlayerInfo player = new PlayerInfo();
        player.setPlayerName(name);
        GameProcess process = new GameProcess();
        process.setGameId(gameId);
        process.setPlayerId(db.getPlayerInfoDao().save(player));
        process.setPlayerName(name);
        process.setPlayerIndex(index);
        process.setRoleType(role);
        db.getGameProcessDao().save(process);
    }

    /**
     * Runs a database call on the app's pool (Room refuses the main thread) and returns its result.
     */
    public static <T> T onPool(Callable<T> call) throws Exception {
        return ThreadManager.getShortPool().submit(call).get(20, TimeUnit.SECONDS);
    }

    /**
     * Runs the main looper until the condition holds, for work that other threads post to it.
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
