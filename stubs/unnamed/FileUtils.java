package unnamed;

import java.io.File;

/** Kotlin's File.deleteRecursively under another name. */
public final class FileUtils {
    private FileUtils() {}

    public static boolean deleteRecursively(File file) {
        return FileCleanupKt.deleteRecursively(file);
    }
}
