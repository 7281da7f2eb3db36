package mtop.event;

/**
 * The Class MtopEvent.
 * 
 * 
 */
public class MtopEvent {
}
