/*
 * Orders LogoDto objects by name by handing the two names to AppContext.compareStrings; any
 * argument that is not a LogoDto fails the cast.
 */
package dordeto.dto;

import java.util.Comparator;

import dordeto.AppContext;

final class LogoNameComparator implements Comparator {

    private final LogoStore owner;

    LogoNameComparator(LogoStore owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object o, Object o1) {
        return AppContext.compareStrings(((LogoDto) o).getName(), ((LogoDto) o1).getName());
    }
}
