/*
 * Implements the GameRoleSet queries on a RoomDatabase. An insertion adapter and a deletion
 * adapter are built once in the constructor and reused by save, saveAll and remove, with each
 * write wrapped in its own transaction. The three reads acquire a pooled RoomSQLiteQuery and
 * resolve all thirteen column indexes by name. They rebuild each row by passing twelve values to
 * the GameRoleSet constructor, then setting the id. Every read closes its cursor and releases its
 * statement in a finally block. Single-row reads return null when nothing matches, while the list
 * read returns an empty list.
 */
package com.pelnemex.wolfmankiller.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelnemex.wolfmankiller.database.bean.GameRoleSet;

import java.util.ArrayList;
import java.util.List;

public class GameRoleSetDao_Impl extends GameRoleSetDao {
  /**
   * Database shared by both adapters, every transaction and every query below.
   */
  private final RoomDatabase __db;

  /**
   * Reused by save and saveAll; binds the thirteen columns of one GameRoleSet for each insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGameRoleSet;

  /**
   * Used by remove; it identifies the row only through getId.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGameRoleSet;

  public GameRoleSetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameRoleSet = new EntityInsertionAdapter<GameRoleSet>(__db) {
      @Override
      public String createQuery() {
        // nullif maps a bound id of 0 to NULL, so an entity without an id is not stored under key
        // 0. OR REPLACE deletes any row clashing on a unique key, such as the same id, before
        // inserting.
        return "INSERT OR REPLACE INTO `GameRoleSet`(`id`,`player_count_type`,`villager_count`,`wolf_man_count`,`have_seer`,`have_witch`,`have_hunter`,`have_cupid`,`have_fool`,`have_guard`,`have_elder`,`have_thief`,`have_mixed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameRoleSet value) {
        // Positions 1 to 13 follow the column list above: the id, player_count_type and the two
        // counts, then the nine have_ flags in column order.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPlayerCountType());
        stmt.bindLong(3, value.getVillagerCount());
        stmt.bindLong(4, value.getWolfManCount());
        // The have_ values are bound as plain integers, so whatever number each getter returns is
        // stored unchanged.
        stmt.bindLong(5, value.getHaveSeer());
        stmt.bindLong(6, value.getHaveWitch());
        stmt.bindLong(7, value.getHaveHunter());
        stmt.bindLong(8, value.getHaveCupid());
        stmt.bindLong(9, value.getHaveFool());
        stmt.bindLong(10, value.getHaveGuard());
        stmt.bindLong(11, value.getHaveElder());
        stmt.bindLong(12, value.getHaveThief());
        stmt.bindLong(13, value.getHaveMixed());
      }
    };
    this.__deletionAdapterOfGameRoleSet = new EntityDeletionOrUpdateAdapter<GameRoleSet>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GameRoleSet` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameRoleSet value) {
        // Only the id is bound, so no other field of the entity plays a part in choosing the row;
        // an id with no row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void save(GameRoleSet gameRoleSet) {
    // If the insert throws, setTransactionSuccessful is never reached and endTransaction in
    // finally rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameRoleSet.insert(gameRoleSet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(List<GameRoleSet> gameRoleSetList) {
    // One transaction covers the whole list, so if any element fails none of the list is kept; an
    // error on the second of three sets leaves the table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameRoleSet.insert(gameRoleSetList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(GameRoleSet gameRoleSet) {
    __db.beginTransaction();
    try {
      // Runs the DELETE bound with this entity's id inside the transaction opened above.
      __deletionAdapterOfGameRoleSet.handle(gameRoleSet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GameRoleSet getGameRoleSet(long id) {
    final String _sql = "SELECT * FROM GameRoleSet WHERE id = ?";
    // One placeholder to bind, for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by column name once, before reading rows; a missing column throws at
      // once instead of being misread.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlayerCountType = _cursor.getColumnIndexOrThrow("player_count_type");
      final int _cursorIndexOfVillagerCount = _cursor.getColumnIndexOrThrow("villager_count");
      final int _cursorIndexOfWolfManCount = _cursor.getColumnIndexOrThrow("wolf_man_count");
      final int _cursorIndexOfHaveSeer = _cursor.getColumnIndexOrThrow("have_seer");
      final int _cursorIndexOfHaveWitch = _cursor.getColumnIndexOrThrow("have_witch");
      final int _cursorIndexOfHaveHunter = _cursor.getColumnIndexOrThrow("have_hunter");
      final int _cursorIndexOfHaveCupid = _cursor.getColumnIndexOrThrow("have_cupid");
      final int _cursorIndexOfHaveFool = _cursor.getColumnIndexOrThrow("have_fool");
      final int _cursorIndexOfHaveGuard = _cursor.getColumnIndexOrThrow("have_guard");
      final int _cursorIndexOfHaveElder = _cursor.getColumnIndexOrThrow("have_elder");
      final int _cursorIndexOfHaveThief = _cursor.getColumnIndexOrThrow("have_thief");
      final int _cursorIndexOfHaveMixed = _cursor.getColumnIndexOrThrow("have_mixed");
      final GameRoleSet _result;
      // Only the first row is used; with no row for this id the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpPlayerCountType;
        _tmpPlayerCountType = _cursor.getInt(_cursorIndexOfPlayerCountType);
        final int _tmpVillagerCount;
        _tmpVillagerCount = _cursor.getInt(_cursorIndexOfVillagerCount);
        final int _tmpWolfManCount;
        _tmpWolfManCount = _cursor.getInt(_cursorIndexOfWolfManCount);
        final int _tmpHaveSeer;
        _tmpHaveSeer = _cursor.getInt(_cursorIndexOfHaveSeer);
        final int _tmpHaveWitch;
        _tmpHaveWitch = _cursor.getInt(_cursorIndexOfHaveWitch);
        final int _tmpHaveHunter;
        _tmpHaveHunter = _cursor.getInt(_cursorIndexOfHaveHunter);
        final int _tmpHaveCupid;
        _tmpHaveCupid = _cursor.getInt(_cursorIndexOfHaveCupid);
        final int _tmpHaveFool;
        _tmpHaveFool = _cursor.getInt(_cursorIndexOfHaveFool);
        final int _tmpHaveGuard;
        _tmpHaveGuard = _cursor.getInt(_cursorIndexOfHaveGuard);
        final int _tmpHaveElder;
        _tmpHaveElder = _cursor.getInt(_cursorIndexOfHaveElder);
        final int _tmpHaveThief;
        _tmpHaveThief = _cursor.getInt(_cursorIndexOfHaveThief);
        final int _tmpHaveMixed;
        _tmpHaveMixed = _cursor.getInt(_cursorIndexOfHaveMixed);
        // The constructor takes the twelve non-id columns and the id is set afterward, so this
        // argument order must match the constructor's parameter order or the values land in the
        // wrong fields.
        _result = new GameRoleSet(_tmpPlayerCountType,_tmpVillagerCount,_tmpWolfManCount,_tmpHaveSeer,_tmpHaveWitch,_tmpHaveHunter,_tmpHaveCupid,_tmpHaveFool,_tmpHaveGuard,_tmpHaveElder,_tmpHaveThief,_tmpHaveMixed);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameRoleSet> getAllGameRoleSet() {
    // No WHERE clause: every stored role set is returned.
    final String _sql = "SELECT * FROM GameRoleSet";
    // Zero arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlayerCountType = _cursor.getColumnIndexOrThrow("player_count_type");
      final int _cursorIndexOfVillagerCount = _cursor.getColumnIndexOrThrow("villager_count");
      final int _cursorIndexOfWolfManCount = _cursor.getColumnIndexOrThrow("wolf_man_count");
      final int _cursorIndexOfHaveSeer = _cursor.getColumnIndexOrThrow("have_seer");
      final int _cursorIndexOfHaveWitch = _cursor.getColumnIndexOrThrow("have_witch");
      final int _cursorIndexOfHaveHunter = _cursor.getColumnIndexOrThrow("have_hunter");
      final int _cursorIndexOfHaveCupid = _cursor.getColumnIndexOrThrow("have_cupid");
      final int _cursorIndexOfHaveFool = _cursor.getColumnIndexOrThrow("have_fool");
      final int _cursorIndexOfHaveGuard = _cursor.getColumnIndexOrThrow("have_guard");
      final int _cursorIndexOfHaveElder = _cursor.getColumnIndexOrThrow("have_elder");
      final int _cursorIndexOfHaveThief = _cursor.getColumnIndexOrThrow("have_thief");
      final int _cursorIndexOfHaveMixed = _cursor.getColumnIndexOrThrow("have_mixed");
      // Sized to the cursor's row count; an empty table yields an empty list, not null.
      final List<GameRoleSet> _result = new ArrayList<GameRoleSet>(_cursor.getCount());
      // Each pass builds one GameRoleSet exactly as getGameRoleSet builds its single result.
      while(_cursor.moveToNext()) {
        final GameRoleSet _item;
        final int _tmpPlayerCountType;
        _tmpPlayerCountType = _cursor.getInt(_cursorIndexOfPlayerCountType);
        final int _tmpVillagerCount;
        _tmpVillagerCount = _cursor.getInt(_cursorIndexOfVillagerCount);
        final int _tmpWolfManCount;
        _tmpWolfManCount = _cursor.getInt(_cursorIndexOfWolfManCount);
        final int _tmpHaveSeer;
        _tmpHaveSeer = _cursor.getInt(_cursorIndexOfHaveSeer);
        final int _tmpHaveWitch;
        _tmpHaveWitch = _cursor.getInt(_cursorIndexOfHaveWitch);
        final int _tmpHaveHunter;
        _tmpHaveHunter = _cursor.getInt(_cursorIndexOfHaveHunter);
        final int _tmpHaveCupid;
        _tmpHaveCupid = _cursor.getInt(_cursorIndexOfHaveCupid);
        final int _tmpHaveFool;
        _tmpHaveFool = _cursor.getInt(_cursorIndexOfHaveFool);
        final int _tmpHaveGuard;
        _tmpHaveGuard = _cursor.getInt(_cursorIndexOfHaveGuard);
        final int _tmpHaveElder;
        _tmpHaveElder = _cursor.getInt(_cursorIndexOfHaveElder);
        final int _tmpHaveThief;
        _tmpHaveThief = _cursor.getInt(_cursorIndexOfHaveThief);
        final int _tmpHaveMixed;
        _tmpHaveMixed = _cursor.getInt(_cursorIndexOfHaveMixed);
        _item = new GameRoleSet(_tmpPlayerCountType,_tmpVillagerCount,_tmpWolfManCount,_tmpHaveSeer,_tmpHaveWitch,_tmpHaveHunter,_tmpHaveCupid,_tmpHaveFool,_tmpHaveGuard,_tmpHaveElder,_tmpHaveThief,_tmpHaveMixed);
        // The id is applied after construction, as in the single-row reads.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GameRoleSet getGameRoleSetByType(int type) {
    // If more than one row has this player_count_type, only the first row the cursor returns is
    // used; with none, the result is null.
    final String _sql = "SELECT * FROM GameRoleSet WHERE player_count_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int type is widened to long for binding.
    _statement.bindLong(_argIndex, type);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlayerCountType = _cursor.getColumnIndexOrThrow("player_count_type");
      final int _cursorIndexOfVillagerCount = _cursor.getColumnIndexOrThrow("villager_count");
      final int _cursorIndexOfWolfManCount = _cursor.getColumnIndexOrThrow("wolf_man_count");
      final int _cursorIndexOfHaveSeer = _cursor.getColumnIndexOrThrow("have_seer");
      final int _cursorIndexOfHaveWitch = _cursor.getColumnIndexOrThrow("have_witch");
      final int _cursorIndexOfHaveHunter = _cursor.getColumnIndexOrThrow("have_hunter");
      final int _cursorIndexOfHaveCupid = _cursor.getColumnIndexOrThrow("have_cupid");
      final int _cursorIndexOfHaveFool = _cursor.getColumnIndexOrThrow("have_fool");
      final int _cursorIndexOfHaveGuard = _cursor.getColumnIndexOrThrow("have_guard");
      final int _cursorIndexOfHaveElder = _cursor.getColumnIndexOrThrow("have_elder");
      final int _cursorIndexOfHaveThief = _cursor.getColumnIndexOrThrow("have_thief");
      final int _cursorIndexOfHaveMixed = _cursor.getColumnIndexOrThrow("have_mixed");
      final GameRoleSet _result;
      // No matching row leaves the result null instead of a default role set.
      if(_cursor.moveToFirst()) {
        final int _tmpPlayerCountType;
        _tmpPlayerCountType = _cursor.getInt(_cursorIndexOfPlayerCountType);
        final int _tmpVillagerCount;
        _tmpVillagerCount = _cursor.getInt(_cursorIndexOfVillagerCount);
        final int _tmpWolfManCount;
        _tmpWolfManCount = _cursor.getInt(_cursorIndexOfWolfManCount);
        final int _tmpHaveSeer;
        _tmpHaveSeer = _cursor.getInt(_cursorIndexOfHaveSeer);
        final int _tmpHaveWitch;
        _tmpHaveWitch = _cursor.getInt(_cursorIndexOfHaveWitch);
        final int _tmpHaveHunter;
        _tmpHaveHunter = _cursor.getInt(_cursorIndexOfHaveHunter);
        final int _tmpHaveCupid;
        _tmpHaveCupid = _cursor.getInt(_cursorIndexOfHaveCupid);
        final int _tmpHaveFool;
        _tmpHaveFool = _cursor.getInt(_cursorIndexOfHaveFool);
        final int _tmpHaveGuard;
        _tmpHaveGuard = _cursor.getInt(_cursorIndexOfHaveGuard);
        final int _tmpHaveElder;
        _tmpHaveElder = _cursor.getInt(_cursorIndexOfHaveElder);
        final int _tmpHaveThief;
        _tmpHaveThief = _cursor.getInt(_cursorIndexOfHaveThief);
        final int _tmpHaveMixed;
        _tmpHaveMixed = _cursor.getInt(_cursorIndexOfHaveMixed);
        // Same twelve-argument construction and later id assignment as in getGameRoleSet.
        _result = new GameRoleSet(_tmpPlayerCountType,_tmpVillagerCount,_tmpWolfManCount,_tmpHaveSeer,_tmpHaveWitch,_tmpHaveHunter,_tmpHaveCupid,_tmpHaveFool,_tmpHaveGuard,_tmpHaveElder,_tmpHaveThief,_tmpHaveMixed);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed and statement released whether the lookup returns or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
