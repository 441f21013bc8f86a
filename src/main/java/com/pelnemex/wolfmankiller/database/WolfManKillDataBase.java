/*
 * Defines the app's Room database over seven entity tables and provides it as a lazily built,
 * process-wide singleton tied to the application context. Room's generated subclass implements the
 * abstract DAO getters. Three static builders produce the fixed seed rows for roles, skills and
 * per-table-size role setups. initDatabaseData writes those rows through the DAOs and is called
 * off the main thread from GlobalApplication.onCreate. The schema is at version 1, with schema
 * export turned off.
 */
package com.pelnemex.wolfmankiller.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

import com.pelnemex.wolfmankiller.GlobalApplication;
import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.database.bean.GameProcess;
import com.pelnemex.wolfmankiller.database.bean.GameRoleSet;
import com.pelnemex.wolfmankiller.database.bean.PlayerControlDayTime;
import com.pelnemex.wolfmankiller.database.bean.PlayerControlNight;
import com.pelnemex.wolfmankiller.database.bean.PlayerInfo;
import com.pelnemex.wolfmankiller.database.bean.RoleInfo;
import com.pelnemex.wolfmankiller.database.bean.SkillInfo;
import com.pelnemex.wolfmankiller.database.dao.GameProcessDao;
import com.pelnemex.wolfmankiller.database.dao.GameRoleSetDao;
import com.pelnemex.wolfmankiller.database.dao.PlayerControlDayTimeDao;
import com.pelnemex.wolfmankiller.database.dao.PlayerControlNightDao;
import com.pelnemex.wolfmankiller.database.dao.PlayerInfoDao;
import com.pelnemex.wolfmankiller.database.dao.RoleInfoDao;
import com.pelnemex.wolfmankiller.database.dao.SkillInfoDao;
import com.pelnemex.wolfmankiller.util.Constant;

import java.util.ArrayList;
import java.util.List;

@Database(
        entities = {
                RoleInfo.class
                , GameProcess.class
                , GameRoleSet.class
                , PlayerControlDayTime.class
                , PlayerInfo.class
                , PlayerControlNight.class
                , SkillInfo.class
        }
        , version = 1
        , exportSchema = false)
public abstract class WolfManKillDataBase extends RoomDatabase {
    private static final String DB_NAME = "UserDatabase.db";
    // Built once, and every later call returns the same object.
    private static volatile WolfManKillDataBase instance;

    // Synchronized so that two threads calling at once cannot both build a database. The first
    // call needs GlobalApplication.onCreate to have run, because create reads its context.
    public static synchronized WolfManKillDataBase getInstance() {
        if (instance == null) {
            instance = create();
        }
        return instance;
    }

    private static WolfManKillDataBase create() {
        // Builds against the file UserDatabase.db using the application context.
        return Room.databaseBuilder(
                GlobalApplication.getContext(),
                WolfManKillDataBase.class,
                DB_NAME).build();
    }

    public abstract RoleInfoDao getRoleDao();

    public abstract PlayerInfoDao getPlayerInfoDao();

    public abstract PlayerControlNightDao getPlayerControlNightDao();

    public abstract PlayerControlDayTimeDao getPlayerControlDayTimeDao();

    public abstract GameProcessDao getGameProcessDao();

    public abstract GameRoleSetDao getGameRoleSetDao();

    public abstract SkillInfoDao getSkillInfoDao();

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

        }
    };

    // last argument is the role type
    private static List<RoleInfo> initRoleInfoList() {
        // Eight roles, each pairing a name string, a skill description string and a role type from
        // Constant.playerRole.
        List<RoleInfo> roles = new ArrayList<>();
        roles.add(new RoleInfo(R.string.seer, R.string.skill_desc_seer, Constant.playerRole.SEER));
        roles.add(new RoleInfo(R.string.witch, R.string.skill_desc_witch, Constant.playerRole.WITCH));
        roles.add(new RoleInfo(R.string.wolf_man, R.string.skill_desc_wolf_man, Constant.playerRole.WOLF_MAN));
        roles.add(new RoleInfo(R.string.guard, R.string.skill_desc_guard, Constant.playerRole.GUARD));
        roles.add(new RoleInfo(R.string.village, R.string.skill_desc_normal, Constant.playerRole.VILLAGE));
        roles.add(new RoleInfo(R.string.cupid, R.string.skill_desc_cupid, Constant.playerRole.CUPID));
        roles.add(new RoleInfo(R.string.hunter, R.string.skill_desc_hunter, Constant.playerRole.HUNTER));
        roles.add(new RoleInfo(R.string.fool, R.string.skill_desc_fool, Constant.playerRole.FOOL));
        return roles;
    }

    // last two arguments are the skill type and the owning role type
    private static List<SkillInfo> initSkillInfoList() {
        // One row per skill. The witch owns two, WITCH_HELP and WITCH_KILL, so role_type may
        // repeat, but skill_type has a unique index and must not. Every role_type used here must
        // exist in the role seed list because of the foreign key.
        List<SkillInfo> skillInfos = new ArrayList<>();
        skillInfos.add(new SkillInfo(R.mipmap.ic_launcher, R.string.skill_action_wolf_man, Constant.SkillType.WOLF_KILL, Constant.playerRole.WOLF_MAN));
        skillInfos.add(new SkillInfo(R.mipmap.ic_launcher, R.string.skill_action_hunter_shoot, Constant.SkillType.HUNTER_SHOOT, Constant.playerRole.HUNTER));
        skillInfos.add(new SkillInfo(R.mipmap.ic_launcher, R.string.skill_action_cupid, Constant.SkillType.CUPID_LINK, Constant.playerRole.CUPID));
        skillInfos.add(new SkillInfo(R.mipmap.ic_launcher, R.string.skill_action_fool_cannot_out, Constant.SkillType.FOOL_CANNOT_OUT, Constant.playerRole.FOOL));
        skillInfos.add(new SkillInfo(R.mipmap.ic_launcher, R.string.skill_action_guard, Constant.SkillType.GUARD_DEFENSE, Constant.playerRole.GUARD));
        skillInfos.add(new SkillInfo(R.mipmap.ic_launcher, R.string.skill_action_seer, Constant.SkillType.SEER_CHECK, Constant.playerRole.SEER));
        skillInfos.add(new SkillInfo(R.mipmap.ic_launcher, R.string.skill_action_witch_help, Constant.SkillType.WITCH_HELP, Constant.playerRole.WITCH));
        skillInfos.add(new SkillInfo(R.mipmap.ic_launcher, R.string.skill_action_witch_kill, Constant.SkillType.WITCH_KILL, Constant.playerRole.WITCH));
        return skillInfos;
    }

    private static List<GameRoleSet> initGameRoleSetList() {
        // Arguments follow the constructor: table size, villagers, wolves, then seer, witch,
        // hunter, cupid, fool, guard, elder, thief and mixed. Example: the SIX_PLAYER row gives 2
        // villagers, 2 wolves, a seer and a guard, so 2 + 2 + 1 + 1 = 6 players.
        List<GameRoleSet> gameRoleSets = new ArrayList<>();
        gameRoleSets.add(new GameRoleSet(Constant.GamePeopleNumSet.SIX_PLAYER, 2, 2, 1, 0, 0, 0, 0, 1, 0, 0, 0));
        gameRoleSets.add(new GameRoleSet(Constant.GamePeopleNumSet.NINE_PLAYER, 3, 3, 1, 1, 1, 0, 0, 0, 0, 0, 0));
        gameRoleSets.add(new GameRoleSet(Constant.GamePeopleNumSet.TEN_PLAYER, 4, 3, 1, 1, 1, 1, 0, 1, 0, 0, 0));
        gameRoleSets.add(new GameRoleSet(Constant.GamePeopleNumSet.TWELVE_PLAYER, 3, 4, 1, 1, 1, 1, 0, 1, 0, 0, 0));
        // The CUSTOM_PLAYER row starts with every count at zero.
        gameRoleSets.add(new GameRoleSet(Constant.GamePeopleNumSet.CUSTOM_PLAYER, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));

        return gameRoleSets;
    }

    public void initDatabaseData() {
        WolfManKillDataBase db = WolfManKillDataBase.getInstance();
        // Roles are saved before skills because each SkillInfo.role_type is a foreign key to
        // RoleInfo.role_type.
        db.getRoleDao().saveAll(initRoleInfoList());
        db.getSkillInfoDao().saveAll(initSkillInfoList());
        // Runs on every launch. Because skill_type and player_count_type have unique indexes, what
        // a repeat run does depends on how each DAO's saveAll handles conflicting rows.
        db.getGameRoleSetDao().saveAll(initGameRoleSetList());
    }
}
