package jalralio.ejemplo; public class Anfitrion { public static void main(String[] a){} }
