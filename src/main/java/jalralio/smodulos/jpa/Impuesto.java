/*
 * JPA entity for a tax whose rate is a percentage stored with four decimals, under a
 * database-generated identity id.
 */
package jalralio.smodulos.jpa;

import java.math.BigDecimal;
import javax.persistence.*;

/**
 * Impuesto, una tasa en porcentaje.
 */
@Entity
public class Impuesto {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long impId;
    @Column(precision = 19, scale = 4)
    private BigDecimal tasa;

    public BigDecimal getTasa() { return tasa; }
    public void setTasa(BigDecimal tasa) { this.tasa = tasa; }
}
