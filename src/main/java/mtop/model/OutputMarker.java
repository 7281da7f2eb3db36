package mtop.model;

/**
 * API输出标记接口
 * 
 * 
 */

public interface OutputMarker {

}
