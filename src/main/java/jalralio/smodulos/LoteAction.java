package jalralio.smodulos;

import jalralio.smodulos.jpa.Lote;

/**
 * Lote creado en un diálogo, pendiente de guardarse.
 */
public class LoteAction {

    private final Lote lote;

    public LoteAction(Lote lote) {
        this.lote = lote;
    }

    public Lote getLote() {
        return lote;
    }
}
