package jalralio.searticulo;

/**
 * Pantalla de artículos de otro módulo; aquí solo se usa su nombre, llave del permiso "existencia".
 */
public class PArticulos {
}
