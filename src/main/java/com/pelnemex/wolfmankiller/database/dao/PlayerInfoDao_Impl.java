/*
 * Implements PlayerInfoDao on a RoomDatabase. Writes go through a prepared insert adapter or
 * delete adapter, each run inside its own transaction. The two reads run pooled queries and copy
 * cursor columns into new PlayerInfo objects. getPlayerInfo returns the first match or null, while
 * getPlayerList collects every row into a list.
 */
package com.pelnemex.wolfmankiller.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelnemex.wolfmankiller.database.bean.PlayerInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PlayerInfoDao_Impl extends PlayerInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPlayerInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPlayerInfo;

  public PlayerInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayerInfo = new EntityInsertionAdapter<PlayerInfo>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL by nullif, so SQLite assigns a fresh key when id is the
        // integer primary key. An existing id replaces that player's row.
        return "INSERT OR REPLACE INTO `PlayerInfo`(`id`,`player_name`,`player_pic_path`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayerInfo value) {
        stmt.bindLong(1, value.getId());
        // Null name or picture path is bound as SQL NULL instead of calling bindString with null.
        // It reads back as null through getString.
        if (value.getPlayerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlayerName());
        }
        if (value.getPlayerPicPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlayerPicPath());
        }
      }
    };
    this.__deletionAdapterOfPlayerInfo = new EntityDeletionOrUpdateAdapter<PlayerInfo>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id only.
        return "DELETE FROM `PlayerInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayerInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public long save(PlayerInfo playerInfo) {
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the new row id. Because this method does not write it back into
      // playerInfo, a caller saving a new player with id 0 must take the id from the return value.
      long _result = __insertionAdapterOfPlayerInfo.insertAndReturnId(playerInfo);
      __db.setTransactionSuccessful();
      // The id is returned only after the transaction is marked successful, and endTransaction
      // then commits it. If the insert throws, nothing is returned and the transaction is rolled
      // back.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(List<PlayerInfo> playerInfos) {
    __db.beginTransaction();
    try {
      // The list is written in one transaction, so a failure on any player discards the whole
      // batch.
      __insertionAdapterOfPlayerInfo.insert(playerInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(PlayerInfo playerInfo) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlayerInfo.handle(playerInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PlayerInfo getPlayerInfo(long id) {
    final String sql = "SELECT * FROM PlayerInfo WHERE id = ?";
    // The pooled query has one argument slot for the id, and it is released in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("player_name");
      final int _cursorIndexOfPlayerPicPath = _cursor.getColumnIndexOrThrow("player_pic_path");
      final PlayerInfo _result;
      // Reads at most the first row, and returns null when the id is not found.
      if(_cursor.moveToFirst()) {
        _result = new PlayerInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPlayerName;
        _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        _result.setPlayerName(_tmpPlayerName);
        final String _tmpPlayerPicPath;
        _tmpPlayerPicPath = _cursor.getString(_cursorIndexOfPlayerPicPath);
        _result.setPlayerPicPath(_tmpPlayerPicPath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayerInfo> getPlayerList() {
    final String sql = "SELECT * FROM PlayerInfo";
    // The query takes no arguments, so the pooled statement is acquired with zero slots and
    // nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("player_name");
      final int _cursorIndexOfPlayerPicPath = _cursor.getColumnIndexOrThrow("player_pic_path");
      // The list is pre-sized to the cursor's row count. An empty table gives an empty list, never
      // null.
      final List<PlayerInfo> _result = new ArrayList<PlayerInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final PlayerInfo _item;
        _item = new PlayerInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPlayerName;
        _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        _item.setPlayerName(_tmpPlayerName);
        final String _tmpPlayerPicPath;
        _tmpPlayerPicPath = _cursor.getString(_cursorIndexOfPlayerPicPath);
        _item.setPlayerPicPath(_tmpPlayerPicPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
