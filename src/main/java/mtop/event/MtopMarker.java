package mtop.event;

/**
 * SDK参数传递标记接口
 */
public interface MtopMarker {

}
