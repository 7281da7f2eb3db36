/*
 * Marker listener type with no methods, kept only as deprecated.
 */
package mtop.event;

@Deprecated
public interface LegacyMtopListener extends MtopBaseListener{
    
}
