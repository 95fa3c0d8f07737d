package unnamed;

import java.io.File;
import java.util.Comparator;

final class DescendingNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The operands are swapped for descending, case-sensitive String order.
        return ((File) obj2).getName().compareTo(((File) obj).getName());
    }
}
