/*
 * Serves the "media" authority in tests, so that inserting an image gives a content Uri backed by
 * a cache file. insert numbers the entries, openFile maps each Uri to a file in the cache, and the
 * other operations answer fixed values. Refusing overrides only insert, so that no Uri is given.
 */
package darkshadow.my_name_pics.name_wishes.ui;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The host's part that Robolectric lacks: a media provider, so that MediaStore.Images.Media.insertImage
 * gives each shared picture a content Uri and a file, as on a device.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Counts the inserts made on this provider instance; the first insert gives id 1.
     */
    private long lastId;

    static void register() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** One that makes no entry, as without storage permission. */
    public static class Refusing extends MediaStoreProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, ++lastId);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The id is the Uri's last segment, so a Uri ending in 3 is read and written as media-3 in
        // the cache.
        File file = new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports one row changed for any update.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Holds no rows to query, so callers get null.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
