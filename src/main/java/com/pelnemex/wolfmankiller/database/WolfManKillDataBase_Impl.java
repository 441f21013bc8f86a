/*
 * Describes the seven-table SQLite schema of the game database and connects it to Room's open,
 * validation, invalidation and clearing hooks. createOpenHelper wraps a RoomOpenHelper delegate.
 * The delegate creates or drops the tables and turns on foreign keys for each opened connection.
 * It also checks after a migration that every table matches the expected column, foreign-key and
 * index layout. The DAO getters build one implementation per DAO on first use and share it
 * afterwards. clearAllTables empties every table in one transaction while foreign-key checks are
 * deferred or switched off.
 */
package com.pelnemex.wolfmankiller.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.os.Build;

import com.pelnemex.wolfmankiller.database.dao.GameProcessDao;
import com.pelnemex.wolfmankiller.database.dao.GameProcessDao_Impl;
import com.pelnemex.wolfmankiller.database.dao.GameRoleSetDao;
import com.pelnemex.wolfmankiller.database.dao.GameRoleSetDao_Impl;
import com.pelnemex.wolfmankiller.database.dao.PlayerControlDayTimeDao;
import com.pelnemex.wolfmankiller.database.dao.PlayerControlDayTimeDao_Impl;
import com.pelnemex.wolfmankiller.database.dao.PlayerControlNightDao;
import com.pelnemex.wolfmankiller.database.dao.PlayerControlNightDao_Impl;
import com.pelnemex.wolfmankiller.database.dao.PlayerInfoDao;
import com.pelnemex.wolfmankiller.database.dao.PlayerInfoDao_Impl;
import com.pelnemex.wolfmankiller.database.dao.RoleInfoDao;
import com.pelnemex.wolfmankiller.database.dao.RoleInfoDao_Impl;
import com.pelnemex.wolfmankiller.database.dao.SkillInfoDao;
import com.pelnemex.wolfmankiller.database.dao.SkillInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database subclass that Room instantiates for WolfManKillDataBase; every DAO it hands
 * out is constructed with this instance as its database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class WolfManKillDataBase_Impl extends WolfManKillDataBase {
  // Each DAO field stays null until its getter first runs, then holds that one instance for the
  // life of the database; volatile lets the unlocked first read in each getter see a fully
  // assigned reference written by another thread.
  private volatile RoleInfoDao _roleInfoDao;

  private volatile GameProcessDao _gameProcessDao;

  private volatile GameRoleSetDao _gameRoleSetDao;

  private volatile PlayerControlDayTimeDao _playerControlDayTimeDao;

  private volatile PlayerControlNightDao _playerControlNightDao;

  private volatile PlayerInfoDao _playerInfoDao;

  private volatile SkillInfoDao _skillInfoDao;

  // Builds the callback that creates, opens and validates the schema, then asks the configured
  // factory for a helper bound to the database file named in the configuration.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 1; the first string passed after it must equal the hash
    // inserted into room_master_table by createAllTables, since RoomOpenHelper compares the stored
    // value with it when opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoleInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `role_name` INTEGER NOT NULL, `role_describe` INTEGER NOT NULL, `role_type` INTEGER NOT NULL)");
        // The unique index on role_type lets GameProcess.player_role_type and SkillInfo.role_type
        // point at it, because SQLite requires a foreign-key parent column to be a primary key or
        // carry a unique index.
        _db.execSQL("CREATE UNIQUE INDEX `index_RoleInfo_role_type` ON `RoleInfo` (`role_type`)");
        // GameProcess links a player (PlayerInfo.id) to a role (RoleInfo.role_type).
        // game_player_name is the only column here that may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameProcess` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER NOT NULL, `player_id` INTEGER NOT NULL, `game_player_name` TEXT, `player_role_type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `playerIndex` INTEGER NOT NULL, FOREIGN KEY(`player_id`) REFERENCES `PlayerInfo`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`player_role_type`) REFERENCES `RoleInfo`(`role_type`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_GameProcess_player_role_type` ON `GameProcess` (`player_role_type`)");
        // Unique on player_id, so a given PlayerInfo id can appear in at most one GameProcess row;
        // a second insert with the same player_id fails with a constraint error.
        _db.execSQL("CREATE UNIQUE INDEX `index_GameProcess_player_id` ON `GameProcess` (`player_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameRoleSet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `player_count_type` INTEGER NOT NULL, `villager_count` INTEGER NOT NULL, `wolf_man_count` INTEGER NOT NULL, `have_seer` INTEGER NOT NULL, `have_witch` INTEGER NOT NULL, `have_hunter` INTEGER NOT NULL, `have_cupid` INTEGER NOT NULL, `have_fool` INTEGER NOT NULL, `have_guard` INTEGER NOT NULL, `have_elder` INTEGER NOT NULL, `have_thief` INTEGER NOT NULL, `have_mixed` INTEGER NOT NULL)");
        // Unique on player_count_type, so the table holds at most one role configuration per
        // player-count value.
        _db.execSQL("CREATE UNIQUE INDEX `index_GameRoleSet_player_count_type` ON `GameRoleSet` (`player_count_type`)");
        // Each of the four foreign keys below gets its own non-unique index in the next
        // statements; police_id, out_player_id and last_night_dead_id are NOT NULL and must each
        // match an existing PlayerInfo id once foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayerControlDayTime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER NOT NULL, `day_count` INTEGER NOT NULL, `police_id` INTEGER NOT NULL, `out_player_id` INTEGER NOT NULL, `last_night_dead_id` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, FOREIGN KEY(`game_id`) REFERENCES `GameProcess`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`police_id`) REFERENCES `PlayerInfo`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`out_player_id`) REFERENCES `PlayerInfo`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`last_night_dead_id`) REFERENCES `PlayerInfo`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_PlayerControlDayTime_game_id` ON `PlayerControlDayTime` (`game_id`)");
        _db.execSQL("CREATE  INDEX `index_PlayerControlDayTime_police_id` ON `PlayerControlDayTime` (`police_id`)");
        _db.execSQL("CREATE  INDEX `index_PlayerControlDayTime_out_player_id` ON `PlayerControlDayTime` (`out_player_id`)");
        _db.execSQL("CREATE  INDEX `index_PlayerControlDayTime_last_night_dead_id` ON `PlayerControlDayTime` (`last_night_dead_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayerInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `player_name` TEXT, `player_pic_path` TEXT)");
        _db.execSQL("CREATE  INDEX `index_PlayerInfo_player_name` ON `PlayerInfo` (`player_name`)");
        // skill_type references SkillInfo.skill_type, which is valid only because SkillInfo gives
        // that column a unique index further down.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayerControlNight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day_count` INTEGER NOT NULL, `player_id` INTEGER NOT NULL, `skill_type` INTEGER NOT NULL, `control_player_id` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, FOREIGN KEY(`player_id`) REFERENCES `PlayerInfo`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`control_player_id`) REFERENCES `PlayerInfo`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`skill_type`) REFERENCES `SkillInfo`(`skill_type`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_PlayerControlNight_player_id` ON `PlayerControlNight` (`player_id`)");
        _db.execSQL("CREATE  INDEX `index_PlayerControlNight_control_player_id` ON `PlayerControlNight` (`control_player_id`)");
        _db.execSQL("CREATE  INDEX `index_PlayerControlNight_skill_type` ON `PlayerControlNight` (`skill_type`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SkillInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `skill_icon` INTEGER NOT NULL, `skill_desc` INTEGER NOT NULL, `skill_type` INTEGER NOT NULL, `role_type` INTEGER NOT NULL, FOREIGN KEY(`role_type`) REFERENCES `RoleInfo`(`role_type`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE UNIQUE INDEX `index_SkillInfo_skill_type` ON `SkillInfo` (`skill_type`)");
        _db.execSQL("CREATE  INDEX `index_SkillInfo_role_type` ON `SkillInfo` (`role_type`)");
        // room_master_table is not part of the app schema and is not dropped by dropAllTables; the
        // single row with the fixed id is overwritten by INSERT OR REPLACE, so rerunning this
        // leaves exactly one hash row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fdefd1a69d3433a692148cea005b7cc6\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RoleInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `GameProcess`");
        _db.execSQL("DROP TABLE IF EXISTS `GameRoleSet`");
        _db.execSQL("DROP TABLE IF EXISTS `PlayerControlDayTime`");
        _db.execSQL("DROP TABLE IF EXISTS `PlayerInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `PlayerControlNight`");
        _db.execSQL("DROP TABLE IF EXISTS `SkillInfo`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The base class keeps this connection before anything else runs, so code triggered by the
        // steps below already sees it as the open database.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off per connection by default, so without this the
        // REFERENCES clauses above would not be checked; it runs before the user callbacks so they
        // operate with enforcement on.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // In each Column the third argument is the NOT NULL flag and the fourth is the position in
        // the primary key: 1 for id, 0 for columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsRoleInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsRoleInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRoleInfo.put("role_name", new TableInfo.Column("role_name", "INTEGER", true, 0));
        _columnsRoleInfo.put("role_describe", new TableInfo.Column("role_describe", "INTEGER", true, 0));
        _columnsRoleInfo.put("role_type", new TableInfo.Column("role_type", "INTEGER", true, 0));
        // An empty set still takes part in the comparison, so a RoleInfo table that gained any
        // foreign key after a migration would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoleInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoleInfo = new HashSet<TableInfo.Index>(1);
        _indicesRoleInfo.add(new TableInfo.Index("index_RoleInfo_role_type", true, Arrays.asList("role_type")));
        final TableInfo _infoRoleInfo = new TableInfo("RoleInfo", _columnsRoleInfo, _foreignKeysRoleInfo, _indicesRoleInfo);
        final TableInfo _existingRoleInfo = TableInfo.read(_db, "RoleInfo");
        // Any difference in columns, foreign keys or indices, such as a missing
        // index_RoleInfo_role_type, makes the descriptions unequal and stops the open with the
        // exception below.
        if (! _infoRoleInfo.equals(_existingRoleInfo)) {
          throw new IllegalStateException("Migration didn't properly handle RoleInfo(com.pelnemex.wolfmankiller.database.bean.RoleInfo).\n"
                  + " Expected:\n" + _infoRoleInfo + "\n"
                  + " Found:\n" + _existingRoleInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsGameProcess = new HashMap<String, TableInfo.Column>(8);
        _columnsGameProcess.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGameProcess.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0));
        _columnsGameProcess.put("player_id", new TableInfo.Column("player_id", "INTEGER", true, 0));
        // Marked nullable (false) because the CREATE statement declares game_player_name as TEXT
        // without NOT NULL; declaring it NOT NULL in a migration would fail this check.
        _columnsGameProcess.put("game_player_name", new TableInfo.Column("game_player_name", "TEXT", false, 0));
        _columnsGameProcess.put("player_role_type", new TableInfo.Column("player_role_type", "INTEGER", true, 0));
        _columnsGameProcess.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0));
        _columnsGameProcess.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0));
        _columnsGameProcess.put("playerIndex", new TableInfo.Column("playerIndex", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameProcess = new HashSet<TableInfo.ForeignKey>(2);
        // Both update and delete actions are NO ACTION, matching the DDL, and the column lists
        // pair local player_id with the parent's id in the same position.
        _foreignKeysGameProcess.add(new TableInfo.ForeignKey("PlayerInfo", "NO ACTION", "NO ACTION", Arrays.asList("player_id"), Arrays.asList("id")));
        _foreignKeysGameProcess.add(new TableInfo.ForeignKey("RoleInfo", "NO ACTION", "NO ACTION", Arrays.asList("player_role_type"), Arrays.asList("role_type")));
        final HashSet<TableInfo.Index> _indicesGameProcess = new HashSet<TableInfo.Index>(2);
        _indicesGameProcess.add(new TableInfo.Index("index_GameProcess_player_role_type", false, Arrays.asList("player_role_type")));
        // The uniqueness flag is compared too, so a migration that created
        // index_GameProcess_player_id without UNIQUE would be rejected.
        _indicesGameProcess.add(new TableInfo.Index("index_GameProcess_player_id", true, Arrays.asList("player_id")));
        final TableInfo _infoGameProcess = new TableInfo("GameProcess", _columnsGameProcess, _foreignKeysGameProcess, _indicesGameProcess);
        final TableInfo _existingGameProcess = TableInfo.read(_db, "GameProcess");
        if (! _infoGameProcess.equals(_existingGameProcess)) {
          throw new IllegalStateException("Migration didn't properly handle GameProcess(com.pelnemex.wolfmankiller.database.bean.GameProcess).\n"
                  + " Expected:\n" + _infoGameProcess + "\n"
                  + " Found:\n" + _existingGameProcess);
        }
        // Capacity 13 matches the thirteen columns put below; the have_* flags are INTEGER NOT
        // NULL columns.
        final HashMap<String, TableInfo.Column> _columnsGameRoleSet = new HashMap<String, TableInfo.Column>(13);
        _columnsGameRoleSet.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGameRoleSet.put("player_count_type", new TableInfo.Column("player_count_type", "INTEGER", true, 0));
        _columnsGameRoleSet.put("villager_count", new TableInfo.Column("villager_count", "INTEGER", true, 0));
        _columnsGameRoleSet.put("wolf_man_count", new TableInfo.Column("wolf_man_count", "INTEGER", true, 0));
        _columnsGameRoleSet.put("have_seer", new TableInfo.Column("have_seer", "INTEGER", true, 0));
        _columnsGameRoleSet.put("have_witch", new TableInfo.Column("have_witch", "INTEGER", true, 0));
        _columnsGameRoleSet.put("have_hunter", new TableInfo.Column("have_hunter", "INTEGER", true, 0));
        _columnsGameRoleSet.put("have_cupid", new TableInfo.Column("have_cupid", "INTEGER", true, 0));
        _columnsGameRoleSet.put("have_fool", new TableInfo.Column("have_fool", "INTEGER", true, 0));
        _columnsGameRoleSet.put("have_guard", new TableInfo.Column("have_guard", "INTEGER", true, 0));
        _columnsGameRoleSet.put("have_elder", new TableInfo.Column("have_elder", "INTEGER", true, 0));
        _columnsGameRoleSet.put("have_thief", new TableInfo.Column("have_thief", "INTEGER", true, 0));
        _columnsGameRoleSet.put("have_mixed", new TableInfo.Column("have_mixed", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameRoleSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameRoleSet = new HashSet<TableInfo.Index>(1);
        _indicesGameRoleSet.add(new TableInfo.Index("index_GameRoleSet_player_count_type", true, Arrays.asList("player_count_type")));
        final TableInfo _infoGameRoleSet = new TableInfo("GameRoleSet", _columnsGameRoleSet, _foreignKeysGameRoleSet, _indicesGameRoleSet);
        final TableInfo _existingGameRoleSet = TableInfo.read(_db, "GameRoleSet");
        if (! _infoGameRoleSet.equals(_existingGameRoleSet)) {
          throw new IllegalStateException("Migration didn't properly handle GameRoleSet(com.pelnemex.wolfmankiller.database.bean.GameRoleSet).\n"
                  + " Expected:\n" + _infoGameRoleSet + "\n"
                  + " Found:\n" + _existingGameRoleSet);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayerControlDayTime = new HashMap<String, TableInfo.Column>(7);
        _columnsPlayerControlDayTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPlayerControlDayTime.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0));
        _columnsPlayerControlDayTime.put("day_count", new TableInfo.Column("day_count", "INTEGER", true, 0));
        _columnsPlayerControlDayTime.put("police_id", new TableInfo.Column("police_id", "INTEGER", true, 0));
        _columnsPlayerControlDayTime.put("out_player_id", new TableInfo.Column("out_player_id", "INTEGER", true, 0));
        _columnsPlayerControlDayTime.put("last_night_dead_id", new TableInfo.Column("last_night_dead_id", "INTEGER", true, 0));
        _columnsPlayerControlDayTime.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerControlDayTime = new HashSet<TableInfo.ForeignKey>(4);
        // Three of the four day-time foreign keys point at PlayerInfo.id from different local
        // columns; they are separate set entries because their column lists differ.
        _foreignKeysPlayerControlDayTime.add(new TableInfo.ForeignKey("GameProcess", "NO ACTION", "NO ACTION", Arrays.asList("game_id"), Arrays.asList("id")));
        _foreignKeysPlayerControlDayTime.add(new TableInfo.ForeignKey("PlayerInfo", "NO ACTION", "NO ACTION", Arrays.asList("police_id"), Arrays.asList("id")));
        _foreignKeysPlayerControlDayTime.add(new TableInfo.ForeignKey("PlayerInfo", "NO ACTION", "NO ACTION", Arrays.asList("out_player_id"), Arrays.asList("id")));
        _foreignKeysPlayerControlDayTime.add(new TableInfo.ForeignKey("PlayerInfo", "NO ACTION", "NO ACTION", Arrays.asList("last_night_dead_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPlayerControlDayTime = new HashSet<TableInfo.Index>(4);
        _indicesPlayerControlDayTime.add(new TableInfo.Index("index_PlayerControlDayTime_game_id", false, Arrays.asList("game_id")));
        _indicesPlayerControlDayTime.add(new TableInfo.Index("index_PlayerControlDayTime_police_id", false, Arrays.asList("police_id")));
        _indicesPlayerControlDayTime.add(new TableInfo.Index("index_PlayerControlDayTime_out_player_id", false, Arrays.asList("out_player_id")));
        _indicesPlayerControlDayTime.add(new TableInfo.Index("index_PlayerControlDayTime_last_night_dead_id", false, Arrays.asList("last_night_dead_id")));
        final TableInfo _infoPlayerControlDayTime = new TableInfo("PlayerControlDayTime", _columnsPlayerControlDayTime, _foreignKeysPlayerControlDayTime, _indicesPlayerControlDayTime);
        final TableInfo _existingPlayerControlDayTime = TableInfo.read(_db, "PlayerControlDayTime");
        if (! _infoPlayerControlDayTime.equals(_existingPlayerControlDayTime)) {
          throw new IllegalStateException("Migration didn't properly handle PlayerControlDayTime(com.pelnemex.wolfmankiller.database.bean.PlayerControlDayTime).\n"
                  + " Expected:\n" + _infoPlayerControlDayTime + "\n"
                  + " Found:\n" + _existingPlayerControlDayTime);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayerInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsPlayerInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // Both text columns of PlayerInfo are nullable, so a player row can exist with no name or
        // picture path.
        _columnsPlayerInfo.put("player_name", new TableInfo.Column("player_name", "TEXT", false, 0));
        _columnsPlayerInfo.put("player_pic_path", new TableInfo.Column("player_pic_path", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayerInfo = new HashSet<TableInfo.Index>(1);
        _indicesPlayerInfo.add(new TableInfo.Index("index_PlayerInfo_player_name", false, Arrays.asList("player_name")));
        final TableInfo _infoPlayerInfo = new TableInfo("PlayerInfo", _columnsPlayerInfo, _foreignKeysPlayerInfo, _indicesPlayerInfo);
        final TableInfo _existingPlayerInfo = TableInfo.read(_db, "PlayerInfo");
        if (! _infoPlayerInfo.equals(_existingPlayerInfo)) {
          throw new IllegalStateException("Migration didn't properly handle PlayerInfo(com.pelnemex.wolfmankiller.database.bean.PlayerInfo).\n"
                  + " Expected:\n" + _infoPlayerInfo + "\n"
                  + " Found:\n" + _existingPlayerInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayerControlNight = new HashMap<String, TableInfo.Column>(6);
        _columnsPlayerControlNight.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPlayerControlNight.put("day_count", new TableInfo.Column("day_count", "INTEGER", true, 0));
        _columnsPlayerControlNight.put("player_id", new TableInfo.Column("player_id", "INTEGER", true, 0));
        _columnsPlayerControlNight.put("skill_type", new TableInfo.Column("skill_type", "INTEGER", true, 0));
        _columnsPlayerControlNight.put("control_player_id", new TableInfo.Column("control_player_id", "INTEGER", true, 0));
        _columnsPlayerControlNight.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerControlNight = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysPlayerControlNight.add(new TableInfo.ForeignKey("PlayerInfo", "NO ACTION", "NO ACTION", Arrays.asList("player_id"), Arrays.asList("id")));
        _foreignKeysPlayerControlNight.add(new TableInfo.ForeignKey("PlayerInfo", "NO ACTION", "NO ACTION", Arrays.asList("control_player_id"), Arrays.asList("id")));
        // Parent and child column share the name skill_type; the pairing is by position in the two
        // lists.
        _foreignKeysPlayerControlNight.add(new TableInfo.ForeignKey("SkillInfo", "NO ACTION", "NO ACTION", Arrays.asList("skill_type"), Arrays.asList("skill_type")));
        final HashSet<TableInfo.Index> _indicesPlayerControlNight = new HashSet<TableInfo.Index>(3);
        _indicesPlayerControlNight.add(new TableInfo.Index("index_PlayerControlNight_player_id", false, Arrays.asList("player_id")));
        _indicesPlayerControlNight.add(new TableInfo.Index("index_PlayerControlNight_control_player_id", false, Arrays.asList("control_player_id")));
        _indicesPlayerControlNight.add(new TableInfo.Index("index_PlayerControlNight_skill_type", false, Arrays.asList("skill_type")));
        final TableInfo _infoPlayerControlNight = new TableInfo("PlayerControlNight", _columnsPlayerControlNight, _foreignKeysPlayerControlNight, _indicesPlayerControlNight);
        final TableInfo _existingPlayerControlNight = TableInfo.read(_db, "PlayerControlNight");
        if (! _infoPlayerControlNight.equals(_existingPlayerControlNight)) {
          throw new IllegalStateException("Migration didn't properly handle PlayerControlNight(com.pelnemex.wolfmankiller.database.bean.PlayerControlNight).\n"
                  + " Expected:\n" + _infoPlayerControlNight + "\n"
                  + " Found:\n" + _existingPlayerControlNight);
        }
        final HashMap<String, TableInfo.Column> _columnsSkillInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsSkillInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSkillInfo.put("skill_icon", new TableInfo.Column("skill_icon", "INTEGER", true, 0));
        _columnsSkillInfo.put("skill_desc", new TableInfo.Column("skill_desc", "INTEGER", true, 0));
        _columnsSkillInfo.put("skill_type", new TableInfo.Column("skill_type", "INTEGER", true, 0));
        _columnsSkillInfo.put("role_type", new TableInfo.Column("role_type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkillInfo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSkillInfo.add(new TableInfo.ForeignKey("RoleInfo", "NO ACTION", "NO ACTION", Arrays.asList("role_type"), Arrays.asList("role_type")));
        final HashSet<TableInfo.Index> _indicesSkillInfo = new HashSet<TableInfo.Index>(2);
        // Must stay unique, otherwise the PlayerControlNight foreign key onto skill_type would no
        // longer have a valid parent key.
        _indicesSkillInfo.add(new TableInfo.Index("index_SkillInfo_skill_type", true, Arrays.asList("skill_type")));
        _indicesSkillInfo.add(new TableInfo.Index("index_SkillInfo_role_type", false, Arrays.asList("role_type")));
        final TableInfo _infoSkillInfo = new TableInfo("SkillInfo", _columnsSkillInfo, _foreignKeysSkillInfo, _indicesSkillInfo);
        final TableInfo _existingSkillInfo = TableInfo.read(_db, "SkillInfo");
        if (! _infoSkillInfo.equals(_existingSkillInfo)) {
          throw new IllegalStateException("Migration didn't properly handle SkillInfo(com.pelnemex.wolfmankiller.database.bean.SkillInfo).\n"
                  + " Expected:\n" + _infoSkillInfo + "\n"
                  + " Found:\n" + _existingSkillInfo);
        }
      }
    }, "fdefd1a69d3433a692148cea005b7cc6", "6c8818b305917124aec1a1791052c346");
    // The helper configuration carries the context, the database file name from the Room
    // configuration and the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the SQLite implementation can be swapped
    // without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "RoleInfo","GameProcess","GameRoleSet","PlayerControlDayTime","PlayerInfo","PlayerControlNight","SkillInfo");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The deletion order would break immediate checks. GameProcess is emptied before
      // PlayerControlDayTime, whose game_id rows still point at it. With deferral every child row
      // is gone by commit, so nothing fails.
      _db.execSQL("DELETE FROM `GameProcess`");
      _db.execSQL("DELETE FROM `RoleInfo`");
      _db.execSQL("DELETE FROM `GameRoleSet`");
      _db.execSQL("DELETE FROM `PlayerControlDayTime`");
      _db.execSQL("DELETE FROM `PlayerControlNight`");
      _db.execSQL("DELETE FROM `PlayerInfo`");
      _db.execSQL("DELETE FROM `SkillInfo`");
      // Reached only if every DELETE succeeded; otherwise endTransaction in the finally block
      // rolls all of them back and the tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older versions whether or not the deletes succeeded, matching
        // the state onOpen establishes.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes the pending changes into the main file, and the cursor it
      // returns is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is compacted only when the caller
      // did not wrap this call in an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RoleInfoDao getRoleDao() {
    if (_roleInfoDao != null) {
      return _roleInfoDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have assigned the field between
        // the first read and acquiring the lock; for example, two threads both see null, the first
        // builds the DAO, the second finds it set here and reuses it.
        if(_roleInfoDao == null) {
          _roleInfoDao = new RoleInfoDao_Impl(this);
        }
        return _roleInfoDao;
      }
    }
  }

  @Override
  public GameProcessDao getGameProcessDao() {
    if (_gameProcessDao != null) {
      return _gameProcessDao;
    } else {
      synchronized(this) {
        if(_gameProcessDao == null) {
          _gameProcessDao = new GameProcessDao_Impl(this);
        }
        return _gameProcessDao;
      }
    }
  }

  @Override
  public GameRoleSetDao getGameRoleSetDao() {
    if (_gameRoleSetDao != null) {
      return _gameRoleSetDao;
    } else {
      synchronized(this) {
        if(_gameRoleSetDao == null) {
          _gameRoleSetDao = new GameRoleSetDao_Impl(this);
        }
        return _gameRoleSetDao;
      }
    }
  }

  @Override
  public PlayerControlDayTimeDao getPlayerControlDayTimeDao() {
    if (_playerControlDayTimeDao != null) {
      return _playerControlDayTimeDao;
    } else {
      synchronized(this) {
        if(_playerControlDayTimeDao == null) {
          _playerControlDayTimeDao = new PlayerControlDayTimeDao_Impl(this);
        }
        return _playerControlDayTimeDao;
      }
    }
  }

  @Override
  public PlayerControlNightDao getPlayerControlNightDao() {
    if (_playerControlNightDao != null) {
      return _playerControlNightDao;
    } else {
      synchronized(this) {
        if(_playerControlNightDao == null) {
          _playerControlNightDao = new PlayerControlNightDao_Impl(this);
        }
        return _playerControlNightDao;
      }
    }
  }

  @Override
  public PlayerInfoDao getPlayerInfoDao() {
    if (_playerInfoDao != null) {
      return _playerInfoDao;
    } else {
      synchronized(this) {
        if(_playerInfoDao == null) {
          _playerInfoDao = new PlayerInfoDao_Impl(this);
        }
        return _playerInfoDao;
      }
    }
  }

  @Override
  public SkillInfoDao getSkillInfoDao() {
    if (_skillInfoDao != null) {
      return _skillInfoDao;
    } else {
      synchronized(this) {
        if(_skillInfoDao == null) {
          _skillInfoDao = new SkillInfoDao_Impl(this);
        }
        return _skillInfoDao;
      }
    }
  }
}
