/*
 * Embeddable composite key for DetalleTLote made of transfer, article and lot ids. It has value
 * equality over all three ids, which JPA needs to match embedded identifiers.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import java.util.Objects;
import javax.persistence.Embeddable;

/**
 * Llave de DetalleTLote: traspaso, artículo y lote.
 */
@Embeddable
public class DetalleTLotePK implements Serializable {

    private Long traId;
    private Long artId;
    private Long lotId;

    /**
     * The no-arg constructor is for the JPA provider; new keys are built with the three-id
     * constructor.
     */
    public DetalleTLotePK() {
    }

    public DetalleTLotePK(Long traId, Long artId, Long lotId) {
        this.traId = traId;
        this.artId = artId;
        this.lotId = lotId;
    }

    @Override
    public boolean equals(Object o) {
        // Two keys are equal only when all three ids match; null ids match each other through
        // Objects.equals.
        return o instanceof DetalleTLotePK && Objects.equals(traId, ((DetalleTLotePK) o).traId)
                && Objects.equals(artId, ((DetalleTLotePK) o).artId) && Objects.equals(lotId, ((DetalleTLotePK) o).lotId);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys hash alike.
        return Objects.hash(traId, artId, lotId);
    }
}
