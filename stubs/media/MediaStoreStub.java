// Stand-in for the device's media store (Android's media provider, authority "media"): it serves
// MediaStore.Audio.Media rows for the .mp3 files of one folder, their tags read with mp3agic, and
// MediaStore.Images.Media rows for its pictures (.jpg, .jpeg, .png), whose files it opens read only.
package media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.mpatric.mp3agic.ID3v1;
import com.mpatric.mp3agic.Mp3File;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the audio rows (_id, title, artist, album, _data) and the image rows (_id, _data) in
 * in-memory SQLite tables, which answer query (projection, selection and its arguments, sort order)
 * and delete, on content://media/{external,internal}/{audio,images}/media[/id]; openFile of an image
 * row opens its file read only. Before each of them the folder is scanned:
 * a file that is new or changed since it was last read is read again, a row whose file is gone
 * is dropped. A deleted row stays deleted until its file changes.
 */
public class MediaStoreStub extends ContentProvider {
    private static final int AUDIO = 1;
    private static final int AUDIO_ID = 2;
    private static final int IMAGES = 3;
    private static final int IMAGE_ID = 4;
    private static File folder;
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private final Map<String, Long> scanned = new HashMap<>();
    private SQLiteDatabase db;

    /** The folder whose .mp3 files and pictures the store serves. */
    public static void setFolder(File songs) {
        folder = songs;
    }

    @Override
    public boolean onCreate() {
        matcher.addURI(MediaStore.AUTHORITY, "*/audio/media", AUDIO);
        matcher.addURI(MediaStore.AUTHORITY, "*/audio/media/#", AUDIO_ID);
        matcher.addURI(MediaStore.AUTHORITY, "*/images/media", IMAGES);
        matcher.addURI(MediaStore.AUTHORITY, "*/images/media/#", IMAGE_ID);
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, artist TEXT,"
                + " album TEXT, _data TEXT UNIQUE)");
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        int match = matcher.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            return null;
        }
        scan();
        if (match == AUDIO_ID || match == IMAGE_ID) {
            selection = withId(selection);
            args = withId(uri, args);
        }
        return db.query(table(match), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int match = matcher.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            return 0;
        }
        scan();
        if (match == AUDIO_ID || match == IMAGE_ID) {
            selection = withId(selection);
            args = withId(uri, args);
        }
        return db.delete(table(match), selection, args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (matcher.match(uri) == IMAGE_ID) {
            try (Cursor row = query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (row.moveToFirst()) {
                    return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
        }
        throw new FileNotFoundException("no picture at " + uri);
    }

    @Override
    public String getType(Uri uri) {
        int match = matcher.match(uri);
        return match == AUDIO ? "vnd.android.cursor.dir/audio" : match == AUDIO_ID ? "vnd.android.cursor.item/audio" : null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the media store stand-in adds rows only by scanning its folder");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("the media store stand-in changes rows only by scanning its folder");
    }

    private static String table(int match) {
        return match == IMAGES || match == IMAGE_ID ? "images" : "audio";
    }

    private static String withId(String selection) {
        return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    private static String[] withId(Uri uri, String[] args) {
        String[] all = new String[args == null ? 1 : args.length + 1];
        all[0] = uri.getLastPathSegment();
        if (args != null) {
            System.arraycopy(args, 0, all, 1, args.length);
        }
        return all;
    }

    private void scan() {
        File[] files = folder == null ? null : folder.listFiles();
        Map<String, Long> seen = new HashMap<>();
        if (files != null) {
            for (File file : files) {
                String path = file.getAbsolutePath();
                String lower = path.toLowerCase();
                boolean picture = lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
                if (!file.isFile() || !(picture || lower.endsWith(".mp3"))) {
                    continue;
                }
                seen.put(path, file.lastModified());
                if (!Long.valueOf(file.lastModified()).equals(scanned.get(path))) {
                    if (picture) {
                        ContentValues row = new ContentValues();
                        row.put(MediaStore.Images.Media.DATA, path);
                        db.insertWithOnConflict("images", null, row, SQLiteDatabase.CONFLICT_IGNORE);
                    } else {
                        read(file);
                    }
                }
            }
        }
        for (String path : scanned.keySet()) {
            if (!seen.containsKey(path)) {
                db.delete("audio", "_data = ?", new String[]{path});
                db.delete("images", "_data = ?", new String[]{path});
            }
        }
        scanned.clear();
        scanned.putAll(seen);
    }

    /** Reads the file's tags into its row; a file mp3agic cannot read gets no row. */
    private void read(File file) {
        ContentValues row = new ContentValues();
        String name = file.getName();
        try {
            Mp3File mp3 = new Mp3File(file.getAbsolutePath());
            ID3v1 tag = mp3.hasId3v2Tag() ? mp3.getId3v2Tag() : mp3.getId3v1Tag();
            if (tag != null) {
                row.put(MediaStore.Audio.Media.TITLE, tag.getTitle());
                row.put(MediaStore.Audio.Media.ARTIST, tag.getArtist());
                row.put(MediaStore.Audio.Media.ALBUM, tag.getAlbum());
            }
        } catch (Exception e) {
            db.delete("audio", "_data = ?", new String[]{file.getAbsolutePath()});
            return;
        }
        if (row.getAsString(MediaStore.Audio.Media.TITLE) == null || row.getAsString(MediaStore.Audio.Media.TITLE).isEmpty()) {
            row.put(MediaStore.Audio.Media.TITLE, name.substring(0, name.length() - 4));
        }
        if (row.getAsString(MediaStore.Audio.Media.ARTIST) == null) {
            row.put(MediaStore.Audio.Media.ARTIST, MediaStore.UNKNOWN_STRING);
        }
        row.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        if (db.update("audio", row, "_data = ?", new String[]{file.getAbsolutePath()}) == 0) {
            db.insert("audio", null, row);
        }
    }
}
