package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class PrefixFilenameFilter implements FilenameFilter {
    private String prefix;

    PrefixFilenameFilter(String str) {
        this.prefix = str;
    }

    @Override
    public final boolean accept(File file, String str) {
        // A case-sensitive test on the bare file name, not the full path.
        return str.startsWith(this.prefix);
    }
}
