package app.base.ui;

/**
 * 通用型标志接口,
 */
public interface CommonMarker {

}
