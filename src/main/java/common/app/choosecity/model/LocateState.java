/*
 * Integer codes for a location lookup's state, plus an IntDef annotation restricting annotated
 * ints to these three values.
 */
package common.app.choosecity.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState {

    @IntDef({LOCATING, FAILURE, SUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface  State{}

    /**
     * 正在定位
     */
    public static final int LOCATING = 123;

    /**
     * 定位失败
     */
    public static final int FAILURE = 321;

    /**
     * 定位成功
     */
    public static final int SUCCESS = 132;
}
