/*
 * Pairs one view with the skin attributes recorded for it. apply passes the view to each attribute
 * in list order and does nothing when the list is empty.
 */
package common.app.base.skinloader.entity;

import app.skin.attr.SkinAttr;
import app.util.ListUtils;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SkinItem {
    public View           view;
    public List<SkinAttr> attrs = new ArrayList<SkinAttr>();

    public void apply() {
        if (ListUtils.isEmpty(this.attrs)) {
            return;
        }
        for (SkinAttr attr : this.attrs) {
            attr.apply(this.view);
        }
    }

    public void clean() {
        if (ListUtils.isEmpty(this.attrs)) {
            return;
        }
        for (SkinAttr attr : this.attrs) {
        }
    }

    @Override
    public String toString() {
        // view must be set before this is called, since its class name is read.
        return "SkinItem [view=" + this.view.getClass().getSimpleName() + ", attrs=" + this.attrs + "]";
    }
}
