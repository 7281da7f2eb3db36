/*
 * Base type for one skinnable view attribute, recording the attribute name and the resource it
 * refers to by id, entry name and type name. Each subclass reads these fields in apply() to set
 * that resource on a view.
 */
package app.skin.attr;

import android.view.View;

public abstract class SkinAttr {

    /**attr属性名称*/
    public String attrName;
    /**attr值引用ID*/
    public int attrValueRefId;
    /**attr值引用名称*/
    public String attrValueRefName;
    /**attr值类型名称*/
    public String attrValueTypeName;

    /**应用换肤*/
    public abstract void apply(View view);

    @Override
    public String toString() {
        return "SkinAttr \n[\nattrName=" + attrName + ", \n" +
                "attrValueRefId=" + attrValueRefId + ", \n" +
                "attrValueRefName=" + attrValueRefName + ", \n" +
                "attrValueTypeName=" + attrValueTypeName + "\n]";
    }
}
