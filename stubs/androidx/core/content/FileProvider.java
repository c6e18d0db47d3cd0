/*
 * Maps files to content URIs and back. Unlike androidx, it reads only cache-path and files-path
 * roots, and it rereads the XML on every call instead of caching it.
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for androidx's FileProvider: serves files under the roots named in the provider's
 * {@code android.support.FILE_PROVIDER_PATHS} XML (cache-path, files-path) as content URIs
 * {@code content://<authority>/<name>/<path>}.
 */
public class FileProvider extends ContentProvider {
    private static Map<String, File> roots(Context context, String authority) {
        Map<String, File> roots = new LinkedHashMap<>();
        ProviderInfo info = context.getPackageManager()
                .resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("No provider for " + authority);
        }
        try (XmlResourceParser xml = info.loadXmlMetaData(
                context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS")) {
            while (xml.next() != XmlResourceParser.END_DOCUMENT) {
                if (xml.getEventType() != XmlResourceParser.START_TAG) {
                    continue;
                }
                File base = "cache-path".equals(xml.getName()) ? context.getCacheDir()
                        : "files-path".equals(xml.getName()) ? context.getFilesDir() : null;
                if (base != null) {
                    String path = xml.getAttributeValue(null, "path");
                    roots.put(xml.getAttributeValue(null, "name"),
                            new File(base, path == null ? "" : path).getCanonicalFile());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad FILE_PROVIDER_PATHS for " + authority, e);
        }
        return roots;
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String path = file.getCanonicalPath();
            for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
                String rootPath = root.getValue().getPath();
                // The first matching root in XML order wins, where androidx picks the most
                // specific root.
                if (path.startsWith(rootPath + File.separator)) {
                    return new Uri.Builder().scheme("content").authority(authority)
                            .appendPath(root.getKey())
                            .appendEncodedPath(Uri.encode(path.substring(rootPath.length() + 1), "/"))
                            .build();
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        File root = roots(getContext(), uri.getAuthority()).get(uri.getPathSegments().get(0));
        String rest = uri.getPath().substring(uri.getPathSegments().get(0).length() + 2);
        File file = new File(root, rest);
        try {
            // A path that resolves outside its root gives FileNotFoundException here, where
            // androidx throws SecurityException.
            if (root == null || !file.getCanonicalPath().startsWith(root.getPath() + File.separator)) {
                throw new FileNotFoundException(uri.toString());
            }
        } catch (IOException e) {
            throw new FileNotFoundException(uri.toString());
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is ignored and the file always opens read-only, where androidx
        // honours the mode.
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        return mime != null ? mime : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(
                new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        // The projection is ignored and both columns are always returned, unlike androidx.
        cursor.addRow(new Object[] {file.getName(), file.length()});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // androidx deletes the file and returns 1 or 0, but this stub throws.
        throw new UnsupportedOperationException("No external deletes");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("No external updates");
    }
}
