/*
 * Implements SkillInfoDao on top of a RoomDatabase. The constructor builds one insert adapter and
 * one delete adapter, and each pairs a SQL statement with a bind method that copies SkillInfo
 * getters into its placeholders. The write methods run each adapter call inside its own
 * transaction. getSkillInfo runs a parameterised query and builds a SkillInfo from the first
 * matching row.
 */
package com.pelnemex.wolfmankiller.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelnemex.wolfmankiller.database.bean.SkillInfo;

import java.util.List;

@SuppressWarnings("unchecked")
public class SkillInfoDao_Impl extends SkillInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSkillInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSkillInfo;

  public SkillInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkillInfo = new EntityInsertionAdapter<SkillInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a record whose id is still 0 is not stored
        // under key 0. OR REPLACE makes a row that clashes on a key overwrite the stored one.
        return "INSERT OR REPLACE INTO `SkillInfo`(`id`,`skill_icon`,`skill_desc`,`skill_type`,`role_type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkillInfo value) {
        // Placeholder numbers follow the column list in the query, from 1 for id through 5 for
        // role_type; binding out of that order would put values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSkillIcon());
        stmt.bindLong(3, value.getSkillDescRes());
        stmt.bindLong(4, value.getSkillType());
        stmt.bindLong(5, value.getRoleType());
      }
    };
    this.__deletionAdapterOfSkillInfo = new EntityDeletionOrUpdateAdapter<SkillInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SkillInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkillInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void save(SkillInfo info) {
    // setTransactionSuccessful is reached only when the insert returns normally, so endTransaction
    // in finally commits on success and rolls back after an exception.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSkillInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(List<SkillInfo> records) {
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: if the third of five records fails, the first two
      // are rolled back as well.
      __insertionAdapterOfSkillInfo.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(SkillInfo record) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSkillInfo.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SkillInfo getSkillInfo(long id) {
    final String _sql = "SELECT * FROM SkillInfo WHERE id = ?";
    // The statement is taken from Room's shared pool, sized for one argument, and is returned to
    // it in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSkillIcon = _cursor.getColumnIndexOrThrow("skill_icon");
      final int _cursorIndexOfSkillDescRes = _cursor.getColumnIndexOrThrow("skill_desc");
      final int _cursorIndexOfSkillType = _cursor.getColumnIndexOrThrow("skill_type");
      final int _cursorIndexOfRoleType = _cursor.getColumnIndexOrThrow("role_type");
      final SkillInfo _result;
      // Only the first row is read; when no row has this id the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpSkillIcon;
        _tmpSkillIcon = _cursor.getInt(_cursorIndexOfSkillIcon);
        final int _tmpSkillDescRes;
        _tmpSkillDescRes = _cursor.getInt(_cursorIndexOfSkillDescRes);
        final int _tmpSkillType;
        _tmpSkillType = _cursor.getInt(_cursorIndexOfSkillType);
        final int _tmpRoleType;
        _tmpRoleType = _cursor.getInt(_cursorIndexOfRoleType);
        // The constructor takes only the four data columns, so the id is assigned afterwards.
        _result = new SkillInfo(_tmpSkillIcon,_tmpSkillDescRes,_tmpSkillType,_tmpRoleType);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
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
