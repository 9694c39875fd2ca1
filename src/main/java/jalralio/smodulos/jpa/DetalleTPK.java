/*
 * Embeddable composite key for DetalleT made of transfer and article ids. It has value equality
 * over both ids, so JPA can match rows by key.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;
import java.util.Objects;
import javax.persistence.Embeddable;

/**
 * Llave de DetalleT: traspaso y artículo.
 */
@Embeddable
public class DetalleTPK implements Serializable {

    private Long traId;
    private Long artId;

    public DetalleTPK() {
    }

    public DetalleTPK(Long traId, Long artId) {
        this.traId = traId;
        this.artId = artId;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both ids match; a null id equals only a null id.
        return o instanceof DetalleTPK && Objects.equals(traId, ((DetalleTPK) o).traId) && Objects.equals(artId, ((DetalleTPK) o).artId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(traId, artId);
    }
}
