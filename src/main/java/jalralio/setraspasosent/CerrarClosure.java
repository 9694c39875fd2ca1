/*
 * Lets AspectJ around advice proceed into cerrar on the PTraspasosEnt stored first in the closure
 * state.
 */
package jalralio.setraspasosent;

import org.aspectj.runtime.internal.AroundClosure;

public class CerrarClosure extends AroundClosure
{
    public CerrarClosure(Object[] arguments)
    {
        super(arguments);
    }

    public Object run(Object[] outerArguments)
    {
        // outerArguments is ignored, and a first element that is not a PTraspasosEnt throws
        // ClassCastException.
        Object[] arguments = super.state;
        ((PTraspasosEnt) arguments[0]).cerrar();
        return null;
    }
}
