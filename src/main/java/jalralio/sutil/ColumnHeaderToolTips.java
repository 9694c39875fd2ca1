package jalralio.sutil;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Muestra el tooltip de cada columna al pasar el ratón por el encabezado de la tabla.
 */
public class ColumnHeaderToolTips extends MouseAdapter {

    private final Map<TableColumn, String> tips = new HashMap<>();

    public void setToolTip(TableColumn col, String tooltip) {
        tips.put(col, tooltip);
    }

    @Override
    public void mouseMoved(MouseEvent evt) {
        JTableHeader header = (JTableHeader) evt.getSource();
        int c = header.getColumnModel().getColumnIndexAtX(evt.getX());
        header.setToolTipText(c < 0 ? null : tips.get(header.getColumnModel().getColumn(c)));
    }
}
