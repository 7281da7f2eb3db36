package mtop.event;

/**
 * The Interface MtopBaseListener.
 * 
 * 
 */
public interface MtopBaseListener {
}
