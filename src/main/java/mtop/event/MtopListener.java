package mtop.event;

/**
 * The Interface MtopListener.
 */
public interface MtopListener extends MtopBaseListener{

}
