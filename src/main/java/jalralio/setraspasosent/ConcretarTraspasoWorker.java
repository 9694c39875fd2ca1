/*
 * Consolidates the transfer held by a PTraspasosEnt. It first checks that listaTraspaso is not
 * empty and asks the user to confirm. It then calls concretarTraspaso and clearTraspaso, in that
 * order, while the shared puedeCerrar flag is held false. An empty list or a HeadlessException is
 * reported in a dialog instead.
 */
package jalralio.setraspasosent;

import java.awt.HeadlessException;

import javax.swing.JOptionPane;

import jalralio.sutil.com.GlassPaneWorker;

class ConcretarTraspasoWorker extends GlassPaneWorker {
	final PTraspasosEnt traspasos;
	
	ConcretarTraspasoWorker(PTraspasosEnt traspasos) {
		this.traspasos = traspasos;
	}
	
	protected Object doInBackground() throws Exception {
		if (!this.traspasos.listaTraspaso.isEmpty()) {
			try {
				int respuesta = JOptionPane.showConfirmDialog(
						this.traspasos.getMainFrame(),
						"¿Realmente desea consolidar este traspaso?", "Mensaje",
						JOptionPane.YES_NO_OPTION);
				// Consolida solo si el usuario confirma y no hay otro cierre en curso
				if (respuesta == JOptionPane.YES_OPTION && this.traspasos.puedeCerrar) {
					// Cleared before consolidating so that a second confirmation cannot start
					// while this one runs. The finally block restores it even if concretarTraspaso
					// or clearTraspaso throws.
					this.traspasos.puedeCerrar = false;
					try {
						this.traspasos.concretarTraspaso();
						this.traspasos.clearTraspaso();
					} finally {
						this.traspasos.puedeCerrar = true;
					}
				} 
			} catch (HeadlessException ex) {
				JOptionPane.showMessageDialog(this.traspasos.getMainFrame(),"No se pudo concretar el traspaso","ERROR", JOptionPane.ERROR_MESSAGE);
			} 
		} else {
			JOptionPane.showMessageDialog(this.traspasos.getMainFrame(),"No se ha seleccionado ningun traspaso, seleccione uno para continuar.","Mensaje", JOptionPane.INFORMATION_MESSAGE);
		} 
		return null;
	}
}
