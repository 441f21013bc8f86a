/*
 * Implements RoleInfoDao on a RoomDatabase. An insert adapter and a delete adapter are built once
 * in the constructor and reused by the transactional save, saveAll and remove. The three read
 * methods run pooled queries and build RoleInfo through its three-argument constructor, then set
 * the id separately. getRoleInfo and getRoleInfoByType return the first matching row or null, and
 * getAllRole returns a list of every row.
 */
package com.pelnemex.wolfmankiller.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelnemex.wolfmankiller.database.bean.RoleInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class RoleInfoDao_Impl extends RoleInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRoleInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRoleInfo;

  public RoleInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoleInfo = new EntityInsertionAdapter<RoleInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, letting SQLite choose the key when id is the
        // integer primary key. A role with an existing id replaces that row.
        return "INSERT OR REPLACE INTO `RoleInfo`(`id`,`role_name`,`role_describe`,`role_type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoleInfo value) {
        stmt.bindLong(1, value.getId());
        // role_name and role_describe are bound as integers and read back with getInt, so these
        // columns hold numbers, not text.
        stmt.bindLong(2, value.getRoleName());
        stmt.bindLong(3, value.getRoleDescribe());
        stmt.bindLong(4, value.getRoleType());
      }
    };
    this.__deletionAdapterOfRoleInfo = new EntityDeletionOrUpdateAdapter<RoleInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row is deleted.
        return "DELETE FROM `RoleInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoleInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void save(RoleInfo roleInfo) {
    // If the insert fails, the missing setTransactionSuccessful call makes endTransaction roll
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoleInfo.insert(roleInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(List<RoleInfo> roleInfos) {
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so either all roles are written or none are.
      __insertionAdapterOfRoleInfo.insert(roleInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(RoleInfo roleInfo) {
    __db.beginTransaction();
    try {
      // Removing a role whose id is absent deletes nothing.
      __deletionAdapterOfRoleInfo.handle(roleInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RoleInfo getRoleInfo(long roleId) {
    final String sql = "SELECT * FROM RoleInfo WHERE id = ?";
    // The pooled statement has one slot for the id, and the finally block releases it after
    // closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roleId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRoleName = _cursor.getColumnIndexOrThrow("role_name");
      final int _cursorIndexOfRoleDescribe = _cursor.getColumnIndexOrThrow("role_describe");
      final int _cursorIndexOfRoleType = _cursor.getColumnIndexOrThrow("role_type");
      final RoleInfo _result;
      // Only the first row is used. A missing id returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpRoleName;
        _tmpRoleName = _cursor.getInt(_cursorIndexOfRoleName);
        final int _tmpRoleDescribe;
        _tmpRoleDescribe = _cursor.getInt(_cursorIndexOfRoleDescribe);
        final int _tmpRoleType;
        _tmpRoleType = _cursor.getInt(_cursorIndexOfRoleType);
        // The constructor takes name, description and type but no id, so the id is read and set
        // after the object is built.
        _result = new RoleInfo(_tmpRoleName,_tmpRoleDescribe,_tmpRoleType);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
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
  public RoleInfo getRoleInfoByType(int roleType) {
    final String sql = "SELECT * FROM RoleInfo WHERE role_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    // The int type widens to a long for binding. For example, type 3 is bound as 3L and compared
    // with role_type.
    _statement.bindLong(_argIndex, roleType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRoleName = _cursor.getColumnIndexOrThrow("role_name");
      final int _cursorIndexOfRoleDescribe = _cursor.getColumnIndexOrThrow("role_describe");
      final int _cursorIndexOfRoleType = _cursor.getColumnIndexOrThrow("role_type");
      final RoleInfo _result;
      // With no ORDER BY, when several roles share one role_type, which row comes first is up to
      // SQLite. Only that row is returned, and null is returned when no row has the type.
      if(_cursor.moveToFirst()) {
        final int _tmpRoleName;
        _tmpRoleName = _cursor.getInt(_cursorIndexOfRoleName);
        final int _tmpRoleDescribe;
        _tmpRoleDescribe = _cursor.getInt(_cursorIndexOfRoleDescribe);
        final int _tmpRoleType;
        _tmpRoleType = _cursor.getInt(_cursorIndexOfRoleType);
        _result = new RoleInfo(_tmpRoleName,_tmpRoleDescribe,_tmpRoleType);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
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
  public List<RoleInfo> getAllRole() {
    final String sql = "SELECT * FROM RoleInfo";
    // No arguments are bound, so the pooled statement is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRoleName = _cursor.getColumnIndexOrThrow("role_name");
      final int _cursorIndexOfRoleDescribe = _cursor.getColumnIndexOrThrow("role_describe");
      final int _cursorIndexOfRoleType = _cursor.getColumnIndexOrThrow("role_type");
      // The list is sized to the row count; an empty table yields an empty list rather than null.
      final List<RoleInfo> _result = new ArrayList<RoleInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoleInfo _item;
        final int _tmpRoleName;
        _tmpRoleName = _cursor.getInt(_cursorIndexOfRoleName);
        final int _tmpRoleDescribe;
        _tmpRoleDescribe = _cursor.getInt(_cursorIndexOfRoleDescribe);
        final int _tmpRoleType;
        _tmpRoleType = _cursor.getInt(_cursorIndexOfRoleType);
        // Each row is built the same way as in the single-row lookups: constructor first, then
        // setId.
        _item = new RoleInfo(_tmpRoleName,_tmpRoleDescribe,_tmpRoleType);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
