/*
 * Sorts File objects by name, Z to A, by swapping the arguments to String.compareTo, so "b" comes
 * before "a".
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

final class DescendingNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ((File) second).getName().compareTo(((File) first).getName());
    }
}
