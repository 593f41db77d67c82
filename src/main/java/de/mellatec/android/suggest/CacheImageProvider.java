package de.mellatec.android.suggest;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Class of a mini content provider to get access to cached product images in the
 * search suggestion context.
 */
public class CacheImageProvider extends ContentProvider {
    /** The authority of the content provider for products and images */
    public static final String AUTHORITY = "de.mellatec.android.suggest.CacheImageProvider";
    /** The main URI of this content provider */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    /* (non-Javadoc)
     * @see android.content.ContentProvider#onCreate()
     */
    @Override
    public boolean onCreate() {
        // Nothing to initialise; true tells the system the provider loaded.
        return true;
    }

    /* (non-Javadoc)
     * @see android.content.ContentProvider#query(android.net.Uri, java.lang.String[], java.lang.String, java.lang.String[], java.lang.String)
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // Only file access is supported; query, getType, insert, delete and update return null or
        // 0 and change nothing.
        return null;
    }

    /* (non-Javadoc)
     * @see android.content.ContentProvider#getType(android.net.Uri)
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /* (non-Javadoc)
     * @see android.content.ContentProvider#insert(android.net.Uri, android.content.ContentValues)
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /* (non-Javadoc)
     * @see android.content.ContentProvider#delete(android.net.Uri, java.lang.String, java.lang.String[])
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.content.ContentProvider#update(android.net.Uri, android.content.ContentValues, java.lang.String, java.lang.String[])
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.content.ContentProvider#openAssetFile(android.net.Uri, java.lang.String)
     */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // the last three path segments are the file name prefix, the image index
        // and the remaining part of the file name
        int startIndex = uri.getPathSegments().size();
        // Fewer than three segments cannot name a file, so null is returned instead of an
        // exception.
        if (startIndex < 3)
            return null;
        String pathInfix = uri.getPathSegments().get(startIndex - 3);
        // A non-numeric index segment throws NumberFormatException, which the IOException handler
        // below does not catch.
        int imageIndex = Integer.parseInt(uri.getPathSegments().get(startIndex - 2));
        // Prefix and last segment are joined without a separator, e.g. segments "thumb", "2",
        // "abc" give "thumbabc_2.jpg".
        String fileName = String.format("%s%s_%d.jpg", pathInfix,
                uri.getLastPathSegment(), imageIndex);
        try {
            File cacheDir = this.getContext().getCacheDir();
            File file = new File(cacheDir, fileName);
            // The trailing separator makes the check require a real child of the cache directory,
            // so a sibling like "cache2" does not pass.
            String cachePath = cacheDir.getCanonicalPath() + File.separator;
            // Names that resolve outside the cache directory, for example via "..", get null.
            if (!file.getCanonicalPath().startsWith(cachePath))
                return null;
            // Offset 0 with unknown length exposes the whole file, read only.
            return new AssetFileDescriptor(ParcelFileDescriptor
                    .open(file, ParcelFileDescriptor.MODE_READ_ONLY
                            | ParcelFileDescriptor.MODE_WORLD_READABLE), 0,
                    AssetFileDescriptor.UNKNOWN_LENGTH);
        } catch (IOException e) {
            String.format("No image-cache file found for uri: %s, file %s",
                    uri, fileName);
            // A missing file or a path that cannot be resolved both end here and yield null.
            return null;
        }
    }

}
