/*
 * Implements PlayerControlNightDao on a RoomDatabase. The constructor prepares an insert adapter
 * and a delete adapter that copy entity getters into statement placeholders. Each write method
 * wraps its adapter call in a begin/successful/end transaction sequence. getPlayerControlNight
 * runs a pooled parameterised query and rebuilds one entity from the first cursor row.
 */
package com.pelnemex.wolfmankiller.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelnemex.wolfmankiller.database.bean.PlayerControlNight;

import java.util.List;

@SuppressWarnings("unchecked")
public class PlayerControlNightDao_Impl extends PlayerControlNightDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPlayerControlNight;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPlayerControlNight;

  public PlayerControlNightDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayerControlNight = new EntityInsertionAdapter<PlayerControlNight>(__db) {
      @Override
      public String createQuery() {
        // A conflicting row is replaced rather than rejected. nullif(?, 0) sends an unset id of 0
        // as NULL, so SQLite picks a new key when id is the integer primary key.
        return "INSERT OR REPLACE INTO `PlayerControlNight`(`id`,`day_count`,`player_id`,`skill_type`,`control_player_id`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayerControlNight value) {
        // Indexes 1 to 6 must match the six columns in the INSERT column list, in that order.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDayCount());
        stmt.bindLong(3, value.getPlayerId());
        stmt.bindLong(4, value.getSkillType());
        stmt.bindLong(5, value.getControlPlayerId());
        stmt.bindLong(6, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfPlayerControlNight = new EntityDeletionOrUpdateAdapter<PlayerControlNight>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone; the rest of the entity is ignored.
        return "DELETE FROM `PlayerControlNight` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayerControlNight value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void save(PlayerControlNight item) {
    // Skipping setTransactionSuccessful on an exception makes endTransaction roll back, so a
    // failed save leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayerControlNight.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(List<PlayerControlNight> items) {
    __db.beginTransaction();
    try {
      // All items share one transaction: either every row is written or, on any failure, none are.
      __insertionAdapterOfPlayerControlNight.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(PlayerControlNight item) {
    __db.beginTransaction();
    try {
      // A missing id simply deletes zero rows.
      __deletionAdapterOfPlayerControlNight.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PlayerControlNight getPlayerControlNight(long id) {
    final String sql = "SELECT * FROM PlayerControlNight WHERE id = ?";
    // The pooled statement holds one bound argument, and it is returned to the pool in the finally
    // block together with closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDayCount = _cursor.getColumnIndexOrThrow("day_count");
      final int _cursorIndexOfPlayerId = _cursor.getColumnIndexOrThrow("player_id");
      final int _cursorIndexOfSkillType = _cursor.getColumnIndexOrThrow("skill_type");
      final int _cursorIndexOfControlPlayerId = _cursor.getColumnIndexOrThrow("control_player_id");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final PlayerControlNight _result;
      // Only the first matching row is mapped. With no match, null is returned.
      if(_cursor.moveToFirst()) {
        _result = new PlayerControlNight();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpDayCount;
        _tmpDayCount = _cursor.getInt(_cursorIndexOfDayCount);
        _result.setDayCount(_tmpDayCount);
        final int _tmpPlayerId;
        _tmpPlayerId = _cursor.getInt(_cursorIndexOfPlayerId);
        _result.setPlayerId(_tmpPlayerId);
        final int _tmpSkillType;
        _tmpSkillType = _cursor.getInt(_cursorIndexOfSkillType);
        _result.setSkillType(_tmpSkillType);
        final int _tmpControlPlayerId;
        _tmpControlPlayerId = _cursor.getInt(_cursorIndexOfControlPlayerId);
        _result.setControlPlayerId(_tmpControlPlayerId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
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
