/*
 * Listener that registers itself with its source when constructed and drops that source on
 * destroy; start and onReady do nothing.
 */
package app.update.ui;

public class UpdateObserver implements UpdateListener {
    public UpdateObserver(ObservableSource subject) {
        this.subject = subject;
        subject.accept(this);
    }

    public ObservableSource subject;

    @Override
    public void start(){}

    @Override
    public void destroy(){
        subject=null;
    }

    @Override
    public void onReady() {
    }

}
