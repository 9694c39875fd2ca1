package jalralio.setraspasosent;

import jalralio.smodulos.jpa.Traspaso;

/**
 * Recibe el traspaso elegido en DSelTraspaso.
 */
public interface ITraspaso {

    void setTraspasoA(Traspaso t);
}
