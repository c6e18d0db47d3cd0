package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

/** Stand-in for Kotlin's File.deleteRecursively. */
public final class FileCleanupKt {
    private FileCleanupKt() {}

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
