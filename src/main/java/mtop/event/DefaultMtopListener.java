package mtop.event;

/**
 * Base for listeners that take both finish and header events; each callback does nothing until a
 * subclass overrides it.
 */
public class DefaultMtopListener implements FinishListener, HeaderListener {

    @Override
    public void onFinished(FinishEvent event, Object object) {
    }

    @Override
    public void onHeader(HeaderEvent event, Object object) {
    }
}
