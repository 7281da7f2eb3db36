/*
 * Only views whose layout tag sets enable to true in the skin namespace are built here. The
 * delegate creates such a view itself and scans its attributes for resource references it knows
 * how to skin. It keeps each view's list for later. A view created while an external skin is
 * active is styled at once. apply restyles every kept view, for example after a skin change.
 * release cleans the views and forgets them.
 */
package app.core.skin.loader.manager;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.skin.attr.SkinAttr;
import app.skin.attr.SkinBackgroundAttr;
import app.skin.attr.SkinFabTintAttr;
import app.skin.attr.SkinHintColorAttr;
import app.skin.attr.SkinImageAttr;
import app.skin.attr.SkinLeftDrawableAttr;
import app.skin.attr.SkinRightDrawableAttr;
import app.skin.attr.SkinTabLayoutAttr;
import app.skin.attr.SkinTextColorAttr;
import common.app.base.skinloader.entity.SkinItem;

/**
 * Layout inflater factory of a skinned activity: creates the views marked skin:enable="true",
 * remembers their skinnable attributes (colours and pictures given as references) and re-applies
 * them when the skin changes. Other views are left to the inflater.
 */
public class SkinDelegate implements LayoutInflater.Factory2 {

    /**
     * Layouts must declare the enable flag under this namespace, or it is read as false.
     */
    private static final String NAMESPACE = "http://schemas.android.com/android/skin";

    /**
     * Each entry holds a view reference until release clears the list.
     */
    private final List<SkinItem> items = new ArrayList<>();

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // Returning null makes the inflater create the view in its usual way.
        if (!attrs.getAttributeBooleanValue(NAMESPACE, "enable", false)) {
            return null;
        }
        View view = createView(name, context, attrs);
        if (view != null) {
            collect(view, context, attrs);
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The older factory call has no parent, so it is forwarded with a null parent.
        return onCreateView(null, name, context, attrs);
    }

    private View createView(String name, Context context, AttributeSet attrs) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // A name without a dot is a framework class. For example, "View" resolves to
            // android.view.View and "TextView" to android.widget.TextView. Dotted names are
            // already fully qualified.
            if (name.indexOf('.') == -1) {
                String prefix = "View".equals(name) ? "android.view." : "android.widget.";
                return inflater.createView(name, prefix, attrs);
            }
            return inflater.createView(name, null, attrs);
        } catch (Exception e) {
            // A view that fails to load is left for the inflater to try, and no skin attributes
            // are recorded for it.
            return null;
        }
    }

    private void collect(View view, Context context, AttributeSet attrs) {
        Resources res = context.getResources();
        SkinItem item = new SkinItem();
        item.view = view;
        // In compiled layouts a resource reference reads as "@" followed by the decimal id.
        // Literal values and theme references ("?") are skipped.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String value = attrs.getAttributeValue(i);
            if (value == null || !value.startsWith("@")) {
                continue;
            }
            SkinAttr attr = newAttr(attrs.getAttributeName(i));
            if (attr == null) {
                continue;
            }
            try {
                // A value that is not a number, or an id unknown to the app's resources, throws.
                // Only that attribute is dropped.
                int id = Integer.parseInt(value.substring(1));
                attr.attrName = attrs.getAttributeName(i);
                attr.attrValueRefId = id;
                attr.attrValueRefName = res.getResourceEntryName(id);
                attr.attrValueTypeName = res.getResourceTypeName(id);
                item.attrs.add(attr);
            } catch (NumberFormatException | Resources.NotFoundException e) {
                // not a resource reference
            }
        }
        // Views with no skinnable reference are not kept at all.
        if (!item.attrs.isEmpty()) {
            items.add(item);
            // Views inflated after a skin is loaded get it straight away. Otherwise they keep the
            // app's defaults until apply runs.
            if (ThemeProvider.getInstance().isExternalSkin()) {
                item.apply();
            }
        }
    }

    /**
     * Maps an attribute name to the class that knows how to restyle it. All three tab attributes
     * share one class, and any other name gives null, so that attribute is skipped.
     */
    private static SkinAttr newAttr(String name) {
        switch (name) {
            case "background":
                return new SkinBackgroundAttr();
            case "textColor":
                return new SkinTextColorAttr();
            case "textColorHint":
                return new SkinHintColorAttr();
            case "src":
                return new SkinImageAttr();
            case "drawableLeft":
                return new SkinLeftDrawableAttr();
            case "drawableRight":
                return new SkinRightDrawableAttr();
            case "backgroundTint":
                return new SkinFabTintAttr();
            case "tabIndicatorColor":
            case "tabSelectedTextColor":
            case "tabTextColor":
                return new SkinTabLayoutAttr();
            default:
                return null;
        }
    }

    public void apply() {
        for (SkinItem item : items) {
            item.apply();
        }
    }

    /**
     * Each item is cleaned before the list is emptied, so a later apply has nothing to touch.
     */
    public void release() {
        for (SkinItem item : items) {
            item.clean();
        }
        items.clear();
    }
}
