package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

/** Kotlin's File.deleteRecursively under another name. */
public final class FileUtils {
    private FileUtils() {}

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
