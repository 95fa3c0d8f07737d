/*
 * Sorts File objects by name, A to Z, with String.compareTo, which is case-sensitive, so "B.txt"
 * comes before "a.txt".
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

final class AscendingNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ((File) first).getName().compareTo(((File) second).getName());
    }
}
