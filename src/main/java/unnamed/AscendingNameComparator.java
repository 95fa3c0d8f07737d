package unnamed;

import java.io.File;
import java.util.Comparator;

final class AscendingNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Lexicographic and case-sensitive, so a10 sorts before a9.
        return ((File) obj).getName().compareTo(((File) obj2).getName());
    }
}
