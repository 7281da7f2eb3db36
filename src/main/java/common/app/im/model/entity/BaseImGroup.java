/*
 * Lombok generates getters and setters for these paging counts and the ImGroup list.
 */
package common.app.im.model.entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 关于群组的信息
 */

@Getter
@Setter
public class BaseImGroup {

    public int current_page;
    public int per_page;
    public int total;
    public List<ImGroup> data;

}
