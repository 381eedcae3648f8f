package dordeto.cache;

import java.util.ArrayList;
import java.util.List;

import dordeto.dto.RechnungspositionDto;

/**
 * <p>Sammelt die fertigen Rechnungspositionen, die aus dem Lagerbestand übernommen werden.</p>
 *
 */
public final class PositionList {

    private final List<RechnungspositionDto> positions = new ArrayList<>();

    public final void addPosition(final RechnungspositionDto position) {
        this.positions.add(position);
    }

    public final List<RechnungspositionDto> getPositions() {
        return this.positions;
    }
}
