/*
 * Accepts a directory entry only when its whole name matches CrashManager's shared file-name
 * pattern; the directory argument is not used.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class FilenameMatchFilter implements FilenameFilter {
    FilenameMatchFilter() {
    }

    @Override
    public final boolean accept(File file, String name) {
        return CrashManager.fileNamePattern.matcher(name).matches();
    }
}
