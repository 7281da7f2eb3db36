/*
 * One selectable list entry: its id, display text and checked state.
 */
package common.app.base.model;

public class RadioListItemBean {
    public boolean checked;
    public String id;
    public String content;
}
