/*
 * Implements the GameProcess queries against a RoomDatabase. Two statement adapters are built once
 * in the constructor: one binds entity fields for the INSERT OR REPLACE, the other binds the id
 * for the DELETE. Each write runs inside its own transaction. Each read acquires a pooled
 * RoomSQLiteQuery, binds its argument and walks the Cursor, mapping columns into GameProcess or
 * GamePlayerInfo objects. A finally block then closes the cursor and releases the query. The three
 * writes share the adapters and the database, while the four reads share only the database.
 */
package com.pelnemex.wolfmankiller.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelnemex.wolfmankiller.database.bean.GamePlayerInfo;
import com.pelnemex.wolfmankiller.database.bean.GameProcess;

import java.util.ArrayList;
import java.util.List;

public class GameProcessDao_Impl extends GameProcessDao {
  /**
   * Database that every adapter and query in this class runs on; transactions are opened and ended
   * on it.
   */
  private final RoomDatabase __db;

  /**
   * Reused by save and saveAll; its statement text comes from createQuery and is rebound for each
   * entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGameProcess;

  /**
   * Used by remove; it binds only the id, so the other fields of the passed entity do not affect
   * which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGameProcess;

  public GameProcessDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameProcess = new EntityInsertionAdapter<GameProcess>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity never given an id is not written
        // under key 0. OR REPLACE removes a row that clashes on a unique key, such as an existing
        // id, before inserting the new values.
        return "INSERT OR REPLACE INTO `GameProcess`(`id`,`game_id`,`player_id`,`game_player_name`,`player_role_type`,`start_time`,`end_time`,`playerIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameProcess value) {
        // Parameter positions 1 to 8 must follow the column order in the INSERT text above;
        // changing one without the other stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGameId());
        stmt.bindLong(3, value.getPlayerId());
        // The player name is the only reference-typed field bound here, so it alone needs a branch
        // that stores SQL NULL.
        if (value.getPlayerName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlayerName());
        }
        stmt.bindLong(5, value.getRoleType());
        stmt.bindLong(6, value.getStartTime());
        stmt.bindLong(7, value.getEndTime());
        stmt.bindLong(8, value.getPlayerIndex());
      }
    };
    this.__deletionAdapterOfGameProcess = new EntityDeletionOrUpdateAdapter<GameProcess>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GameProcess` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameProcess value) {
        // The DELETE matches on id alone; an entity whose id has no row deletes nothing and raises
        // no error.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void save(GameProcess gameProcess) {
    // Begin, mark successful, end: if insert throws, setTransactionSuccessful is skipped and
    // endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameProcess.insert(gameProcess);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(List<GameProcess> gameProcessList) {
    // The whole list goes in one transaction, so a failure on any element undoes those already
    // inserted; if the third of five rows throws, none of the five remain.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameProcess.insert(gameProcessList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(GameProcess gameProcess) {
    __db.beginTransaction();
    try {
      // handle binds this entity's id and runs the DELETE inside the open transaction.
      __deletionAdapterOfGameProcess.handle(gameProcess);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getMaxGameId() {
    final String _sql = "SELECT MAX(game_id) FROM GameProcess";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // MAX over an empty table still yields one row holding NULL, so moveToFirst normally
      // succeeds and the value comes from getInt on that NULL; the else branch covers a cursor
      // with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally keeps both from leaking
      // when reading throws; the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GameProcess getGameProcess(long id) {
    final String _sql = "SELECT * FROM GameProcess WHERE id = ?";
    // The second argument is the number of placeholders to bind, here one for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read; getColumnIndexOrThrow
      // fails at once if the result lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("game_id");
      final int _cursorIndexOfPlayerId = _cursor.getColumnIndexOrThrow("player_id");
      final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("game_player_name");
      final int _cursorIndexOfRoleType = _cursor.getColumnIndexOrThrow("player_role_type");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfPlayerIndex = _cursor.getColumnIndexOrThrow("playerIndex");
      final GameProcess _result;
      // Only the first row is read; with no match the method returns null, not an empty object, so
      // callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new GameProcess();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setGameId(_cursor.getInt(_cursorIndexOfGameId));
        _result.setPlayerId(_cursor.getLong(_cursorIndexOfPlayerId));
        _result.setPlayerName(_cursor.getString(_cursorIndexOfPlayerName));
        _result.setRoleType(_cursor.getInt(_cursorIndexOfRoleType));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setPlayerIndex(_cursor.getInt(_cursorIndexOfPlayerIndex));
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
  public List<GamePlayerInfo> getGamePlayerInfoList(long gameId) {
    // The projection holds just the four columns that GamePlayerInfo is filled from, sorted
    // ascending by playerIndex.
    final String _sql = "SELECT player_id ,game_player_name,playerIndex,player_role_type FROM GameProcess WHERE game_id=? ORDER BY playerIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPlayerId = _cursor.getColumnIndexOrThrow("player_id");
      final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("game_player_name");
      final int _cursorIndexOfPlayerIndex = _cursor.getColumnIndexOrThrow("playerIndex");
      final int _cursorIndexOfRoleType = _cursor.getColumnIndexOrThrow("player_role_type");
      // Pre-sized with the row count; when no row has this gameId the method returns an empty
      // list, never null.
      final List<GamePlayerInfo> _result = new ArrayList<GamePlayerInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once, in
      // playerIndex order.
      while(_cursor.moveToNext()) {
        final GamePlayerInfo _item;
        _item = new GamePlayerInfo();
        _item.setPlayerId(_cursor.getLong(_cursorIndexOfPlayerId));
        _item.setPlayerName(_cursor.getString(_cursorIndexOfPlayerName));
        _item.setPlayerIndex(_cursor.getInt(_cursorIndexOfPlayerIndex));
        _item.setRoleType(_cursor.getInt(_cursorIndexOfRoleType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameProcess> getGameProcessList(long gameId) {
    // Same filter and order as getGamePlayerInfoList, but every column is read into full
    // GameProcess objects.
    final String _sql = "SELECT * FROM GameProcess WHERE game_id=? ORDER BY playerIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("game_id");
      final int _cursorIndexOfPlayerId = _cursor.getColumnIndexOrThrow("player_id");
      final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("game_player_name");
      final int _cursorIndexOfRoleType = _cursor.getColumnIndexOrThrow("player_role_type");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfPlayerIndex = _cursor.getColumnIndexOrThrow("playerIndex");
      // An unknown gameId gives an empty list rather than null.
      final List<GameProcess> _result = new ArrayList<GameProcess>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameProcess _item;
        _item = new GameProcess();
        // Each row is mapped through setters after the no-argument constructor, the same mapping
        // getGameProcess applies to its single row.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setGameId(_cursor.getInt(_cursorIndexOfGameId));
        _item.setPlayerId(_cursor.getLong(_cursorIndexOfPlayerId));
        _item.setPlayerName(_cursor.getString(_cursorIndexOfPlayerName));
        _item.setRoleType(_cursor.getInt(_cursorIndexOfRoleType));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _item.setPlayerIndex(_cursor.getInt(_cursorIndexOfPlayerIndex));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
