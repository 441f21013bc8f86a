/*
 * Implements PlayerControlDayTimeDao over a RoomDatabase by pairing prepared statements with
 * transaction handling. The constructor builds one insert adapter and one delete adapter, each
 * binding entity getters to SQL placeholders. save, saveAll and remove each run their adapter
 * inside a transaction on the shared database. getPlayerControlDayTime binds the id to a pooled
 * query and maps the first cursor row back into an entity.
 */
package com.pelnemex.wolfmankiller.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelnemex.wolfmankiller.database.bean.PlayerControlDayTime;

import java.util.List;

@SuppressWarnings("unchecked")
public class PlayerControlDayTimeDao_Impl extends PlayerControlDayTimeDao {
  /**
   * Every write in this class goes through this database's transaction calls, and every read goes
   * through its query method.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPlayerControlDayTime;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPlayerControlDayTime;

  public PlayerControlDayTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayerControlDayTime = new EntityInsertionAdapter<PlayerControlDayTime>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any conflicting row and then writes this one, so saving an
        // entity whose id already exists overwrites that row. nullif(?, 0) turns an id of 0 into
        // NULL, and SQLite then assigns the next row key when id is the integer primary key.
        return "INSERT OR REPLACE INTO `PlayerControlDayTime`(`id`,`game_id`,`day_count`,`police_id`,`out_player_id`,`last_night_dead_id`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayerControlDayTime value) {
        // Placeholder numbers follow the column list in createQuery, from 1 for id to 7 for
        // create_time. Reordering one side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGameId());
        stmt.bindLong(3, value.getDayCount());
        stmt.bindLong(4, value.getPoliceId());
        stmt.bindLong(5, value.getOutPlayerId());
        stmt.bindLong(6, value.getLastNightDeadId());
        stmt.bindLong(7, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfPlayerControlDayTime = new EntityDeletionOrUpdateAdapter<PlayerControlDayTime>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the entity's other fields play no part in choosing the row to
        // delete.
        return "DELETE FROM `PlayerControlDayTime` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayerControlDayTime value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void save(PlayerControlDayTime item) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayerControlDayTime.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(List<PlayerControlDayTime> items) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any item also undoes the
      // items written before it.
      __insertionAdapterOfPlayerControlDayTime.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(PlayerControlDayTime item) {
    __db.beginTransaction();
    try {
      // An entity whose id matches no row deletes nothing and raises no error.
      __deletionAdapterOfPlayerControlDayTime.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PlayerControlDayTime getPlayerControlDayTime(long id) {
    final String sql = "SELECT * FROM PlayerControlDayTime WHERE id = ?";
    // The statement is taken from Room's query pool with one argument slot. The finally block
    // releases it after closing the cursor, so it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column, so the
      // table schema and this mapping must agree.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("game_id");
      final int _cursorIndexOfDayCount = _cursor.getColumnIndexOrThrow("day_count");
      final int _cursorIndexOfPoliceId = _cursor.getColumnIndexOrThrow("police_id");
      final int _cursorIndexOfOutPlayerId = _cursor.getColumnIndexOrThrow("out_player_id");
      final int _cursorIndexOfLastNightDeadId = _cursor.getColumnIndexOrThrow("last_night_dead_id");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final PlayerControlDayTime _result;
      // Only the first row is read. When nothing matches, the method returns null rather than an
      // empty entity.
      if(_cursor.moveToFirst()) {
        _result = new PlayerControlDayTime();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        _result.setGameId(_tmpGameId);
        final int _tmpDayCount;
        _tmpDayCount = _cursor.getInt(_cursorIndexOfDayCount);
        _result.setDayCount(_tmpDayCount);
        final int _tmpPoliceId;
        _tmpPoliceId = _cursor.getInt(_cursorIndexOfPoliceId);
        _result.setPoliceId(_tmpPoliceId);
        final int _tmpOutPlayerId;
        _tmpOutPlayerId = _cursor.getInt(_cursorIndexOfOutPlayerId);
        _result.setOutPlayerId(_tmpOutPlayerId);
        final int _tmpLastNightDeadId;
        _tmpLastNightDeadId = _cursor.getInt(_cursorIndexOfLastNightDeadId);
        _result.setLastNightDeadId(_tmpLastNightDeadId);
        final int _tmpCreateTime;
        _tmpCreateTime = _cursor.getInt(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
