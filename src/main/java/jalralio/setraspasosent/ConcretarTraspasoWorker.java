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
						"\u00bfRealmente desea consolidar este traspaso?", "Mensaje",
						0);
				// Consolida solo si el usuario confirma y no hay otro cierre en curso
				if (respuesta == 0 && this.traspasos.puedeCerrar) {
					this.traspasos.puedeCerrar = false;
					try {
						this.traspasos.concretarTraspaso();
						this.traspasos.clearTraspaso();
					} finally {
						this.traspasos.puedeCerrar = true;
					}
				} 
			} catch (HeadlessException headlessexception) {
				JOptionPane.showMessageDialog(this.traspasos.getMainFrame(),"No se pudo concretar el traspaso","ERROR", 0);
			} 
		} else {
			JOptionPane.showMessageDialog(this.traspasos.getMainFrame(),"No se ha seleccionado ningun traspaso, seleccione uno para continuar.","Mensaje", 1);
		} 
		return null;
	}
}
