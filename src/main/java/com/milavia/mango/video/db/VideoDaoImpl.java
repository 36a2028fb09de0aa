/*
 * Stores, changes, removes and pages through Video rows in one Room database table, turning each
 * Video object into a fixed list of twenty-six column values and back. Writes go through three
 * statement adapters built once in the constructor; insert, update and delete each run their whole
 * batch inside one transaction, so a batch lands completely or not at all. The four read methods
 * share one row-to-object routine: they find every column index by name, then fill a Video field
 * by field and attach an Author only when at least one author column is set. Several fields map to
 * columns with other names (for example itemId to videoId, videoId to haotuVideoId, shareUrl to
 * path, state to function), so the bind order and the cursor reads must be kept in step.
 */
package com.milavia.mango.video.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.milavia.mango.video.entity.Author;
import com.milavia.mango.video.entity.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VideoDao2 on top of the single RoomDatabase passed in; every method checks that it is
 * not inside a suspending transaction before touching the database.
 */
public final class VideoDaoImpl implements VideoDao2 {
  /**
   * Shared by all three adapters and all queries; it is the only source of statements, cursors and
   * transactions in this class.
   */
  private final RoomDatabase database;

  /**
   * Writes each Video with INSERT OR REPLACE, so a row whose key already exists is overwritten in
   * full rather than causing an error.
   */
  private final EntityInsertionAdapter<Video> insertAdapter;

  /**
   * Deletes rows by key only; no other field of the passed Video is read.
   */
  private final EntityDeletionOrUpdateAdapter<Video> deleteAdapter;

  /**
   * Rewrites every column of the row whose key equals the Video's localId.
   */
  private final EntityDeletionOrUpdateAdapter<Video> updateAdapter;

  /**
   * Builds the three adapters against the same database; they are created once here and reused by
   * every insert, update and delete call on this instance.
   */
  public VideoDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Video>(database) {
      @Override
      public String createQuery() {
        // The first value goes through nullif(?, 0), so a localId of 0 is stored as NULL instead
        // of 0 and the key value is left to the table's own key rules. The column list order here
        // fixes the parameter numbers used in bind below: parameter n belongs to the n-th column.
        return "INSERT OR REPLACE INTO `Video` (`vid`,`videoId`,`haotuVideoId`,`title`,`cover`,`duration`,`playNum`,`likeNum`,`fileSize`,`publishTime`,`author`,`avatar`,`playUrl`,`categoryIds`,`width`,`height`,`orientation`,`commentNum`,`hasLike`,`channelId`,`path`,`function`,`authorId`,`authorName`,`authorAvatar`,`authorSign`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // Parameter 1 is the key; with localId 0 the SQL turns it into NULL before the insert.
        stmt.bindLong(1, value.localId);
        // Each nullable string field is bound with bindNull when it is null, so the column stores
        // SQL NULL rather than a text value.
        if (value.itemId == null) {
          stmt.bindNull(2);
        } else {
          // Field itemId is written to the column named videoId, and the next field, videoId, goes
          // to haotuVideoId; the query methods read them back with the same crossed mapping.
          stmt.bindString(2, value.itemId);
        }
        if (value.videoId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.videoId);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.coverUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.coverUrl);
        }
        // Primitive fields cannot be null, so they are bound directly; an unset number is stored
        // as 0, not NULL.
        stmt.bindLong(6, value.duration);
        stmt.bindLong(7, value.views);
        stmt.bindLong(8, value.praiseNum);
        stmt.bindLong(9, value.size);
        if (value.createTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.createTime);
        }
        if (value.author == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.author);
        }
        if (value.authorHeadUrl == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.authorHeadUrl);
        }
        if (value.fileUrl == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.fileUrl);
        }
        if (value.categoryIds == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.categoryIds);
        }
        // Width and height, both ints, are widened to long for binding and read back with getInt.
        stmt.bindLong(15, value.videoWidth);
        stmt.bindLong(16, value.videoHeight);
        if (value.types == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.types);
        }
        stmt.bindLong(18, value.commentNum);
        // hasLike is an int bound as a long; reads use getInt, so the stored value returns
        // unchanged while it fits in an int.
        stmt.bindLong(19, value.hasLike);
        // cachePath is stored in the channelId column, shareUrl in path, and state in function;
        // queryWithPath and queryByFunction filter on those last two columns.
        if (value.cachePath == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.cachePath);
        }
        if (value.shareUrl == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.shareUrl);
        }
        stmt.bindLong(22, value.state);
        // A null media object writes NULL into all four author columns, and a present one writes
        // its own fields. A Video whose media exists but has all four fields null is stored the
        // same way, and the read methods then return it with media set to null.
        if (value.media != null) {
          if (value.media.authorId == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, value.media.authorId);
          }
          if (value.media.authorName == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, value.media.authorName);
          }
          if (value.media.avatarUrl == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, value.media.avatarUrl);
          }
          if (value.media.aword == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, value.media.aword);
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
      }
    };
    // Deletion matches on vid only, so two Video objects with the same localId delete the same
    // row.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Video>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Video` WHERE `vid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // Example: a Video with localId 7 removes the row with vid 7; if no row has that key,
        // nothing is removed and it adds 0 to the returned count.
        stmt.bindLong(1, value.localId);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Video>(database) {
      @Override
      public String createQuery() {
        // Twenty-seven parameters: twenty-six for the SET list in the same order as the insert,
        // plus one for the WHERE key. OR REPLACE lets a key or unique conflict caused by the new
        // values replace the conflicting row instead of failing.
        return "UPDATE OR REPLACE `Video` SET `vid` = ?,`videoId` = ?,`haotuVideoId` = ?,`title` = ?,`cover` = ?,`duration` = ?,`playNum` = ?,`likeNum` = ?,`fileSize` = ?,`publishTime` = ?,`author` = ?,`avatar` = ?,`playUrl` = ?,`categoryIds` = ?,`width` = ?,`height` = ?,`orientation` = ?,`commentNum` = ?,`hasLike` = ?,`channelId` = ?,`path` = ?,`function` = ?,`authorId` = ?,`authorName` = ?,`authorAvatar` = ?,`authorSign` = ? WHERE `vid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // vid is set to the same localId that the WHERE clause uses, so the key of the updated row
        // stays the same.
        stmt.bindLong(1, value.localId);
        if (value.itemId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.itemId);
        }
        if (value.videoId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.videoId);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.coverUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.coverUrl);
        }
        stmt.bindLong(6, value.duration);
        stmt.bindLong(7, value.views);
        stmt.bindLong(8, value.praiseNum);
        stmt.bindLong(9, value.size);
        if (value.createTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.createTime);
        }
        if (value.author == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.author);
        }
        if (value.authorHeadUrl == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.authorHeadUrl);
        }
        if (value.fileUrl == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.fileUrl);
        }
        if (value.categoryIds == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.categoryIds);
        }
        stmt.bindLong(15, value.videoWidth);
        stmt.bindLong(16, value.videoHeight);
        if (value.types == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.types);
        }
        stmt.bindLong(18, value.commentNum);
        stmt.bindLong(19, value.hasLike);
        if (value.cachePath == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.cachePath);
        }
        if (value.shareUrl == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.shareUrl);
        }
        stmt.bindLong(22, value.state);
        if (value.media != null) {
          if (value.media.authorId == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, value.media.authorId);
          }
          if (value.media.authorName == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, value.media.authorName);
          }
          if (value.media.avatarUrl == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, value.media.avatarUrl);
          }
          if (value.media.aword == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, value.media.aword);
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // The WHERE parameter repeats localId; a Video whose localId matches no row changes
        // nothing and adds 0 to the count.
        stmt.bindLong(27, value.localId);
      }
    };
  }

  /**
   * Inserts every given Video in one transaction and returns nothing, so callers get no generated
   * keys from this method.
   */
  @Override
  public void insert(Video... videos) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If any row fails, the exception skips setTransactionSuccessful and endTransaction rolls
      // back the rows already written in this call.
      insertAdapter.insert(videos);
      database.setTransactionSuccessful();
    } finally {
      // Must run even on failure; leaving the transaction open would block later work on this
      // database.
      database.endTransaction();
    }
  }

  /**
   * Returns how many rows were changed across all given videos, all inside one transaction.
   */
  @Override
  public int update(Video... videos) {
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the update once per Video and sums the changed-row counts. Example:
      // passing three videos where only two keys exist in the table gives 2.
      _total +=updateAdapter.handleMultiple(videos);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return _total;
  }

  /**
   * Returns how many rows were removed, using the same transaction pattern as update.
   */
  @Override
  public int delete(Video... videos) {
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Summed per-row counts; a Video whose key is absent adds 0, and an empty array returns 0.
      _total +=deleteAdapter.handleMultiple(videos);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return _total;
  }

  /**
   * Returns one page of all videos, newest key first.
   */
  @Override
  public List<Video> query(int offset, int pageSize) {
    // Rows are sorted by vid descending before LIMIT and OFFSET apply, so pages are stable only
    // while no rows are added or removed between calls.
    final String _sql = "SELECT * FROM Video ORDER BY vid DESC LIMIT ? OFFSET ?";
    // Takes a query object sized for two parameters; release in the finally block hands it back
    // for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // pageSize is parameter 1 because LIMIT comes before OFFSET in the SQL text. Example: offset
    // 20 and pageSize 10 return the 21st to 30th rows by descending vid; a pageSize of 0 returns
    // an empty list.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    database.assertNotSuspendingTransaction();
    // The cursor is read fully inside the try below and is closed in the finally block whether the
    // mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indices are looked up once by column name before the loop; if any expected column is
      // missing from the result, the lookup throws before any row is read.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "haotuVideoId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPraiseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAuthorHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfVideoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfVideoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "commentNum");
      final int _cursorIndexOfHasLike = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLike");
      final int _cursorIndexOfCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authorAvatar");
      final int _cursorIndexOfAword = CursorUtil.getColumnIndexOrThrow(_cursor, "authorSign");
      // The list capacity is the cursor's row count, so no resizing happens while rows are added.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        final Author _tmpMedia;
        // An Author is built only if at least one of the four author columns is not NULL; when all
        // four are NULL, media stays null, which matches how the insert adapter writes a null
        // media.
        if (! (_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfAword))) {
          _tmpMedia = new Author();
          _tmpMedia.authorId = _cursor.getString(_cursorIndexOfAuthorId);
          _tmpMedia.authorName = _cursor.getString(_cursorIndexOfAuthorName);
          _tmpMedia.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          _tmpMedia.aword = _cursor.getString(_cursorIndexOfAword);
        } else {
          _tmpMedia = null;
        }
        _item = new Video();
        // vid is read with getInt, so keys are handled as int values here.
        _item.localId = _cursor.getInt(_cursorIndexOfLocalId);
        _item.itemId = _cursor.getString(_cursorIndexOfItemId);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.coverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        _item.views = _cursor.getLong(_cursorIndexOfViews);
        _item.praiseNum = _cursor.getLong(_cursorIndexOfPraiseNum);
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.authorHeadUrl = _cursor.getString(_cursorIndexOfAuthorHeadUrl);
        _item.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.categoryIds = _cursor.getString(_cursorIndexOfCategoryIds);
        _item.videoWidth = _cursor.getInt(_cursorIndexOfVideoWidth);
        _item.videoHeight = _cursor.getInt(_cursorIndexOfVideoHeight);
        _item.types = _cursor.getString(_cursorIndexOfTypes);
        _item.commentNum = _cursor.getLong(_cursorIndexOfCommentNum);
        _item.hasLike = _cursor.getInt(_cursorIndexOfHasLike);
        _item.cachePath = _cursor.getString(_cursorIndexOfCachePath);
        _item.shareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _item.media = _tmpMedia;
        _result.add(_item);
      }
      // The list is returned before the finally block runs, and that block closes the cursor and
      // releases the statement on both the normal and the exception path.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same paging and row mapping as query, limited to rows whose function column, which holds the
   * state field, equals '1'.
   */
  @Override
  public List<Video> queryByFunction(int offset, int pageSize) {
    // Only the WHERE clause differs from query; the order and LIMIT/OFFSET binding are the same,
    // pageSize first and offset second.
    final String _sql = "SELECT * FROM Video WHERE function = '1' ORDER BY vid DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    database.assertNotSuspendingTransaction();
    // Read and mapped the same way as in query, including the rule that media is null when all
    // four author columns are NULL.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "haotuVideoId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPraiseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAuthorHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfVideoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfVideoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "commentNum");
      final int _cursorIndexOfHasLike = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLike");
      final int _cursorIndexOfCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authorAvatar");
      final int _cursorIndexOfAword = CursorUtil.getColumnIndexOrThrow(_cursor, "authorSign");
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        final Author _tmpMedia;
        if (! (_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfAword))) {
          _tmpMedia = new Author();
          _tmpMedia.authorId = _cursor.getString(_cursorIndexOfAuthorId);
          _tmpMedia.authorName = _cursor.getString(_cursorIndexOfAuthorName);
          _tmpMedia.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          _tmpMedia.aword = _cursor.getString(_cursorIndexOfAword);
        } else {
          _tmpMedia = null;
        }
        _item = new Video();
        _item.localId = _cursor.getInt(_cursorIndexOfLocalId);
        _item.itemId = _cursor.getString(_cursorIndexOfItemId);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.coverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        _item.views = _cursor.getLong(_cursorIndexOfViews);
        _item.praiseNum = _cursor.getLong(_cursorIndexOfPraiseNum);
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.authorHeadUrl = _cursor.getString(_cursorIndexOfAuthorHeadUrl);
        _item.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.categoryIds = _cursor.getString(_cursorIndexOfCategoryIds);
        _item.videoWidth = _cursor.getInt(_cursorIndexOfVideoWidth);
        _item.videoHeight = _cursor.getInt(_cursorIndexOfVideoHeight);
        _item.types = _cursor.getString(_cursorIndexOfTypes);
        _item.commentNum = _cursor.getLong(_cursorIndexOfCommentNum);
        _item.hasLike = _cursor.getInt(_cursorIndexOfHasLike);
        _item.cachePath = _cursor.getString(_cursorIndexOfCachePath);
        _item.shareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _item.media = _tmpMedia;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same paging and row mapping as query, limited to rows whose path column, which holds the
   * shareUrl field, has a value.
   */
  @Override
  public List<Video> queryWithPath(int offset, int pageSize) {
    // Rows where shareUrl was stored as null, through bindNull on insert or update, are left out
    // of these pages.
    final String _sql = "SELECT * FROM Video WHERE path NOT NULL ORDER BY vid DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    database.assertNotSuspendingTransaction();
    // The cursor and statement are again closed and released in the finally block after the page
    // is built.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "haotuVideoId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPraiseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAuthorHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfVideoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfVideoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "commentNum");
      final int _cursorIndexOfHasLike = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLike");
      final int _cursorIndexOfCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authorAvatar");
      final int _cursorIndexOfAword = CursorUtil.getColumnIndexOrThrow(_cursor, "authorSign");
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        final Author _tmpMedia;
        if (! (_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfAword))) {
          _tmpMedia = new Author();
          _tmpMedia.authorId = _cursor.getString(_cursorIndexOfAuthorId);
          _tmpMedia.authorName = _cursor.getString(_cursorIndexOfAuthorName);
          _tmpMedia.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          _tmpMedia.aword = _cursor.getString(_cursorIndexOfAword);
        } else {
          _tmpMedia = null;
        }
        _item = new Video();
        _item.localId = _cursor.getInt(_cursorIndexOfLocalId);
        _item.itemId = _cursor.getString(_cursorIndexOfItemId);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.coverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        _item.views = _cursor.getLong(_cursorIndexOfViews);
        _item.praiseNum = _cursor.getLong(_cursorIndexOfPraiseNum);
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        _item.authorHeadUrl = _cursor.getString(_cursorIndexOfAuthorHeadUrl);
        _item.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.categoryIds = _cursor.getString(_cursorIndexOfCategoryIds);
        _item.videoWidth = _cursor.getInt(_cursorIndexOfVideoWidth);
        _item.videoHeight = _cursor.getInt(_cursorIndexOfVideoHeight);
        _item.types = _cursor.getString(_cursorIndexOfTypes);
        _item.commentNum = _cursor.getLong(_cursorIndexOfCommentNum);
        _item.hasLike = _cursor.getInt(_cursorIndexOfHasLike);
        _item.cachePath = _cursor.getString(_cursorIndexOfCachePath);
        _item.shareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _item.media = _tmpMedia;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one video whose videoId or haotuVideoId column equals the given string, and returns
   * null when no row matches.
   */
  @Override
  public Video findByVideoIdOrHaotuId(String videoId) {
    // The same argument is bound to both placeholders, so a value stored in either column matches.
    // With no ORDER BY, if several rows match, the one returned depends on the database's scan
    // order.
    final String _sql = "SELECT * FROM Video WHERE videoId = ? or haotuVideoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL, and in SQL a comparison of the form column = NULL is never
    // true, so a null id finds no row and the method returns null.
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    _argIndex = 2;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "haotuVideoId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPraiseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAuthorHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfVideoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfVideoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "commentNum");
      final int _cursorIndexOfHasLike = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLike");
      final int _cursorIndexOfCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authorAvatar");
      final int _cursorIndexOfAword = CursorUtil.getColumnIndexOrThrow(_cursor, "authorSign");
      final Video _result;
      // Only the first matching row is mapped; any further matches are ignored.
      if(_cursor.moveToFirst()) {
      final Author _tmpMedia;
      // Uses the same all-four-NULL rule as the paged queries to choose between an Author and
      // null.
      if (! (_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfAword))) {
        _tmpMedia = new Author();
        _tmpMedia.authorId = _cursor.getString(_cursorIndexOfAuthorId);
        _tmpMedia.authorName = _cursor.getString(_cursorIndexOfAuthorName);
        _tmpMedia.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        _tmpMedia.aword = _cursor.getString(_cursorIndexOfAword);
      } else {
        _tmpMedia = null;
      }
        _result = new Video();
        _result.localId = _cursor.getInt(_cursorIndexOfLocalId);
        _result.itemId = _cursor.getString(_cursorIndexOfItemId);
        _result.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.coverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _result.duration = _cursor.getLong(_cursorIndexOfDuration);
        _result.views = _cursor.getLong(_cursorIndexOfViews);
        _result.praiseNum = _cursor.getLong(_cursorIndexOfPraiseNum);
        _result.size = _cursor.getLong(_cursorIndexOfSize);
        _result.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.author = _cursor.getString(_cursorIndexOfAuthor);
        _result.authorHeadUrl = _cursor.getString(_cursorIndexOfAuthorHeadUrl);
        _result.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _result.categoryIds = _cursor.getString(_cursorIndexOfCategoryIds);
        _result.videoWidth = _cursor.getInt(_cursorIndexOfVideoWidth);
        _result.videoHeight = _cursor.getInt(_cursorIndexOfVideoHeight);
        _result.types = _cursor.getString(_cursorIndexOfTypes);
        _result.commentNum = _cursor.getLong(_cursorIndexOfCommentNum);
        _result.hasLike = _cursor.getInt(_cursorIndexOfHasLike);
        _result.cachePath = _cursor.getString(_cursorIndexOfCachePath);
        _result.shareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _result.state = _cursor.getInt(_cursorIndexOfState);
        _result.media = _tmpMedia;
      } else {
        // No matching row gives null rather than an empty Video, so callers must check for null
        // before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released here on every path, including the path
      // that returns null.
      _cursor.close();
      _statement.release();
    }
  }
}
