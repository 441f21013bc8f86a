/*
 * Exercises the DAOs the screens use against the seeded WolfManKillDataBase: role lookup, role
 * sets by type, reseeding and game player rows. Each query goes through TestSupport.onPool, after
 * first waiting for the 5 seeded role sets. It checks that saving a set replaces the row of the
 * same type and that initDatabaseData does not duplicate roles. It also checks that getMaxGameId
 * gives 0 on an empty table.
 */
package com.pelnemex.wolfmankiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelnemex.wolfmankiller.database.WolfManKillDataBase;
import com.pelnemex.wolfmankiller.database.bean.GamePlayerInfo;
import com.pelnemex.wolfmankiller.database.bean.GameRoleSet;
import com.pelnemex.wolfmankiller.database.bean.RoleInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    @Test
    public void queriesTheScreensUse() throws Exception {
        final WolfManKillDataBase db = WolfManKillDataBase.getInstance();
        TestSupport.idleUntil(() -> TestSupport.onPool(() -> db.getGameRoleSetDao().getAllGameRoleSet().size()) == 5);
        RoleInfo seer = TestSupport.onPool(() -> db.getRoleDao().getRoleInfoByType(2));
        // Names and descriptions are stored as string resource ids, not as text.
        assertEquals(R.string.seer, seer.getRoleName());
        assertEquals(R.string.skill_desc_seer, seer.getRoleDescribe());
        // Type 8 has no role row, so the lookup returns null instead of throwing.
        assertNull(TestSupport.onPool(() -> db.getRoleDao().getRoleInfoByType(8)));

        GameRoleSet nine = TestSupport.onPool(() -> db.getGameRoleSetDao().getGameRoleSetByType(2));
        assertEquals(3, nine.getVillagerCount());
        assertEquals(1, nine.getHaveHunter());
        // A second set of the same type replaces the first.
        TestSupport.onPool(() -> {
            // Saving type 2 again leaves 5 sets, and the type 2 set now reports 1 villager.
            db.getGameRoleSetDao().save(new GameRoleSet(2, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0));
            return null;
        });
        assertEquals(5, (int) TestSupport.onPool(() -> db.getGameRoleSetDao().getAllGameRoleSet().size()));
        assertEquals(1, TestSupport.onPool(() -> db.getGameRoleSetDao().getGameRoleSetByType(2)).getVillagerCount());

        // Seeding again on the next start keeps one row per role.
        TestSupport.onPool(() -> {
            db.initDatabaseData();
            return null;
        });
        assertEquals(8, (int) TestSupport.onPool(() -> db.getRoleDao().getAllRole().size()));

        // With no games stored, the maximum id is 0, not null.
        assertEquals(0, (int) TestSupport.onPool(() -> db.getGameProcessDao().getMaxGameId()));
        TestSupport.onPool(() -> {
            TestSupport.seat(db, 4, 2, 0, "wolf");
            TestSupport.seat(db, 4, 1, 2, "seer");
            TestSupport.seat(db, 3, 1, 1, "other game");
            return null;
        });
        // The highest game id among the three rows is 4.
        assertEquals(4, (int) TestSupport.onPool(() -> db.getGameProcessDao().getMaxGameId()));
        // Only game 4's two players come back, and not in the order they were added: the seer
        // comes first.
        List<GamePlayerInfo> players = TestSupport.onPool(() -> db.getGameProcessDao().getGamePlayerInfoList(4));
        assertEquals(2, players.size());
        assertEquals("seer", players.get(0).getPlayerName());
        assertEquals(2, players.get(0).getRoleType());
        assertEquals(2, players.get(1).getPlayerIndex());
    }
}
